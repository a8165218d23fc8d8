/*
 * Hosts the home screen: a weight entry field with its own numeric keypad, a styled weight
 * readout, a family history list, a sliding side menu and the scale's Bluetooth link. onCreate
 * wires the views and registers BluetoothStateReceiver. It then fills the list adapter from the
 * database and installs a BluetoothMessageHandler as mainHandler, which initBluetooth hands to the
 * Bluetooth helper. WeightTextWatcher keeps weightString in step with the field, and confirmWeight
 * checks the float weight before opening WeightModeActivity. onResume always closes and reopens
 * the Bluetooth link and clears the input, while onPause and onDestroy close it.
 */
package com.garberia.babyscale.main;

import android.app.Dialog;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.babyscale.R;
import com.garberia.babyscale.main.adapter.MainListViewAdapter;
import com.garberia.babyscale.setting.WeightModeActivity;
import com.garberia.util.Config;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.UnitUtil;
import com.garberia.util.activity.ActivityCollector;
import com.garberia.util.activity.ActivityStack;
import com.garberia.util.bt.BluetoothOperation;
import com.garberia.util.growth.FamilyDao;
import com.garberia.util.growth.standard.FamilyDaoImpl;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.Family;
import com.garberia.util.slide.SlidingMenu;
import com.garberia.util.slide.app.SlidingFragmentActivity;
import com.garberia.util.ui.TitleBarHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the keypad toggle button, the weight readout and the dismiss
 * area; digit keys get their own KeypadClickListener instead.
 */
public class MainActivity extends SlidingFragmentActivity implements View.OnClickListener {
	/**
	 * 当前应用上下文
	 */
	static Context mainContext;
	/**
	 * 数据配置
	 */
	Config config;
	/* 控件声明 */
	/**
	 * 体重输入框
	 */
	EditText weightInput;
	/**
	 * 历史记录列表
	 */
	private ListView historyList;
	
	/**
	 * 数字键盘布局
	 */
	LinearLayout keypadLayout;
	/**
	 * 当前活动Dialog，退出提示框
	 */
	Dialog exitDialog; //退出提示框
	/**
	 * 蓝牙图标
	 */
	ImageView bluetoothIcon;
	/**
	 * 体重显示
	 */
	TextView weightLabel;
	/**
	 * 输入的体重的字符串形式
	 */
	String weightString;
	/**
	 * 输入的体重的浮点型形式
	 */
	float weight;
	
	/**
	 * Shared with BluetoothStateReceiver, which steps it on every Bluetooth broadcast; it runs
	 * from 0 up to 4 and is set back to 0 on reaching 4.
	 */
	int bluetoothEventCount=0;
	/**
	 * 全局主线程Handler
	 */
	public static Handler mainHandler;
	/**
	 * 小键盘按钮
	 */
	private TextView[] digitButtons=new TextView[14];
	/**
	 * bindDigitButtons pairs entry i of this array with digitButtons[i], so both must hold 14
	 * entries in this order: the ten digits, then point, backspace, keypad dismiss and clear.
	 */
	final int[] digitButtonIds={R.id.btn_0,R.id.btn_1,R.id.btn_2,R.id.btn_3,R.id.btn_4,
			R.id.btn_5,R.id.btn_6,R.id.btn_7,R.id.btn_8,R.id.btn_9,R.id.btn_point,
			R.id.btn_backspace,R.id.btn_keypad_dismiss, R.id.btn_clear};
	/**
	 * 变化的字体
	 */
	private Typeface typeface;
	/**
	 * 数字显示按钮
	 */
	private ImageButton keypadButton;
	/**
	 * 数字键盘消失按钮
	 */
	private LinearLayout dismissLayout;
	private LayoutInflater inflater;
	/**
	 * 本地数据库
	 */
	private FamilyDao database;
	/**
	 * 家庭ListView所引用的家庭信息列表。
	 * 第一项为当前用户的信息，来自SharedPreferences的MotherId所对应的数据，其后为FamilyDao.findAll()的列表
	 */
	private List families;
	/**
	 * 当前用户的家庭信息
	 */
	private Family currentFamily;
	/**
	 * 完整的家庭数据库信息
	 */
	private List allFamilies;
	/**
	 * listview适配器
	 */
	private MainListViewAdapter familyAdapter;
	/**
	 * 蓝牙状态广播接收器
	 */
	private final BroadcastReceiver stateReceiver=new BluetoothStateReceiver(this);
	/**
	 * 蓝牙管理器
	 */
	private BluetoothOperation bluetooth;
	/**
	 * 列表头部视图
	 */
	private View headerView;
	/**
	 * 体重单位显示
	 */
	private TextView titleText;
	/**
	 * 另一种侧滑菜单效果
	 */
	private SlidingMenu.CanvasTransformer menuTransform;
	/**
	 * 主页面侧滑菜单
	 */
	SlidingMenu slidingMenu;
	/**
	 * 为体重显示上色
	 * @param f
	 * @return
	 */
	final SpannableString formatWeight( Float f )
	{
		// Branches on the length of the float's text, which always carries at least one digit
		// after the point, so 5.5 prints as "5.5" (length 3) and 12.5 as "12.5" (length 4).
		String intNum=String.valueOf(f);
		SpannableString spannableString = null;
		if ( intNum.length()>4 ){
			spannableString = new SpannableString(""+f);
			
		}else if (intNum.length()<3) {
			f=(float) 0.0;
			spannableString = new SpannableString(""+f);
			
		}else {
			switch ( intNum.length() ){
				case 3:	
					// Example: 5.5 becomes 885.5 and the span paints the leading "88" (characters
					// 0 and 1) white, so only the entered digits keep the label's colour.
					f=f+880f;
					spannableString = new SpannableString(""+f);
					spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				case 4:
					// Example: 12.5 becomes 812.5 and only the leading "8" is painted white; text
					// of five or more characters, such as "123.5", is shown unchanged above.
					f=f+800f;
					spannableString = new SpannableString(""+f);
					spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
			}
		}
		return spannableString;
	}
	/**
	 * 为小键盘按钮添加监听器
	 */
	private void bindDigitButtons(){
		// Each button gets its own KeypadClickListener bound to this activity; findViewById only
		// works after setContentView, which is why onCreate calls this late.
		for(int i=0;i<digitButtons.length;i++){
			digitButtons[i]=(TextView) findViewById(digitButtonIds[i]);
			digitButtons[i].setOnClickListener(new KeypadClickListener(this));
		}
	}
	/*-- 其他方法 --*/
	private void loadFamilies(){
		// Rebuilds both lists on each call; the list backing the adapter holds the record for the
		// MotherId saved in SharedPreferences at index 0, followed by every record from findAll.
		families=new ArrayList();
		allFamilies=new ArrayList();

		Log.d("Main::DB", "检查是否得到被插入family的id"+SharedPrefsUtil.getMotherId(mainContext));
		currentFamily=database.findById( SharedPrefsUtil.getMotherId( mainContext ) );
		
		families.add( currentFamily );
		allFamilies=database.findAll();
		families.addAll( allFamilies );
	}


	private void syncListView(){
		Log.e("Ac::Main::SyncListView","Start");


		// A new adapter is built instead of notifying the old one, because loadFamilies replaces
		// the families object the old adapter still points to; onResume calls the two methods as a
		// pair.
		familyAdapter=new MainListViewAdapter( mainContext, families);
		historyList.setAdapter(familyAdapter);
	}

	private void toggleKeypad(){
		// Switches only between VISIBLE and INVISIBLE, so a keypad set to GONE stays as it is;
		// afterwards the cursor is placed after the last character of the input.
		if(keypadLayout.getVisibility() == View.INVISIBLE){
			keypadLayout.setVisibility(View.VISIBLE);
		}else if(keypadLayout.getVisibility() == View.VISIBLE){
			keypadLayout.setVisibility(View.INVISIBLE);
		}
		weightInput.setSelection(weightInput.getText().toString().length());
	}

	final void initBluetooth(){
		System.out.println("main::initBT");
		// The handler is set before ConnectBluetooth so it is in place when the connection starts;
		// closeBluetooth sets it back to null.
		bluetooth.setmHandler( mainHandler );
		bluetooth.ConnectBluetooth();
	}

	final void closeBluetooth(){
		// 关闭蓝牙连接时，清除Handler
		bluetooth.setmHandler( null );
		bluetooth.CloseBluetooth();
		bluetoothIcon.setImageResource(R.drawable.bluetooth_off);
	}

	/**
	 * 体重输入&结果确认
	 */
	public final void confirmWeight(){
		// Ranges are in the unit the user chose. Above 180 is rejected, (2, 180] proceeds, (0, 2]
		// gets its own prompt, and exactly 0 asks for a value; each rejection empties the field.
		// Example: 3.5 opens WeightModeActivity, while 1.5 shows the small-value toast.
		if( weight > 180 ){
			Toast.makeText(this, R.string.toast_pls_enter_val_less_axis_entity170kg,
					Toast.LENGTH_SHORT).show();
			weightInput.setText("");
		}else if( weight<=180 & weight>2 ){

			// In pound mode the stored weight and display weight are converted to kilograms, but
			// the "weight" extra passed to WeightModeActivity below is still the entered pound
			// value.
			if (SharedPrefsUtil.getWeightUnit(mainContext).equals(Config.UNIT_LB)) {
				config.setWeight(weight*Config.LB_TO_KG);	//转换成kg保存
				Log.v("pppppppppppp", ""+(weight*Config.LB_TO_KG));
				config.setDisplayWeight(weight*Config.LB_TO_KG);//用之后显示
			}else {
				config.setWeight(weight);
			}

			//正常数值
			Intent intent = new Intent(this, WeightModeActivity.class);
			intent.putExtra("weight", weight);

			weightLabel.setTextColor(getResources().getColor(R.color.black));
			weightLabel.setText(formatWeight(weight));

			startActivity(intent);
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
		else if( weight <=2 & weight >0 )
		{
			Toast.makeText(this, R.string.previous_ele_kg,
					Toast.LENGTH_SHORT).show();
			weightInput.setText("");
		}else if (weight==0) {
			Toast.makeText(this, R.string.toast_pls_enter_valued_entity60kg,
					Toast.LENGTH_SHORT).show();
			weightInput.setText("");

		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			View v=getCurrentFocus();
			Boolean isOut;
			//点击位置在输入框之外时，键盘收起
			if ( v!= null && (v instanceof EditText) ) {
				int[] leftTop = {0, 0};
				v.getLocationInWindow(leftTop);
				int left = leftTop[0];
				int top = leftTop[1];
				//得到EditText的矩形
				int bottom = top + v.getHeight();
				int right = left + v.getWidth();
				if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
					// 点击的是输入框区域，保留点击EditText的事件
					isOut = false;
				} else {
					isOut = true;
				}
			}
			else{
				isOut = true;
			}

			if(isOut){
				InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden through the weight field's window token whichever field
				// had focus; the event is still passed on below, so the touch itself is not
				// swallowed.
				imm.hideSoftInputFromWindow(weightInput.getWindowToken(), 0);
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		// The readout and the keypad button both toggle, while the dismiss area only hides, so
		// tapping the dismiss area twice leaves the keypad hidden.
		switch ( v.getId() ){
			case R.id.layout_keypad_dismiss:
				// 点击隐藏键盘，将键盘重新设置为不可见
				keypadLayout.setVisibility(View.INVISIBLE);
				break;
			case R.id.numstar_weight:
				//体重显示区域的点击键盘显示按钮
				toggleKeypad();
				break;
			case R.id.cb_toggle_keypad:
				toggleKeypad();
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		Log.e("Ac::onCreate","Start");
		// bluetooth, mainContext, database and config must be set before loadFamilies runs, and
		// setContentView must come before every findViewById further down.
		ActivityStack.clearStack();	//最早栈清空
		bluetooth=new BluetoothOperation( this );
		mainContext=this;
		database = new FamilyDaoImpl(this);
		// Casts the application context to Config, so the app's Application class must be Config
		// or a subclass of it, or this line throws ClassCastException.
		config = (Config) getApplicationContext();
		inflater=LayoutInflater.from(mainContext);
		// 监听蓝牙状态及连接状态的变化

		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
		// Registered here and unregistered in onDestroy, so the receiver is active for the whole
		// life of the activity.
		registerReceiver(stateReceiver, filter);

		loadFamilies();

		//slideMenu
		menuTransform = new SlideScaleTransform(this);

		//关联主体界面
		setContentView(R.layout.activity_main);

		//关联设置侧滑界面到SlidingMenu
		setBehindContentView(getLayoutInflater().inflate(R.layout.leftmenu, null));
		//关联界面
		getSupportFragmentManager().beginTransaction().replace(R.id.FrameLayout3, new SlideMenuFragment()).commit();
		slidingMenu = getSlidingMenu();	//获得SlidingMenu对象

		slidingMenu.setMode(0);
		slidingMenu.setTouchModeAbove(0);

		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.setBehindCanvasTransformer(menuTransform);//特效
		showContent();
		slidingMenu.showContent();
		
		dismissLayout=(LinearLayout) findViewById(R.id.layout_keypad_dismiss);
		dismissLayout.setOnClickListener(this);
		headerView=inflater.inflate(R.layout.list_header,null);
		bluetoothIcon=(ImageView) findViewById(R.id.bluetooth_icon);
		keypadLayout=(LinearLayout) findViewById(R.id.keypad);
		titleText=(TextView) findViewById(R.id.entity_unit);
		titleText.setText(UnitUtil.getWeightUnitLabel(mainContext));
		//设置字体
		typeface= Typeface.createFromAsset(getAssets(), "fonts/Champagne_Limousines.ttf");

		weightInput=(EditText) findViewById(R.id.inputedit_weight);
		weightInput.setTypeface(typeface);	//设置字体
		weightLabel=(TextView) findViewById(R.id.numstar_weight);
		weightLabel.setOnClickListener(this);
		weightLabel.setTextColor(getResources().getColor(R.color.black));
		
		// Starts the readout exactly as formatWeight renders 0.0: "880.0" with the first two
		// characters white.
		SpannableString spannableString = new SpannableString("880.0");
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		weightLabel.setText(spannableString);
		weightLabel.setTypeface(typeface);
		//添加监听事件
		weightInput.addTextChangedListener(new WeightTextWatcher(this));

		keypadButton=(ImageButton) findViewById(R.id.cb_toggle_keypad);

		historyList=(ListView) findViewById(R.id.list);
		// The header is added before syncListView calls setAdapter, which older ListView versions
		// require; passing false for isSelectable keeps the header from being selected or clicked.
		historyList.addHeaderView(headerView,null,false);
		Log.e("Ac::Main::init","Start");

		syncListView();//中有适配器

		keypadButton.setOnClickListener(this);
		bindDigitButtons();

		TitleBarHelper.showLeftButton(this, R.drawable.mainpage_dots).setOnClickListener(new SlideMenuClickListener(this));
		TitleBarHelper.setTitle(this,R.string.home);

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(weightInput.getWindowToken(), 0);

		// mainHandler exists only from this point; initBluetooth hands it to the Bluetooth helper,
		// and it is also stored in Config.
		mainHandler=new BluetoothMessageHandler( this );
		config.setMainHandler(mainHandler);

		ActivityCollector.addActivity(this);				//栈将此Ac作为栈底
		SharedPreferences share=mainContext.getSharedPreferences("babyscale",MODE_PRIVATE);
		// The flag defaults to true, so the guide screen launches when the flag is absent; the 100
		// ms delay posts the launch to run after onCreate returns.
		if (share.getBoolean("IsFirstOpenMain", true)) {
			mainHandler.postDelayed(new MaskLaunchRunnable(this), 100);
		}
	}	

	/*--- 系统方法 ---*/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the link and unregisters the receiver that onCreate registered; mainContext is
		// this activity, so unregisterReceiver acts on the same registration.
		closeBluetooth();
		mainContext.unregisterReceiver( stateReceiver );
		ActivityCollector.removeActivity(this);				//从栈中移除此Ac
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never finishes the activity directly: it shows a confirm dialog whose OK and Cancel
		// buttons go to ExitDialogListener and DismissDialogListener, and returning true consumes
		// the key.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			DialogBuilder builder=new DialogBuilder(this);
			builder.setTitle(getString(R.string.toast_pls_confirm_quit));
			builder.setPositiveButton(getString(android.R.string.ok),
					new ExitDialogListener(this));
			builder.setNegativeButton(getString(android.R.string.cancel),
					new DismissDialogListener(this));

			exitDialog=builder.create();
			exitDialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				toggle();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i("onPause::Main","Pause");
		MobclickAgent.onPause(this);
		// Together with the reconnect in onResume, this screen drops the link whenever it leaves
		// the foreground.
		closeBluetooth();

	}


	@Override
	protected void onRestart() {
		super.onRestart();
		Log.e("Ac::Main","onRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("onResume::Main","Resume");
		// Config.familyChanged is a static flag; when it is set, the lists and the adapter are
		// rebuilt, then the flag is cleared so each change triggers one reload.
		if ( Config.familyChanged){
			Log.e("onResume::Main","Reflash DB");
			loadFamilies();
			syncListView();
			Config.familyChanged=false;
		}
		MobclickAgent.onResume(this);
		
		// Closes before reconnecting so every resume starts a new connection; closing also resets
		// the icon to the off image.
		closeBluetooth();
		initBluetooth();
		// Clearing the field makes WeightTextWatcher start WeightTextColorTask for empty text;
		// weight is zeroed here directly as well.
		weightInput.setText("");
		weight=(float) 0.0;
		Config.weightModeOpened=false;	//下一次称重可再次打开称重模式
		//单位显示（可能改变，故重写方法中再次显示）
		if (titleText!=null) {
			titleText.setText(UnitUtil.getWeightUnitLabel(mainContext));
		}

		if( familyAdapter != null ){
			// 全部刷新一次
			familyAdapter.notifyDataSetChanged();
		}


	}
}
