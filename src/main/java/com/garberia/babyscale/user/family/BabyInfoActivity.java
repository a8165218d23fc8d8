/*
 * Shows a form for creating or editing one baby's profile (avatar, name, gender, height, weight
 * and birthday) and saves it on a background task. The intent extra "flag" picks the mode: 1
 * starts from a blank Family, and any other value loads the Family whose id is in extra
 * "familyID". onCreate runs initView, initData, initListener and initSettings in that order, and
 * each step relies on fields the one before it set. Tapping a row goes through onClick to
 * openEditor, which opens a wheel picker, date dialog, keyboard or photo dialog, while text
 * watchers recolour the save button as the form changes. Height and weight are shown in the units
 * stored in SharedPrefsUtil but kept in family3 as centimetres and kilograms, converted when shown
 * and again when saved.
 */
package com.garberia.babyscale.user.family;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.mywheel.WheelPicker;
import com.garberia.util.AvatarLoader;
import com.garberia.util.Config;
import com.garberia.util.DateUtil;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.TextUtil;
import com.garberia.util.UnitConverter;
import com.garberia.util.UnitUtil;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.Family;
import com.garberia.util.helper.ThreadStarter;
import com.garberia.util.media.DisplayUtil;
import com.garberia.util.media.ImageFileFilter;
import com.garberia.util.media.ImageStorage;
import com.garberia.util.media.ImageUtils;
import com.garberia.util.media.PathConfig;
import com.garberia.util.ui.ProgressDialogHelper;
import com.garberia.util.ui.TitleBarHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 该activity作用于创建、编辑宝宝信息
 * 
 */
public class BabyInfoActivity extends MyActivity implements
		TextWatcher, View.OnClickListener {

	/** 头像编辑 */
	private LinearLayout avatarLayout;
	/** 昵称编辑 */
	private LinearLayout nameLayout;
	/** 性别编辑 */
	private LinearLayout genderLayout;
	/** 身高编辑 */
	private LinearLayout heightLayout;
	/** 体重编辑 */
	private LinearLayout weightLayout;
	/** 生日编辑 */
	private LinearLayout birthdayLayout;

	private ImageView avatarView;
	EditText nameEdit;
	private TextView genderText;
	private TextView heightText;
	private TextView weightText;
	private TextView weightUnitText;
	private TextView heightUnitText;
	TextView birthdayText;
	private Button saveButton;

	/**
	 * Image file name under ImageStorage.imageDir. The camera and gallery listeners set it before
	 * launching, the crop step writes to it, and saveFamily copies it into family3 only once
	 * avatarImage is set.
	 */
	String avatarFileName = "";

	/**
	 * Thumbnail of the stored avatar, loaded only in edit mode; when it is null, initListener
	 * shows the default avatar instead.
	 */
	private Bitmap avatar;
	/**
	 * Bitmap of a newly cropped photo; while it is null, saveFamily leaves family3's avatar
	 * unchanged.
	 */
	Bitmap avatarImage = null;
	private int familyId;

	private InputMethodManager ipm;
	private WheelPicker wheel;

	/**
	 * 1 means create mode and any other value means edit mode; validateInput has a local of the
	 * same name, so it reads this one as this.flag.
	 */
	int flag;
	/**
	 * Record behind the form: a new Family in create mode, or the stored one in edit mode.
	 * saveFamily writes the form into it before buildInfoJson serialises it.
	 */
	Family family3;

	private String maleLabel;
	private String femaleLabel;
	/**
	 * Wheel entries built in initView; whatever the display unit, index i stands for i+1 cm in
	 * heightOptions and (i+1)/10 kg in weightOptions.
	 */
	private List<CharSequence> heightOptions;
	private List<CharSequence> weightOptions;
	/**
	 * In edit mode the save button saves only while this is true, that is, when the form differs
	 * from family3 and passes validation, or after a new photo.
	 */
	private Boolean changed = false; // 是否发生更改

	Dialog photoDialog;

	/**
	 * 验证输入框内容是否为空
	 * 
	 * @param v
	 *            输入框
	 * @param textId
	 *            内容值（id）
	 * @return 非法内容
	 */
	private Boolean validateField(TextView v, int textId, int isAnim) {
		// Returns true when the field is empty, which means invalid; isAnim 1 also shows the
		// textId message and shakes the field, and 0 stays silent for button-colour checks.
		Boolean res = false;
		if (v.getText().toString() == null || v.getText().length() == 0) {
			res = true;
			if (isAnim == 1) {
				showToast(getResources().getString(textId));
				Animation shake = AnimationUtils.loadAnimation(this,
						R.anim.shake);
				v.startAnimation(shake);
			}
		}
		return res;
	}

	/**
	 * 字符串比对
	 * 
	 * @param s
	 *            字符串1
	 * @param str
	 *            字符串2
	 * @return 相等返回true，否则返回False
	 */
	private static Boolean isEqual(String s, String str) {
		Boolean res = false;
		// s must not be null, or equals throws NullPointerException; a null str simply gives
		// false.
		if (s.equals(str)) {
			res = true;
		}
		return res;
	}

	/**
	 * 打开各属性的编辑框
	 * 
	 * @param openid
	 *            1:头像编辑框
	 *            2：姓名编辑框
	 *            3：性别编辑框
	 *            4：身高编辑框
	 *            5：体重编辑框
	 *            6：生日编辑框
	 */
	private void openEditor(int openid) {
		// Ids 1 to 6 come from the profile rows and 7 from the save button; any other id does
		// nothing.
		switch (openid) {
		case 1:
			photoDialog.show();
			break;
		case 2:
			// 弹出输入法
			nameEdit.requestFocus();
			break;
		case 3:
			// 性别编辑框
			if (wheel != null)
				wheel.dismiss();

			// Any open picker is dismissed first so only one wheel shows; the wheel starts on male
			// (index 0) only when the text equals maleLabel, so an empty gender starts on female.
			List<CharSequence> genderList = new ArrayList<CharSequence>();
			genderList.add(maleLabel);
			genderList.add(femaleLabel);
			int genderIndex;
			if (genderText.getText().toString().equals(maleLabel)) {
				genderIndex = 0;
			} else {
				genderIndex = 1;
			}
			ipm.hideSoftInputFromWindow(genderText.getWindowToken(), 0);
			wheel = new WheelPicker(context, genderText, genderList,
					genderIndex);
			break;
		case 4:
			// 身高编辑框
			if (wheel != null)
				wheel.dismiss();
			// The start index is worked out in centimetres because the option lists share metric
			// indexing; for example "50" cm gives 50, and inches are first converted to cm.
			String heightStr = heightText.getText().toString();
			int tempHeightIndex = 40; // 默认对应身高40
			if (!heightStr.equals("")) {
				if (SharedPrefsUtil.getHeightUnit(context).equals(Config.UNIT_INCH)) {
					tempHeightIndex = UnitConverter.inchToCm(Float.valueOf(heightStr));
				} else {
					tempHeightIndex = Integer.valueOf(heightStr);
				}
			}
			// Options start at 1 cm, so 50 cm sits at index 49, and an empty field (40) opens on
			// index 39, the 40 cm entry.
			tempHeightIndex = tempHeightIndex - 1;
			ipm.hideSoftInputFromWindow(weightText.getWindowToken(), 0);
			wheel = new WheelPicker(context, heightText, heightOptions,
					tempHeightIndex, heightUnitText);
			// The unit label is set again because the height text may have been empty and never
			// labelled before.
			if (SharedPrefsUtil.getHeightUnit(context).equals(Config.UNIT_INCH)) {
				heightUnitText.setText("in");
			} else
				heightUnitText.setText("cm");

			break;
		case 5:
			// 体重编辑框
			if (wheel != null)
				wheel.dismiss();
			// Weight works in tenths of a kilogram: "3.5" kg gives 35 and then index 34, the 3.5
			// entry; pounds are converted to kg first, and the cast drops any further fraction.
			int tempWeightIndex = 40;
			if (!weightText.getText().toString().equals("")) {
				if (SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)) {
					tempWeightIndex = (int) (UnitConverter.lbToKg(Float
							.valueOf(weightText.getText().toString())) * 10);
				} else
					tempWeightIndex = (int) (Float.valueOf(weightText.getText()
							.toString()) * 10);
			}
			int weightIndex = tempWeightIndex - 1;
			ipm.hideSoftInputFromWindow(weightText.getWindowToken(), 0);
			wheel = new WheelPicker(context, weightText, weightOptions,
					weightIndex);
			if (SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)) {
				weightUnitText.setText("lb");
			} else
				weightUnitText.setText("kg");
			break;
		case 6:
			if (wheel != null)
				wheel.dismiss();
			// In create mode the dialog opens on today; in edit mode it opens on the stored
			// birthday.
			Calendar c = Calendar.getInstance();
			if (flag != 1)
				c.setTime(DateUtil.parseDate(family3.getBirthday()));
			DatePickerDialog dialog = new DatePickerDialog(context,
					new DateSetListener(this),
					c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH));

			// Only birthdays from exactly five years ago up to today can be picked.
			Calendar c1 = Calendar.getInstance();
			dialog.getDatePicker().setMaxDate(c1.getTimeInMillis());
			c1.set(Calendar.YEAR, c1.get(Calendar.YEAR) - 5);
			dialog.getDatePicker().setMinDate(c1.getTimeInMillis());

			dialog.show();
			break;
		case 7:
			// Edit mode saves only when changed is true; create mode always tries, leaving
			// validation and its toasts to saveFamily.
			if (flag == 0) {
				if (changed)
					saveFamily();
			} else if (flag == 1)
				saveFamily();
			break;

		default:
			break;
		}

	}

	// 通过handler发送消息
	void showResultMessage(int what, Object obj) {
		// Messages sent before initSettings creates resultHandler are dropped without notice.
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		if (resultHandler != null) {
			resultHandler.sendMessage(message);
		}
	}

	// 加载本地上传的头像，并返回状态值
	private boolean loadAvatar(File file) {
		// Returns whether the file exists; the image view changes only when it does.
		boolean avatarExist = file.exists();
		if (avatarExist) {
			// Decodes at a sample size fitted to the 73dp avatar view, which keeps a large photo
			// from loading at full resolution.
			int targetImgWidth = DisplayUtil.dpToPx(this, 73.0F);
			int targetImgHeight = DisplayUtil.dpToPx(this, 73.0F);
			int sampleSize = ImageUtils.calculateInSampleSize(file.getPath(), targetImgWidth, targetImgHeight);
			
			// If decoding or processing throws, avatarImage keeps whatever it held last, and that
			// value is still shown.
			try {
				avatarImage = ImageUtils.decodeSampledBitmap(file.getPath(), sampleSize);
				avatarImage = ImageStorage.processBitmap(avatarImage);
			} catch (Exception e) {
				e.printStackTrace();
			}

			avatarView.setImageDrawable(new BitmapDrawable(getResources(), avatarImage));
		}
		return avatarExist;
	}

	private boolean validateInput(int isAnim) {
		boolean flag = false;
		// The name is always checked first. Checking stops at the first empty field, so at most
		// one toast and shake appear.
		EditText et = nameEdit;
		flag = validateField(et, R.string.familyNameEmpty, isAnim);
		if (flag)
			return false;
		// Only create mode needs gender, height, weight and birthday; edit mode checks just the
		// name.
		if (this.flag == 1) {
			flag = validateField(genderText, R.string.familyGenderEmpty,
					isAnim);
			if (flag)
				return false;
			flag = validateField(heightText, R.string.familyHeightEmpty,
					isAnim);
			if (flag)
				return false;
			flag = validateField(weightText, R.string.familyWeightEmpty,
					isAnim);
			if (flag)
				return false;
			flag = validateField(birthdayText, R.string.familyBirthdayEmpty,
					isAnim);
			if (flag)
				return false;
		}
		return true;
	}

	/**
	 * Returns "family_" followed by a name from UnitUtil; callers add ".jpg".
	 */
	static String generateFolderName() {
		StringBuilder postFix = new StringBuilder("family_");
		String familyName = UnitUtil.generateImageFileName();
		postFix.append(familyName);
		return postFix.toString();
	}

	private void saveFamily() {
		if (validateInput(1)) {

			// The avatar field changes only when a new photo was cropped this session.
			if (avatarImage != null) {
				family3.setAvatar(avatarFileName);
			}

			family3.setName(nameEdit.getText().toString());

			// 性别
			if (genderText.getText().toString().equals(maleLabel)) {
				// Male text is stored as 1, and any other text, female included, as 0; this
				// matches how initListener maps the stored value back.
				family3.setGender(1);
			} else {
				family3.setGender(0);
			}

			// 身高
			if (SharedPrefsUtil.getHeightUnit(context).equals(Config.UNIT_INCH)) {
				// The shown height is converted back to centimetres so family3 always holds metric
				// values.
				family3.setHeight(UnitConverter
						.inchToCm(Float.valueOf(heightText.getText().toString())));
			} else
				family3.setHeight(Integer.valueOf(heightText.getText()
						.toString()));

			// 体重
			if (SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)) {
				// Weight is likewise stored in kilograms whatever unit is shown.
				family3.setWeight(UnitConverter.lbToKg(Float.valueOf(weightText
						.getText().toString())));
			} else
				family3.setWeight(Float.valueOf(weightText.getText()
						.toString()));

			// 生日
			family3.setBirthday(birthdayText.getText().toString());
			// The save runs on a background thread that reports back through resultHandler. Without a
			// network connection nothing is sent and the screen stays open.
			if (NetworkUtil.isNetworkAvailable(context)) {
				// The progress dialog opens before the thread starts; MessageHandler is what
				// closes it.
				try {
					ProgressDialogHelper
							.showDialog(this, R.string.loading_progress);
					ThreadStarter.startThread(new BabyInfoSaveTask(this));
				} catch (Exception e) {
					Log.e("test",
							"regist_e.getMessage():" + e.getMessage());
				}
			} else {
				showToast(R.string.NotNetwork);
			}
		} else {
			Log.v("BabyInfo::", "填写信息不完整");
		}

	}

	void updateSaveButton() {
		// Only the background colour changes, and the button stays clickable, so a tap still
		// reaches saveFamily and its toasts.
		if (validateInput(0)) {
			saveButton.setBackgroundColor(getResources().getColor(
					R.color.btn_bg_enable));
		} else {
			saveButton.setBackgroundColor(getResources().getColor(
					R.color.btn_bg_disable));
		}
	}

	/**
	 * A separate watcher for the name, because it also rejects invalid names as they are typed.
	 */
	private TextWatcher nameWatcher = new NameWatcher(this);

	void updateChangedState() {
		// change ends up true only when every shown field matches family3, so one differing field
		// is enough to count as an edit.
		Boolean change = false;
		int tempgender;
		if (genderText.getText().toString().equals(maleLabel)) {
			tempgender = 1;
		} else {
			tempgender = 0;
		}
		// Values are compared as text in the unit shown, as initListener shows them, so stored
		// weight 3.5 matches "3.5" but not "3.50". Every field must match for the form to count
		// as unchanged.
		change = isEqual(family3.getName(), nameEdit.getText().toString())
				&& isEqual(family3.getBirthday(), birthdayText.getText()
						.toString())
				&& isEqual((SharedPrefsUtil.getHeightUnit(context).equals(Config.UNIT_INCH)
						? UnitConverter.cmToInch(family3.getHeight()) + "" : family3.getHeight() + ""),
						heightText.getText().toString())
				&& isEqual((SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)
						? UnitConverter.kgToLb(family3.getWeight()) : family3.getWeight()) + "",
						weightText.getText().toString())
				&& isEqual(family3.getGender() + "", tempgender + "");
		// A save is allowed only when something differs and the silent validation passes; in edit
		// mode that means the name is not empty.
		if (!change) {
			if (validateInput(0)) {
				changed = true;
				saveButton.setBackgroundColor(getResources().getColor(
						R.color.btn_bg_enable));
			} else {
				changed = false;
				saveButton.setBackgroundColor(getResources().getColor(
						R.color.btn_bg_disable));
			}
		} else {
			changed = false;
			saveButton.setBackgroundColor(getResources().getColor(
					R.color.btn_bg_disable));
		}
	}

	// 将宝宝信息转换为JSON字符串
	String buildInfoJson() {
		// Keys are name, avatar, height, gender, birthday and weight, with height in cm and weight
		// in kg, as saveFamily stored them.
		Map<String, Object> map = new HashMap<String, Object>();
		Log.w("Ac::BabyInfo::user2String", "查看头像地址是否已存入数据库"
				+ family3.getAvatar());
		map.put("name", family3.getName());
		map.put("avatar", family3.getAvatar());
		map.put("height", family3.getHeight());
		map.put("gender", family3.getGender());
		map.put("birthday", family3.getBirthday());
		map.put("weight", family3.getWeight());
		String json = new JSONObject(map).toString();
		Log.v("BabyInfo::infojson", json.toString());
		return json;
	}

	Handler resultHandler;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable editable) {

		// Create mode just checks completeness; edit mode also compares the form against the
		// stored record.
		if (flag == 1) // create
			updateSaveButton();
		else
			updateChangedState();

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	protected final void initView() {
		Intent intent = getIntent();

		// A missing extra gives 0, which counts as edit mode.
		flag = intent.getIntExtra("flag", 0);
		if (flag != 1) {
			familyId = intent.getIntExtra("familyID", -1);
			// In edit mode the record must exist: initView reads its avatar at once, and
			// initListener reads its other fields.
			family3 = familyDao.findById(familyId);
			Log.w("Ac::BabyInfo::init", "查看头像地址是否已存入数据库"
					+ family3.getAvatar());
			avatar = AvatarLoader.loadThumbnail(context, family3.getAvatar());
			avatar = ImageStorage.processBitmap(avatar);
		} else
			family3 = new Family();

		maleLabel = getResources().getString(R.string.male);
		femaleLabel = getResources().getString(R.string.female);

		
		// 上传照片选择对话框
		DialogBuilder dialogBuilder = new DialogBuilder(this);
		// Builds the photo-source dialog once and keeps it in photoDialog for openEditor(1) to
		// show.
		dialogBuilder.setTitle(context.getResources().getString(
				R.string.upload_pic));
		final View v = LayoutInflater.from(this).inflate(
				R.layout.layout_three_button, null);
		((Button) v.findViewById(R.id.dialog_btn_camera))
				.setOnClickListener(new CameraClickListener(this));
		((Button) v.findViewById(R.id.dialog_btn_album))
				.setOnClickListener(new GalleryClickListener(this));
		dialogBuilder.setView(v);
		// Not cancelable, so it closes only through the camera or gallery listeners, each of which
		// dismisses it.
		dialogBuilder.setCancelable(false);
		photoDialog = dialogBuilder.create();

		ipm = (InputMethodManager) getApplicationContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		
		heightOptions = new ArrayList<CharSequence>();
		weightOptions = new ArrayList<CharSequence>();

		// 1800 weight entries, 0.1 to 180.0 kg, or each value converted to pounds and rounded.
		for (int i = 1; i <= 1800; i++) {
			Float option = (float) i / 10;
			if (SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB))
				weightOptions
						.add(UnitConverter.round((UnitConverter.kgToLb(option)))
								+ "");
			else
				weightOptions.add(option + "");
		}
		// 120 height entries, 1 to 120 cm, or each converted to inches and rounded.
		for (int i = 1; i <= 120; i++) {
			if (SharedPrefsUtil.getHeightUnit(context).equals(Config.UNIT_INCH))
				heightOptions.add(UnitConverter.round(UnitConverter.cmToInch(i)) + "");
			else
				heightOptions.add(i + "");

		}

	}

	@Override
	protected final void initData() {
		// The title shows the add text in create mode and the edit text otherwise.
		if (flag == 1) {
			TitleBarHelper.setTitle(activity, R.string.addFamily);
		} else {
			TitleBarHelper.setTitle(activity, R.string.editFamily);
		}

		// 设置返回按钮事件
		TitleBarHelper.showLeftButton(activity, R.drawable.back).setOnClickListener(
				new BackClickListener(this));
	}

	@Override
	protected final void initListener() {
		// 视图对应
		avatarLayout = (LinearLayout) findViewById(R.id.avatarLayout);
		nameLayout = (LinearLayout) findViewById(R.id.nameLayout);
		genderLayout = (LinearLayout) findViewById(R.id.genderLayout);
		heightLayout = (LinearLayout) findViewById(R.id.heightLayout);
		weightLayout = (LinearLayout) findViewById(R.id.weightLayout);
		birthdayLayout = (LinearLayout) findViewById(R.id.birthdayLayout);

		avatarLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		genderLayout.setOnClickListener(this);
		heightLayout.setOnClickListener(this);
		weightLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);

		avatarView = (ImageView) findViewById(R.id.avatarView);
		nameEdit = (EditText) findViewById(R.id.nameEdit);
		genderText = (TextView) findViewById(R.id.genderText);
		heightText = (TextView) findViewById(R.id.heightText);
		heightUnitText = (TextView) findViewById(R.id.heightUnitText);
		weightText = (TextView) findViewById(R.id.weightText);
		weightUnitText = (TextView) findViewById(R.id.weightUnitText);
		birthdayText = (TextView) findViewById(R.id.birthdayText);

		// Edit mode fills the form from family3, converting height and weight into the chosen
		// units.
		if (flag != 1) {
			if (avatar == null)
				this.avatarView.setImageResource(R.drawable.default_avatar);
			else
				this.avatarView.setImageBitmap(avatar);
			this.nameEdit.setText(family3.getName());
			// Stored 0 shows female and 1 shows male; any other value leaves gender blank and
			// shows a failure toast.
			if (family3.getGender() == 0)
				this.genderText.setText(femaleLabel);
			else if (family3.getGender() == 1)
				this.genderText.setText(maleLabel);
			else
				showToast(R.string.failuer);

			if (SharedPrefsUtil.getHeightUnit(context).equals(Config.UNIT_INCH)) {
				this.heightText.setText(UnitConverter.cmToInch(family3.getHeight())
						+ "");
				this.heightUnitText.setText("in");
			} else {
				this.heightText.setText(family3.getHeight() + "");
				this.heightUnitText.setText("cm");
			}

			if (SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)) {
				this.weightText.setText(UnitConverter.kgToLb(family3.getWeight())
						+ "");
				this.weightUnitText.setText("lb");
			} else {
				this.weightText.setText(family3.getWeight() + "");
				this.weightUnitText.setText("kg");
			}

			this.birthdayText.setText(family3.getBirthday());
		} else {
			this.avatarView.setImageResource(R.drawable.default_avatar);
		}

		saveButton = (Button) findViewById(R.id.saveButton);
		saveButton.setOnClickListener(this);

		// Watchers are attached only after the form is filled, so filling it does not run the
		// change checks.
		this.nameEdit.addTextChangedListener(nameWatcher);
		this.birthdayText.addTextChangedListener(this);
		this.genderText.addTextChangedListener(this);
		this.heightText.addTextChangedListener(this);
		this.weightText.addTextChangedListener(this);
		this.birthdayText.addTextChangedListener(this);

	}

	@Override
	protected final void initSettings() {

		// Created last in onCreate, so showResultMessage drops anything sent before this point.
		resultHandler = new MessageHandler(this);
	}

	@Override
	public void onClick(View v) {
		// Each row and the save button map to an openEditor id.
		switch (v.getId()) {
		case R.id.avatarLayout:
			openEditor(1);
			break;
		case R.id.nameLayout:
			openEditor(2);
			break;
		case R.id.genderLayout:
			openEditor(3);
			break;
		case R.id.heightLayout:
			openEditor(4);
			break;
		case R.id.weightLayout:
			openEditor(5);
			break;
		case R.id.birthdayLayout:
			openEditor(6);
			break;
		case R.id.saveButton:
			openEditor(7);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Read once here; the camera and gallery branches may replace it with a file URI.
		Uri result = ImageStorage.getResultUri(resultCode, data);
		switch (requestCode) {
		case 0:
			// 拍照
			switch (resultCode) {
			// requestCode 0 is the camera. The photo goes into imageDir under avatarFileName, so
			// that file is sent to crop.
			case RESULT_OK:
				Log.v("SemoInfo::camera", "resultCode==" + resultCode);
				updateSaveButton();
				changed = true;
				if (!TextUtil.isEmpty(avatarFileName)) {
					result = Uri.fromFile(new File(ImageStorage.imageDir,
							avatarFileName));
					ImageUtils.cropImage(result, BabyInfoActivity.this);
				}

				break;
			case RESULT_CANCELED:
				Log.v("SemoInfo::camera", "resultCode==" + resultCode);
				break;
			}
			break;
		case 1:
			// 相册
			if (result != null) {
				// requestCode 1 is the gallery. The picked image must have an allowed extension,
				// or a toast is shown and cropping is skipped.
				updateSaveButton();
				changed = true;
				String path = ImageStorage.getPathFromUri(result, this);
				// 校验图片格式
				File pic = new File(path);

				if (!ImageFileFilter.isAllowedImage(new String[] { "jpg", "png",
						"gif", "tif", "bmp", "jpeg" }, pic)) {
					showToast(R.string.selectedPicFormat);
					break;
				}
				result = Uri.fromFile(pic);
				ImageUtils.cropImage(result, BabyInfoActivity.this);
			}
			break;
		case 2:
			// 裁剪
			if (data == null) {
				break;
			}
			if (data.getExtras() == null) {
				break;
			}

			// requestCode 2 is crop. A result with no data or no extras is ignored, and the
			// cropped image is written to avatarFileName.
			int size = PathConfig.getPicSaveSize(BabyInfoActivity.this);
			File file = new File(ImageStorage.imageDir, avatarFileName);
			try {
				// The save size grows tenfold when the existing file is over 512 KB; for example,
				// a 600 KB file gives 600 > 512.
				if (file.length() / 1024 > 512) {
					size = size * 10;
				}
				ImageUtils.saveCroppedBitmap(data, size,
						file.getPath());

				// The return value is ignored; a missing file simply leaves the shown avatar as it
				// was.
				loadAvatar(file);
			} catch (FileNotFoundException e) {
				 showToast(R.string.cropPicFailed);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initListener looks up its views, and initView must run
		// first because it sets flag, family3 and the labels.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_baby_info);
		initView();
		initData();
		initListener();
		initSettings();
	}

}
