/*
 * Creates or edits a family member who is pregnant or has given birth, then saves that person
 * together with a mother record. onCreate calls initView (reads the flag extra, loads the family
 * and mother records, builds the avatar dialog and wheel item lists), then initData, then
 * initListener (binds views, fills fields, attaches listeners), then initSettings. Text changes
 * recolor the save button, through updateSaveButtonColor or, when editing, checkDataChanged.
 * Saving validates the form, copies the fields into family4 in centimetres and kilograms, and
 * starts SaveMotherInfoTask on a thread. finishSaving writes a Mother row for the chosen mode and
 * stores the family id in preferences. Avatar images pass from the dialog through activity results
 * for camera, gallery and crop.
 */
package com.garberia.babyscale.user.family;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garberia.babyscale.R;
import com.garberia.babyscale.mywheel.WeightStandardPicker;
import com.garberia.babyscale.mywheel.WheelPicker;
import com.garberia.util.AvatarLoader;
import com.garberia.util.BodyWeightUtil;
import com.garberia.util.Config;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.ToastUtil;
import com.garberia.util.UnitUtil;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.TextUtil;
import com.garberia.util.UnitConverter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.BodyDB;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.Mother;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the TextWatcher for every field except the name, and as the click listener for every row
 * and button that initListener registers.
 */
public class SelectMotherInfoActivity  extends MyActivity implements TextWatcher,View.OnClickListener{
	static String tempKey;
	static List tempList;
	/**
	 * Value 2 means a new person, where family4 starts empty. Value 1 loads both family4 and
	 * mother2. Any other value, including 0 when the extra is absent, loads family4 but leaves
	 * mother2 null and uses the new-person save rules.
	 */
	int flag;//1修改家人 2新增家人
	/**
	 * Captured once in initView, so the latest date allowed by the menstrual and child-birth
	 * pickers is the moment the screen was created.
	 */
	private Calendar nowCalendar; //获取当前时间
	/**
	 * Null unless flag is 1. checkDataChanged reads it, which is why that method only runs in edit
	 * mode.
	 */
	private Mother mother2;//孕产期相关信息
	Family family4; //当前家人
	/**
	 * Read from the "familyID" extra and 0 when that extra is missing. It is only read when flag
	 * is not 2.
	 */
	int familyId; //当前家人的 id
	Dialog dialogAvatar;//头像选择对话框
	private WheelPicker wheelPicker;
	private WeightStandardPicker weightStandardPicker;
	/**
	 * Shared by every wheel picker and recomputed in each onClick branch before a picker is built,
	 * so a stale value never carries over between fields.
	 */
	private int wheelIndex = 0;//wheel目标默认值
	private InputMethodManager inputMethodManager;

	 /**
	  * 131 entries for 100 to 230 cm, so index = cm - 100. In inch mode each entry is the rounded
	  * inch value of that centimetre, so the index still follows centimetres.
	  */
	 private List heightItems   = new ArrayList(); //身高
	 /**
	  * 1721 entries for 30.0 to 202.0 kg in 0.1 kg steps, so index = tenths of a kilogram - 300.
	  * For example, 65.5 kg gives 655 - 300 = 355. In pound mode each entry is the rounded pound
	  * value.
	  */
	 private List weightItems   = new ArrayList(); //体重
	 private List targetWeightItems = new ArrayList(); //目标体重
	 private String labelPregnantWeight = "孕前体重";
	 private String labelIdealWeight = "理想体重";
	 private String labelNormalWeightUpper = "正常体重上限";
	 private String labelNormalWeightLower = "正常体重下限";
	 private List yesNoItems = new ArrayList(); 
	 private String labelYes = "是";
     private String labelNo = "否";
	 
	 /**
	  * 0 is pregnant, 1 is mother and 3 is unselected. Validation refuses 3, and finishSaving
	  * inserts nothing for it.
	  */
	 int pregnantState = 3;//1妈妈  0孕期  3未选择状待
	 String lastMenstrual; //上一次月经
	 int twins = 1; // 0 twins, 1 not (TwinsCheckListener, RecordActivity)
	 /**
	  * Null until initSettings runs. showResultMessage drops messages sent before then.
	  */
	 Handler resultHandler;
	 /**
	  * Non-null only after loadAvatarFile decodes a new image. saveFamily uses this to decide
	  * whether to store avatarFileName as the avatar.
	  */
	 Bitmap avatarBitmap = null;
     private    Bitmap defaultAvatar = null; //头像
	/**
	 * In edit mode the save button does nothing unless this is true. checkDataChanged sets it, and
	 * a camera or gallery result forces it to true.
	 */
	private  Boolean dataChanged = false;//数据是否更改
	/**
	 * Both the camera and crop results build their file from ImageStorage.PHOTO_DIR and this name.
	 * The camera branch skips cropping while it is empty.
	 */
	String avatarFileName = ""; //头像图片的名字
	 

	/**
	 * The call order matters: initListener reads flag, family4, mother2 and defaultAvatar, which
	 * initView sets, and resultHandler exists only after initSettings.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_semo);
		
		initView();
		initData();
		initListener();
		initSettings();
	}

	@Override
	protected final void initView() {
		nowCalendar = Calendar.getInstance();
		//得到当前家人的 id
		Intent intent = getIntent();
		flag = intent.getIntExtra("flag", 0);
		// Every flag except 2 expects a stored family row for familyId. Its avatar is loaded as a
		// thumbnail and rounded for display.
		if(flag != 2){//不是新建家人
			 familyId = intent.getIntExtra("familyID", 0);
		     this.family4 = this.familyDao.findById(familyId);//取出该 家人
			 defaultAvatar = AvatarLoader.loadThumbnail(context, family4.getAvatar());//得到完整图片;
			 defaultAvatar = ImageStorage.toRoundBitmap(defaultAvatar);//得到圆角图片
		}else{
			this.family4 = new Family();
		}
		// Only the edit case has a mother row to show, so mother2 is loaded here and nowhere else.
		if(flag == 1){ //是修改家人
			 this.mother2 = motherDao.findByFamilyId(familyId);
		     Log.v("Ac::SeMoInfo::Init", "dataMother"+mother2.toString());
		}
		
		//初始化  dialog
		DialogBuilder dialogBuilder = new DialogBuilder(this);
		dialogBuilder.setTitle(context.getResources().getString(R.string.add_MHeadportrait));
		View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_takingpictures, null);
	    Button buttonCamera = (Button)dialogView.findViewById(R.id.btn_take_picture);
	    buttonCamera.setOnClickListener(new MotherCameraClickListener(this));
	    Button buttonAlbum = (Button)dialogView.findViewById(R.id.photo_album);
	    buttonAlbum.setOnClickListener(new MotherGalleryClickListener(this));
		dialogBuilder.setView(dialogView);
		// With cancel off, the dialog closes only through its own buttons or their listeners.
		dialogBuilder.setCancelable(false);
	    this.dialogAvatar = dialogBuilder.create();
		//初始化 输入法管理器
		inputMethodManager= (InputMethodManager) this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The unit preference is read on every iteration, and the list is built once, so the items
		// follow the unit in effect when the screen opened. For example, i = 170 adds "170" in
		// centimetre mode.
		for (int i = 100; i <= 230; i++) {//身高
			if(SharedPrefsUtil.getHeightUnit(context).equals(Config.UNIT_INCH)){
				heightItems.add(new StringBuilder(String.valueOf(UnitConverter.round(UnitConverter.cmToInch(i)))).toString());
			}else{
				heightItems.add(String.valueOf(i));
			}
		}
	    // Counting in tenths keeps the float steps exact per entry. i = 300 gives 30.0 and i =
	    // 2020 gives 202.0.
	    for (int i = 300; i <= 2020; i++) { //体重
	    	float tmpWeigt = (float) ((float)i/10);
	    	if(SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)){
				weightItems.add(new StringBuilder(String.valueOf(UnitConverter.round(UnitConverter.kgToLb(tmpWeigt)))).toString());
			}else{
				weightItems.add(new StringBuilder(String.valueOf(tmpWeigt)).toString());
			}
	    }   
	    // The order of these four labels is the target weight index. getTargetWeightIndex returns
	    // it, finishSaving stores it through setIsIBW, and initListener passes the stored value
	    // back to BodyWeightUtil. Reordering them changes the meaning of saved records.
	    targetWeightItems.add(labelPregnantWeight);
	    targetWeightItems.add(labelIdealWeight);
	    targetWeightItems.add(labelNormalWeightUpper);
	    targetWeightItems.add(labelNormalWeightLower);
	  
	    yesNoItems.add(labelYes);
	    yesNoItems.add(labelNo);
		
	}

	@Override
	protected final void initData() {
		 TitleBarHelper.setTitle(activity, R.string.add_MTarget_Title);
	     // The back button gets its own listener, not onClick.
	     TitleBarHelper.showLeftButton(activity, R.drawable.icon_back).setOnClickListener(new CloseClickListener(this));
	}

	TextView textBirthday;//出生日期
	private TextView textHeight;//身高
    private    ImageView imageAvatar;
    EditText editName;
    private  TextView textWeight;
    private    TextView  textWeightUnit,textHeightUnit;//单位
	 private LinearLayout layoutAvatar;//头像 0
	 private LinearLayout layoutName;//姓名 1
	 private LinearLayout layoutBirthday;//birthday2
	 private LinearLayout layoutHeight; //身高3
	 private LinearLayout layoutWeight; //体重 4
	 private Button buttonSave;
	private LinearLayout layoutPregnantInfo, layoutBirthInfo, layoutModeSwitch;
	private Button buttonPregnant, buttonBirth;
	//孕期相关的ui控件
	private LinearLayout  layoutLastMenstrual,layoutTwins;
	private LinearLayout layoutChildBirth,layoutTargetWeight,layoutMotherState;
	TextView textLastMenstrual, textChildBirth;
	 private TextView textTargetWeight;
	ToggleButton toggleTwins; 
	 @Override
	protected final void initListener() {
		    //ui
		    layoutModeSwitch =  (LinearLayout) findViewById(R.id.rl_semo_info_mode);
		    layoutPregnantInfo =  (LinearLayout) findViewById(R.id.ll_semo_info_pregnant);
		    layoutBirthInfo =  (LinearLayout) findViewById(R.id.ll_semo_info_birth);
		    buttonPregnant =  (Button) findViewById(R.id.btn_semo_info_mode_pregnant);
		    buttonBirth =  (Button) findViewById(R.id.btn_semo_info_mode_birth);
		
			this.layoutAvatar = (LinearLayout)findViewById(R.id.ll_semo_info_avatar);
			this.layoutName = (LinearLayout)findViewById(R.id.ll_semo_info_name);
			this.layoutBirthday = (LinearLayout)findViewById(R.id.ll_semo_info_birhtday);
			this.layoutHeight = (LinearLayout)findViewById(R.id.ll_semo_info_height);
			this.layoutWeight = (LinearLayout)findViewById(R.id.ll_semo_info_before_preg);
			this.textWeightUnit = (TextView)findViewById(R.id.tv_semo_info_before_preg_unit);
			this.textHeightUnit = (TextView)findViewById(R.id.tv_semo_info_height_unit);
			this.imageAvatar = (ImageView)findViewById(R.id.iv_semo_info_avatar);
			this.textBirthday = (TextView)findViewById(R.id.tv_semo_info_birhtday);
			this.textHeight= (TextView)findViewById(R.id.tv_semo_info_height);
			this.textWeight= (TextView)findViewById(R.id.tv_semo_info_before_preg);
			this.layoutMotherState = (LinearLayout)findViewById(R.id.ll_semoInfo_isMother);
			this.layoutLastMenstrual = (LinearLayout)findViewById(R.id.ll_semoInfo_last_menstrual);
			this.layoutTwins = (LinearLayout)findViewById(R.id.ll_semoInfo_isTwins);
			this.textLastMenstrual =(TextView)findViewById(R.id.tv_semoInfo_last_menstrual);
			this.toggleTwins =(ToggleButton)findViewById(R.id.tb_semoInfo_isTwins);
			
			this.layoutChildBirth =(LinearLayout)findViewById(R.id.ll_semoInfo_childBirth);
			this.layoutTargetWeight =(LinearLayout)findViewById(R.id.ll_semoInfo_target_weight);		
			this.textChildBirth = (TextView)findViewById(R.id.tv_semoInfo_childBirth);
			this.textTargetWeight = (TextView)findViewById(R.id.tv_semoInfo_target_weight);
			
	     this.editName = (EditText)findViewById(R.id.et_semo_info_name);
	     // defaultAvatar is set only for existing people, so a new person always starts with the
	     // add-photo icon.
	     if(defaultAvatar == null){
		    	this.imageAvatar.setImageResource(R.drawable.icon_add_photo);
		    }else{
		    	this.imageAvatar.setImageBitmap(defaultAvatar);
		    }
	     // Height and weight are shown with String.valueOf of the stored or converted value.
	     // checkDataChanged compares against the same format, so the first fill does not count as
	     // an edit.
	     if(flag != 2){ //新建家人不赋值
			    this.textBirthday.setText(family4.getBirthday());
			    
			    Log.v("SemoInfoAc::","family.getheight"+family4.getHeight());
			    this.editName.setText(family4.getName());
			   Log.v("SeMoIn::initView","Test.family.getWeight"+family4.toString());
			    
			    	  
			    // The inch text here is the unrounded conversion, while the wheel items are
			    // rounded, so a height picked from the wheel can read differently from this
			    // initial text.
			    if(SharedPrefsUtil.getHeightUnit(context).equals(Config.UNIT_INCH)){ //设置  身高
			    	 this.textHeight.setText(new StringBuilder(String.valueOf(UnitConverter.cmToInch(family4.getHeight()))).toString());
				   	 this.textHeightUnit.setText("in");
					    }else{
					     this.textHeight.setText(new StringBuilder(String.valueOf(family4.getHeight())).toString());
					     this.textHeightUnit.setText("cm");
					    }   
				    if(SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)){  // 设置孕前 体重
				    	 this.textWeight.setText(new StringBuilder(String.valueOf(UnitConverter.kgToLb(family4.getWeight()))).toString());
						   	 this.textWeightUnit.setText("lb");	    }else{
				    		this.textWeight.setText(new StringBuilder(String.valueOf(family4.getWeight())).toString());
						     this.textWeightUnit.setText("kg");
						    }   
				}else{
					this.imageAvatar.setImageResource(R.drawable.icon_add_photo);
				}
	     // Keeps the twins field in step with the toggle. The listener gets this activity so it
	     // can write the field.
	     this.toggleTwins.setOnCheckedChangeListener(new TwinsCheckListener(this));
	     
	     
	     
	     if(flag == 1){
	    	 // Pregnant value 0 opens pregnant mode and any other value opens birth mode. Twins 0
	    	 // checks the toggle; anything else leaves it unchecked.
	    	 if(mother2.getPregnant() == 0 ){//是否是妈妈 1是 0孕期
	    		this.switchToPregnantMode();//调整为孕期模式
	    		this.textLastMenstrual.setText(""+mother2.getLMP());
	    		if(mother2.getTwins() != 0){
	    			this.toggleTwins.setChecked(false);
	    		}else{
	    			this.toggleTwins.setChecked(true);
	    		}
	    	}else{//产后模式
	    		 this.switchToBirthMode();
	    		 this.textChildBirth.setText(mother2.getChildBirth());
	    		 Log.v("Ac::SeMoIn::InitView","dataMother.getIsIBW() "+mother2.getIsIBW());
	    		 if(SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)){//              计算 目标体重
	    			 // The stored target-weight index, together with the stored height (cm) and
	    			 // weight (kg), rebuilds the label text. getTargetWeightIndex later parses
	    			 // that text back.
	    			 this.textTargetWeight.setText(BodyWeightUtil.getWeightStandardTextLb(family4.getHeight(),family4.getWeight(),mother2.getIsIBW()));
	    		 }else{
	    			 this.textTargetWeight.setText(BodyWeightUtil.getWeightStandardText(family4.getHeight(),family4.getWeight(),mother2.getIsIBW()));
	    		 }
	    		
	    		
	    	}
	     }
	     // All these rows and buttons go to onClick, which switches on the view id.
	     this.buttonPregnant.setOnClickListener(this);
	     this.buttonBirth.setOnClickListener(this);
	     this.layoutLastMenstrual.setOnClickListener(this);
	     this.layoutTwins.setOnClickListener(this);
	     this.layoutChildBirth.setOnClickListener(this);
	     this.layoutTargetWeight.setOnClickListener(this);
	     
	     
			this.buttonSave = (Button)findViewById(R.id.btn_semo_info_save);
			this.buttonSave.setOnClickListener(this);
			this.layoutAvatar.setOnClickListener(this);
			this.layoutName.setOnClickListener(this);
			this.layoutBirthday.setOnClickListener(this);
			this.layoutHeight.setOnClickListener(this);
			this.layoutWeight.setOnClickListener(this);
			
			// The name field has its own watcher, MotherInfoTextWatcher, while the remaining
			// fields use afterTextChanged below. Watchers are attached only after the initial
			// setText calls, so filling the form fires none of them.
			this.editName.addTextChangedListener(this.nameWatcher);
			this.textBirthday.addTextChangedListener(this);
			this.textHeight.addTextChangedListener(this);
			this.textWeight.addTextChangedListener(this);
			this.textLastMenstrual.addTextChangedListener(this);
			// ToggleButton is a TextView, so this watcher fires when its on/off text changes, not
			// only when the field is typed in.
			this.toggleTwins.addTextChangedListener(this);
			this.textChildBirth.addTextChangedListener(this);
			this.textTargetWeight.addTextChangedListener(this);
	}

	@Override
	protected final void initSettings() {
		// Builds the handler that showResultMessage posts to. Until this runs, results are
		// dropped.
		this.resultHandler = new ResultMessageHandler(this);
		
	}
	
	//把结果交给 handler 处理
	void showResultMessage(int what, Object obj){
		// Each call creates a fresh Message with only what and obj set, and delivers it only if
		// the handler exists.
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		if(this.resultHandler != null){
			this.resultHandler.sendMessage(message);
		}
	}
	
	//把数字直接作为提示文字显示
	void showCodeToast(int code){
		// Shows the bare number, for example "404", with no text resource lookup.
		this.showToast(""+code);
	}
	
	//新头像图片的名字
	static String generatePhotoId(){
		// New avatar names are the "family_" prefix followed by the name UnitUtil generates.
		return "family_" + UnitUtil.generateImageFileName();
	}
	
	//家人信息转为 json
	String buildInfoJson(){
		// Reads family4 as saveFamily left it, so height and weight are in cm and kg whatever unit
		// is on screen.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", family4.getName());
		map.put("avatar", family4.getAvatar());
		map.put("height", family4.getHeight());
		map.put("gender", family4.getGender());
		map.put("birthday", family4.getBirthday());
		map.put("weight", family4.getWeight());
		String infoJson = new JSONObject(map).toString();
		Log.i("user2String", "infoJson"+infoJson);
		return infoJson;
	}
	
	//保存妈妈信息,并记录妈妈的 id
	void finishSaving(){
		// A new Mother is built and saved on every call. For state 0 only the pregnancy fields are
		// set, and for state 1 only the child-birth fields.
		Mother mother = new Mother();
		this.lastMenstrual = this.textLastMenstrual.getText().toString();
		if(pregnantState == 0){// 孕妇
			Log.v("MODEL::", "isPreg"+pregnantState);
			// The text comes from getText().toString(), so the branch turns on twins not being 5.
			if(lastMenstrual != null && twins != 5){
				Log.v("MODEL::", "isPreg"+pregnantState+"  LastMenstrualPeriod  "+lastMenstrual+twins+"  isTwins  ");
				mother.setFamilyId(family4.getFamilyId());
				mother.setPregnant(pregnantState);
				mother.setTwins(twins);
				mother.setLMP(lastMenstrual);
				Log.v("SaveMotherInfo", "被插入的妈妈"+mother.toString());
				motherDao.save(mother);
				// The full reload is only used for logging the stored mothers.
				List mothers = motherDao.findAll();
				Log.v("MODEL", "mothers  mothers.size()  "+mothers.size()+"mothers.tostring"+mothers.toString());
			}
		}else if(pregnantState == 1){//妈妈
			Log.v("MODEL::11", "isPreg"+pregnantState);
			mother.setFamilyId(family4.getFamilyId());
			mother.setPregnant(pregnantState);
			mother.setChildBirth(textChildBirth.getText().toString());
			// Stores the label index (0 to 4) that getTargetWeightIndex reads from the target
			// weight text. initListener later passes it to BodyWeightUtil.
			mother.setIsIBW(getTargetWeightIndex());
			motherDao.save(mother);
			Log.v("SaveMotherInfo", "被插入的妈妈"+mother.toString());
			List mothers = motherDao.findAll();
			Log.v("MODEL", "mothers  mothers.size()  "+mothers.size()+"mothers.tostring"+mothers.toString());
		}else{
			Log.v("SemoInfo::", "isPreg"+pregnantState);
			this.showToast("还没有选择产妇还是孕妇");
		}
		Log.v("MODEL", "插入母亲的id到spSharedPreferencesUtil.setMotherId(context, familyID):  "+family4.getFamilyId());
		Context prefsContext = context;
		int motherFamilyId = family4.getFamilyId();
		Log.d("SharedPreferencesUtil::motherID", "Success to save motherID"+motherFamilyId);
		// Mode 0 is a private preferences file. commit writes synchronously, and the "motherId"
		// key holds the family id, not a mother row id.
		prefsContext.getSharedPreferences("babyscale", 0).edit().putInt("motherId", motherFamilyId).commit();
	}
	
	//体重记录转为 json
	String buildBodyJson(){
		// Selects body records by the local time stored in preferences, using bodyDao's column
		// lookup.
		List<BodyDB> records = bodyDao.findByColumn(SharedPrefsUtil.getLocalTime(context));
		Log.v("Semo::1", "ifc.findAllByTime:"+records.size()+records.toString());
		JSONArray array = new JSONArray();
		for(BodyDB body : records){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("body_id", body.getBodyID());
			map.put("family_id", body.getFamilyID());
			map.put("resistance", body.getResistance());
			map.put("weight", body.getWeight());
			map.put("height", body.getHeight());
			map.put("age", body.getAge());
			// Gender 1 stays 1, and every other stored value, including 0, is sent as 2.
			map.put("gender", body.getGender() == 1 ? 1 : 2);
			map.put("waistline", body.getWaistline());
			map.put("hipline", body.getHipline());
			map.put("record_date", body.getRecordDate());
			map.put("created_date", body.getCreatedDate());
			map.put("updated_date", body.getUpdatedDate());
			map.put("is_deleted", body.getIsDeleted());
			array.put(new JSONObject(map));
		}
		// Wraps the records with the stored sync time as {"timestamp": ..., "body": [...]}.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("timestamp", SharedPrefsUtil.getTime(context));
		map.put("body", array);
		return new JSONObject(map).toString();
	}
 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Computed before the switch whatever the request. Only the gallery branch uses it.
		Uri  uri = ImageStorage.getResultUri(resultCode, data);
		switch(requestCode){
		case 2 ://裁剪
			// Crop results without extras are ignored, leaving the current avatar as it is.
			if(data != null && data.getExtras() != null){
			 	int size = PathConfig.getPicSaveSize(this);
			 	File	file = new File(ImageStorage.PHOTO_DIR, avatarFileName);
			 	
			 	
				try {
					// The target size grows tenfold when the existing file is over 512 KB. For
					// example, a 600 KB file gives 600 > 512, so 10 * size is passed. A missing
					// file has length 0 and gets size.
					ImageUtils.saveCroppedBitmap(data, file.length()/1024 > 512 ? 10*size : size, file.getPath());
					loadAvatarFile(file);//加载头像
				} catch (FileNotFoundException e) {
					showToast("出错了");
				}			
			}
			break;
		case 1 ://图库
			// The save button is recolored before dataChanged is set. The picked file must have
			// one of the listed extensions before it goes to the crop step, whose result comes
			// back as request 2.
			if(uri != null){
				 updateSaveButtonColor(); //刷新 保存
				 dataChanged=true;// 更改标志位
				 String imageFile = ImageStorage.getPath(uri, this);
			     File	file = new File(imageFile);
			     String[] endFilters ={"jpg","png","gif","tif","bmp","jpeg"};
			     if(!ImageFileFilter.isAllowedImage(endFilters, file)){
			    	 ToastUtil.showToast(context, R.string.family_sp_photo);//选择的图片有误
			     }else{
			    	 ImageUtils.cropImage(Uri.fromFile(file), this);
			     }	
			}
			break;
		case 0 ://拍照
			// Only RESULT_OK continues, by cropping the photo saved under avatarFileName. A cancel
			// just logs.
			switch(resultCode){
			case RESULT_OK:
				Log.v("SemoInfo::camera","resultCode=="+resultCode);
				updateSaveButtonColor();//刷新 保存
				dataChanged = true;//数据改变
				if(!TextUtil.isEmpty(avatarFileName)){
					Uri	localUri = Uri.fromFile(new File(ImageStorage.PHOTO_DIR, avatarFileName));
					ImageUtils.cropImage(localUri, this);	
				}
					
				break;
			case RESULT_CANCELED:
				Log.v("SemoInfo::camera","resultCode=="+resultCode);
				break;
			}
			break;
		}

	}
	
	   private boolean loadAvatarFile(File file){
		 //防止崩溃异常处理,但不影响操作
		    boolean exists = file.exists();
			if(exists){
				// The sample size aims the decoded image at a 73 dp square, converted to pixels
				// for this display.
				int  size = ImageUtils.calculateInSampleSize(file.getPath(),
						DisplayUtil.dipToPx(this, 73.0F), DisplayUtil.dipToPx(this, 73.0F));
				// A decode failure is caught, and avatarBitmap keeps its earlier value, which is
				// then displayed.
				try {
					 avatarBitmap = ImageUtils.decodeSampledBitmap(file.getPath(),
							 size);	
					 avatarBitmap = ImageStorage.toRoundBitmap(avatarBitmap);// 圆角
				}catch(Exception e){
					e.printStackTrace();
				}
	            this.imageAvatar.setImageBitmap(avatarBitmap);

			}
			// Reports whether the file existed. The crop branch ignores this value.
			return  exists;
	}
	   
	    /**
	     * Name edits are reported through this watcher, which is given the activity.
	     */
	    private TextWatcher nameWatcher = new MotherInfoTextWatcher(this);


		/**
		 * Effectively a length check on the text. With showmessage 1 it also shows the message for
		 * errormsgCode and shakes the view. Any other value stays silent.
		 */
		private   Boolean isFieldEmpty(TextView view, int errormsgCode,int showmessage){
			Boolean isEmpty = false;
			if((view.getText().toString() == null)||(view.length() == 0)){//
			if(showmessage ==1){
			this.showToast(""+context.getResources().getString(errormsgCode));
			view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
			}
			isEmpty = true; //出错
			}
			return isEmpty;
		}
		/**
		 * str1 must be non-null, since it is the receiver of equals. A null str2 just gives false.
		 */
		private static  Boolean isSameString(String str1, String str2){
		
		boolean isSame = str1.equals(str2) ? true : false;
		return isSame;
		}
		/**
		 * Same null rule as isSameString: str1 must not be null.
		 */
		private static  Boolean isDifferentString(String str1, String str2){
			//不相同返回 true
			boolean isDifferent = str1.equals(str2) ? false : true;
			return isDifferent;
		}
		
		/**
		 * Checks name, birthday, height, weight, state, then the mode-specific fields, and stops
		 * at the first empty one, so at most one message is shown. Only emptiness is tested, not
		 * whether the numbers parse. fontStatus 1 shows messages and 0 stays silent.
		 */
		private boolean validateInput(int mothState ,int fontStatus){
			boolean  isPerfect = false;
			boolean  isNameEmpty = false;
			EditText nameEdit = this.editName;
			if(nameEdit.getText().toString() == null || nameEdit.length() == 0){
				if(fontStatus == 1){ //显示提示
					this.showToast(""+context.getResources().getString(R.string.addbaby_please_input_child_name_before_create));
					nameEdit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
				}
			isNameEmpty = true;//出错
			}
			// The empty if bodies are intended: each failed check just leaves isPerfect false.
			if(!isNameEmpty){
				if(isFieldEmpty(this.textBirthday,R.string.registe_input_birthday,fontStatus) ){
				}else if(isFieldEmpty(this.textHeight,R.string.weight_hint_height,fontStatus) ){
				}else if(isFieldEmpty(this.textWeight,R.string.weight_hint_weight,fontStatus) ){
				}else if(mothState == 3){
					// This branch shows its toast and shake whatever fontStatus is, so silent
					// callers also trigger it.
					this.showToast(R.string.registe_a_state);
					  this.layoutMotherState.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
				}else{
					// Pregnant mode needs only the menstrual date. The twins value is not
					// validated.
					if((mothState == 0)&&(this.isFieldEmpty(this.textLastMenstrual,R.string.registe_input_menstrual,fontStatus)==true)){
						Log.e("Ac::SeMoIn::AllInputInfoIsRitht", "上一次月经为空");
					}else{
						// Mother mode needs both the child birth date and a target weight. Any
						// other state reaching here passes.
						if(mothState == 1){
							if(this.isFieldEmpty(textChildBirth,R.string.registe_input_childborth,fontStatus)){
							}else if(this.isFieldEmpty(textTargetWeight,R.string.registe_input_targetweight,fontStatus)){ 
							}else{
								isPerfect = true;
							}
						}else{
							isPerfect = true;
						}
					}
				}
			}
			return isPerfect;	
		}
		
		
		
		
	//保存 家人(点击保存黄色时间)
	private void saveFamily(){ 
        // Messages are shown (fontStatus 1), and nothing is saved while offline.
        if(validateInput(pregnantState,1)){
			if (!NetworkUtil.isNetworkAvailable(context)) {
				  this.showToast(R.string.network_not_available);
			} else{
				
				family4.setName(editName.getText().toString());

				// The avatar name is replaced only when a new image was decoded, so an existing
				// avatar survives edits that leave the image alone.
				if(avatarBitmap != null){
					family4.setAvatar(avatarFileName);
				}
				
				if(SharedPrefsUtil.getHeightUnit(context).equals(Config.UNIT_INCH)){ //设置  身高
			    	family4.setHeight(UnitConverter.inchToCm(Float.valueOf((this.textHeight.getText().toString()))));
				    }else{
				    	// In centimetre mode the text must be an integer, as the wheel items are.
				    	// A decimal such as "170.5" makes Integer.valueOf throw.
				    	family4.setHeight(Integer.valueOf((this.textHeight.getText().toString())));
				    }  
				// Gender is always stored as 0 for this screen.
				family4.setGender(0);
				family4.setBirthday(textBirthday.getText().toString());
				// Weight is stored in kilograms. For example, in pound mode the text is parsed as
				// a float and converted with lbToKg.
				if(SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)){ //设置孕前 体重
			    	family4.setWeight(UnitConverter.lbToKg(Float.valueOf((this.textWeight.getText().toString()))));
			    }else{
			    	family4.setWeight(Float.valueOf((this.textWeight.getText().toString())));
			    }  
				
			
				Log.i("initFamily", "family:"+family4.toString());
				try {
					// The progress dialog is shown before the task starts. SaveMotherInfoTask
					// receives the activity and runs through ThreadStarter.
					ProgressDialogHelper.showDialog(this, R.string.loading);
					ThreadStarter.startThread(new SaveMotherInfoTask(this));
				}catch (Exception regist_e) {			
					Log.e("test", "regist_e.getMessage():"+regist_e.getMessage());
				}
				
				
			}
        }		
	}		

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_semo_info_avatar: //头像
			this.dialogAvatar.show();
			break;	
	        case R.id.ll_semo_info_name: //姓名
	        	this.editName.requestFocus();
	        	break;
	        case R.id.ll_semo_info_birhtday://生日
	        	// Each picker branch first dismisses any open wheel, so only one wheel picker is
	        	// shown at a time.
	        	if(this.wheelPicker != null)
	        		this.wheelPicker.dismiss();
	     	   Date date = null;
	           // Existing people open the date picker on their stored "yyyy-MM-dd" birthday. A new
	           // person opens on today.
	           if(flag != 2){
				       try {
				    	String  dateString = family4.getBirthday();
					    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				        date = formatter.parse(dateString);
				       } catch (ParseException e) {
						 e.printStackTrace();
					   }
		        }		
           Calendar cal = Calendar.getInstance();
           if(flag != 2){
        	   cal.setTime(date);   
           }
		   DatePickerDialog dpdSeMothBirth = new DatePickerDialog(this, new BirthDateSetListener(this),
				   cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
		   Calendar calMost = Calendar.getInstance();
		   // The latest selectable birthday is the current date with the year reduced by 15.
		   int yearMost = calMost.get(Calendar.YEAR)-15;
		   calMost.set(Calendar.YEAR, yearMost);
		   dpdSeMothBirth.getDatePicker().setMaxDate(calMost.getTimeInMillis());
	      dpdSeMothBirth.show();
	        	break;
	        case R.id.ll_semo_info_height: //身高 3
	        	if(this.wheelPicker != null ){
					this.wheelPicker.dismiss();
				}
	        	String heightStr = this.textHeight.getText().toString();
	        	if(heightStr.equals("")){
	        		 // An empty field starts the wheel at index 60, which is 160 cm in
	        		 // heightItems.
	        		 this.wheelIndex = 60;
	        	}else{
	        		 if(SharedPrefsUtil.getHeightUnit(context).equals(Config.UNIT_INCH)){ //设置  身高
	        		 // The text is converted back to centimetres before subtracting 100. For
	        		 // example, "170" in cm mode gives index 70.
	        		 this.wheelIndex =(UnitConverter.inchToCm(Float.valueOf(heightStr)) - 100);
			    	}else{
			    		this.wheelIndex =(Integer.valueOf(heightStr).intValue() - 100);
			    	}  
	        		
	            }
	        	this.inputMethodManager.hideSoftInputFromWindow(this.layoutHeight.getWindowToken(), 0);//隐藏输入法
			   // For existing people the picker also gets the save button and the stored height.
			   if(flag != 2){
				   this.wheelPicker = new WheelPicker(this,this.textHeight, this.heightItems,
	                this.wheelIndex,  this.textHeightUnit,this.buttonSave,family4.getHeight());
			   }else{
				   this.wheelPicker = new WheelPicker(this,this.textHeight, this.heightItems,
			                this.wheelIndex,  this.textHeightUnit);  
			   }
	        	break;
	        case R.id.ll_semo_info_before_preg: //孕前体重 4
	        	if(this.wheelPicker != null ){
					this.wheelPicker.dismiss();
				}
            	
	        	
	        	// w is the weight in tenths of a kilogram, so "65.5" kg gives 655 and wheel index
	        	// 355. Below 300, meaning under 30 kg, the wheel starts at 0.
	        	String weightString = this.textWeight.getText().toString();
	        	int w ;
		    	if(!weightString.equals("")){//个位的
		    		if(SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)){ //设置  体重
		        	     w = (int)(UnitConverter.lbToKg(Float.valueOf(this.textWeight.getText().toString()))*10);
					    }else{
					    	w = (int) (Float.valueOf(this.textWeight.getText().toString())*10);   
					    } 
					
				}else{
					w = 0;
				}
			
	        	if(weightString.equals("")){
	        		  this.wheelIndex = 0;
	        	}else{
	        		Log.v("Ac::SeMo::InitView", "孕前体重：w"+weightString);
	        	       if (w < 300) {
	        		   Log.v("Ac::SeMo::InitView", "孕前体重：w小于30公斤"+weightString);
		        		   this.wheelIndex = 0;
		        	   }else{
		        		   Log.v("Ac::SeMo::InitView", "孕前体重：w大于30公斤"+weightString);
	      	              this.wheelIndex=(w - 300);
	        	         
	        	       }
	        		
	        	}
	        	this.inputMethodManager.hideSoftInputFromWindow(this.layoutHeight.getWindowToken(), 0);//隐藏输入法
				   this.wheelPicker = new WheelPicker(this,this.textWeight, this.weightItems,
		                this.wheelIndex,  this.textWeightUnit);
				   // This block only logs whether the shown weight differs from the stored one. It
				   // changes no state.
				   if(flag != 2){
					   if(family4.getWeight() != Float.valueOf(this.textWeight.getText().toString())){
						   Log.i("Ac::SeMoIn", "onClick::ll_semo_info_before_preg已经改变体重");
						   Log.i("Ac::SeMoIn", "onClick::ll_semo_info_before_preg"+family4.getWeight());
						   Log.i("Ac::SeMoIn", "onClick::ll_semo_info_height"+Float.valueOf(this.textWeight.getText().toString()));
						   
					   }else{
						   Log.i("Ac::SeMoIn", "onClick::ll_semo_info_before_preg还未改变体重");
						   Log.i("Ac::SeMoIn", "onClick::ll_semo_info_before_preg"+family4.getWeight());
						   Log.i("Ac::SeMoIn", "onClick::ll_semo_info_height"+Float.valueOf(this.textWeight.getText().toString()));
					   }
				   }
	        	break;
	        case  R.id.btn_semo_info_save: //保存
	        	// Creating (or flag 0) always tries to save. Editing saves only after a change has
	        	// set dataChanged.
	        	if(flag != 1){
	        		this.saveFamily();
	        	}else{
	        		if(dataChanged){
	        			this.saveFamily();
	        		}
	        	}
	        	break;
	        case R.id.ll_semoInfo_last_menstrual://上一次月经
	        	if(this.wheelPicker != null ){
					this.wheelPicker.dismiss();
				}
	        	// The picker opens on today, and the latest allowed date is nowCalendar.
	        	Calendar  calendar1 = Calendar.getInstance();
		   DatePickerDialog dpdMenstrualDate= new DatePickerDialog(this, new LastMenstrualDateSetListener(this),
				   calendar1.get(Calendar.YEAR),calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DATE));
		     dpdMenstrualDate.getDatePicker().setMaxDate(this.nowCalendar.getTimeInMillis());
		   dpdMenstrualDate.show();
	        	
	        	break;
	      
	        case R.id.ll_semoInfo_childBirth://宝宝生日
	        	if(this.wheelPicker != null ){
					this.wheelPicker.dismiss();
				}
	        	Calendar  cal2 = Calendar.getInstance();
				DatePickerDialog dpdBirthdayDate= new DatePickerDialog(this, new ChildBirthDateSetListener(this),
						cal2.get(Calendar.YEAR),cal2.get(Calendar.MONTH), cal2.get(Calendar.DATE));
					dpdBirthdayDate.getDatePicker().setMaxDate(this.nowCalendar.getTimeInMillis());// 时间
					dpdBirthdayDate.show();
	        	break;
	        case R.id.ll_semoInfo_target_weight://先给一个初始化值
	        	if(this.wheelPicker != null ){
					this.wheelPicker.dismiss();
				}
	        	// An empty field starts on index 1 (ideal weight). Otherwise getTargetWeightIndex
	        	// parses the current label.
	        	if(this.textTargetWeight.getText().toString().equals("")){
		    		 this.wheelIndex = 1;
		       }else{
		    	  this.wheelIndex = getTargetWeightIndex();
		       }
	        	 String weightStringValue = this.textWeight.getText().toString();
	           	String  heightStringValue = this.textHeight.getText().toString();
	           	// Both height and weight are needed to compute the standards. Each unit
	           	// combination below converts to cm and kg before building WeightStandardPicker.
	           	if((weightStringValue.equals(""))||(heightStringValue.equals(""))){
	           		this.showToast(R.string.inputbaby_please_input_height_or_weight);
	           	}else{
	           		 if(SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB)){ //设置  体重
	           			 if(SharedPrefsUtil.getHeightUnit(context).equals(Config.UNIT_INCH)){ //设置  身高
	           				 float hein = UnitConverter.inchToCm((Float.valueOf(this.textHeight.getText().toString())));
	           				 float we = UnitConverter.lbToKg(Float.valueOf(this.textWeight.getText().toString()));
	           				 this.weightStandardPicker = new WeightStandardPicker(this,this.textTargetWeight, this.targetWeightItems, this.wheelIndex,hein,we);  
					    	}else{
					    		float hein =(Float.valueOf(this.textHeight.getText().toString()));
					    		float we =  UnitConverter.lbToKg(Float.valueOf(this.textWeight.getText().toString()));
					    	    this.weightStandardPicker = new WeightStandardPicker(this,this.textTargetWeight, this.targetWeightItems, this.wheelIndex,hein,we);  
					    	}  
							}else{
				 	if(SharedPrefsUtil.getHeightUnit(context).equals(Config.UNIT_INCH)){ //设置  身高
				 		float hein = UnitConverter.inchToCm((Float.valueOf(this.textHeight.getText().toString())));
				 		float we = (Float.valueOf(this.textWeight.getText().toString()));
						this.weightStandardPicker= new WeightStandardPicker(this,this.textTargetWeight, this.targetWeightItems,
                                this.wheelIndex,hein,we); 
				    }else{
				    	float hein =(Float.valueOf(this.textHeight.getText().toString()));
				    	float we =  (Float.valueOf(this.textWeight.getText().toString()));
                       this.weightStandardPicker = new WeightStandardPicker(this,this.textTargetWeight, this.targetWeightItems, this.wheelIndex,hein,we);  
                    }  
	           			}
	           	}   
	        	break;
	        /***********************模块切换********************************/
	        case R.id.btn_semo_info_mode_pregnant://孕期模式 相关属性的 为显示 否则 隐藏
	        	this.switchToPregnantMode();
	        	break;
	        case R.id.btn_semo_info_mode_birth: //妈妈模式
	        	this.switchToBirthMode();
	        	break;
				}
	}
	
	/**
	 * Maps the target weight text back to its index in targetWeightItems by comparing only the
	 * label at its start. Texts with "(" after four characters are read by their first four
	 * (the pregnant and ideal labels). The others are read by their first six (the upper and
	 * lower labels). A text matching no label gives 4. The text needs at least four characters.
	 */
	final int getTargetWeightIndex(){
		String str = this.textTargetWeight.getText().toString(); 
		Log.v("Ac::SeMo::TarGetWeight","完整字符串："+str.length());
		String strA;
		// For example, a text with "(" at position 4 is read by its first four characters, which
		// covers labelIdealWeight. A text with "(" anywhere else is read by its first six.
		if(str.indexOf('(') != 4){
			   strA = str.substring(0,6);
		}else{
			   strA = str.substring(0,4);
		}
	
		Log.v("Ac::SeMo::TarGetWeight","得到目标体重控件中的字符串的前四个："+strA);
		int i ;
		if(strA.equals(labelPregnantWeight)){// 孕前体重 0
			 Log.v("Ac::SeMo::TarGetWeight","匹配成功0");
			   i = 0;
		}else if(strA.equals(labelIdealWeight)){
			Log.v("Ac::SeMo::TarGetWeight","匹配成功1");
			  i = 1; 
		}else if(strA.equals(labelNormalWeightUpper)){
			Log.v("Ac::SeMo::TarGetWeight","匹配成功2");
		    i = 2;
		}else if(strA.equals(labelNormalWeightLower)){
			Log.v("Ac::SeMo::TarGetWeight","匹配成功3");
			i = 3;
		}else{
			i = 4;
		}
		return i;
	}
	
	/**
	 * Sets state 1 and shows only the birth fields. layoutModeSwitch is hidden in both modes once
	 * one is chosen.
	 */
	private void  switchToBirthMode(){//妈妈模式
		this.pregnantState =1;
		this.buttonPregnant.setTextColor(Color.BLACK);
		this.buttonPregnant.setBackgroundResource(R.drawable.btn_long_gray);
		this.buttonBirth.setTextColor(Color.WHITE);
		this.buttonBirth.setBackgroundResource(R.drawable.btn_long_red);
		this.layoutModeSwitch.setVisibility(View.GONE);
		this.layoutPregnantInfo.setVisibility(View.GONE);
		this.layoutBirthInfo.setVisibility(View.VISIBLE);
		
       }
	private void  switchToPregnantMode(){//孕期模式
		 
		this.pregnantState =0;
		this.buttonPregnant.setTextColor(Color.WHITE);
		this.buttonPregnant.setBackgroundResource(R.drawable.btn_long_red);
		this.buttonBirth.setTextColor(Color.BLACK);
		this.buttonBirth.setBackgroundResource(R.drawable.btn_long_gray);
		this.layoutModeSwitch.setVisibility(View.GONE);
		this.layoutPregnantInfo.setVisibility(View.VISIBLE);
		this.layoutBirthInfo.setVisibility(View.GONE);
		 
	} 

	@Override
	public void afterTextChanged(Editable s) {
		// Any flag other than 1 only recolors the save button. Edit mode also tracks whether
		// anything differs from the stored record.
		if(flag != 1){
			updateSaveButtonColor();
		}else{
			checkDataChanged();
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
	/**
	 * Colors the button only and leaves dataChanged unchanged. validateInput runs silently here,
	 * apart from its state-3 toast.
	 */
	public final void updateSaveButtonColor(){//保存按钮由灰色变为黄色
		if(validateInput(pregnantState,0)){
			this.buttonSave.setBackgroundColor(getResources().getColor(R.color.save_modified));//
		}else{
			this.buttonSave.setBackgroundColor(getResources().getColor(R.color.save_invalid));
		}
    }
	/**
	 * Edit mode only: afterTextChanged calls this when flag is 1, the only case where mother2 was
	 * loaded. Common fields, including the mode, are compared as text against String.valueOf of
	 * the stored values, height and weight in the unit shown. The mode's own fields are compared
	 * only when those all match. The stored name, birthday, LMP and child birth must not be null.
	 * Save turns active, and dataChanged true, only when something differs and validateInput
	 * passes.
	 */
	public final void checkDataChanged(){//数据有改动时保存按钮由灰色变为黄色
		// For example, a stored weight of 60.0 kg shows as "60.0". Retyping it as "60" counts as a
		// change, even though the value is equal.
		Boolean flagEdt = isSameString(family4.getName(),editName.getText().toString())&&
				isSameString(family4.getBirthday(),textBirthday.getText().toString())&&
				isSameString(SharedPrefsUtil.getHeightUnit(context).equals(Config.UNIT_INCH) ? ""+UnitConverter.cmToInch(family4.getHeight()) : ""+family4.getHeight(),this.textHeight.getText().toString())&&
				isSameString(""+(SharedPrefsUtil.getWeightUnit(context).equals(Config.UNIT_LB) ? UnitConverter.kgToLb(family4.getWeight()) : family4.getWeight()),this.textWeight.getText().toString())&&
				isSameString(""+mother2.getPregnant()+"",""+pregnantState+"");
		Boolean  flagMother = false;	
		// Mode fields are compared only when the common fields match. Otherwise a change is
		// already known.
		if(flagEdt){
			if(pregnantState == 0){// 孕妇
				flagMother = isDifferentString(mother2.getLMP(),textLastMenstrual.getText().toString())||
						isDifferentString(""+mother2.getTwins()+"",""+twins+"");
			}else if(pregnantState == 1){//妈妈
				flagMother = isDifferentString(mother2.getChildBirth(),textChildBirth.getText().toString());
			}else{//未选择模式
				flagMother = false;
			}
		}
		
		
		// A change marks the data as changed only if the form is also valid. An invalid or
		// unchanged form shows the inactive color and clears dataChanged.
		if((!flagEdt)||flagMother){
			if(validateInput(pregnantState,0)){
				this.buttonSave.setBackgroundColor(getResources().getColor(R.color.save_modified));//
				dataChanged = true;
			}else{
				this.buttonSave.setBackgroundColor(getResources().getColor(R.color.save_invalid));
				dataChanged =false;
			} 
		}else{
			this.buttonSave.setBackgroundColor(getResources().getColor(R.color.save_invalid));
			dataChanged =false;
			}
	 }
	
	
	
}
