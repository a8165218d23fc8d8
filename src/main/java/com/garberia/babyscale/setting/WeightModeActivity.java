/*
 * Lets the user pick one of three weighing groups, P, Q and R, based on a saved weight. onCreate
 * sets the layout; initView reads the weight and sets Config.isHuaiBao to 0, initData sets up the
 * title bar, and initListener finds the views, attaches this activity as click listener and writes
 * the weight label. Only then does the weight range decide which groups are highlighted and
 * clickable. onClick opens the next screen for the tapped group and shares state with other
 * screens through static Config fields. Leaving by back or destroy sets needRefresh and clears
 * isMixMode and modeIndex.
 */
package com.garberia.babyscale.setting;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.util.Config;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.UnitConverter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.ui.TitleBarHelper;

/**
 * 体重模式选择：根据保存的体重高亮可选的模式
 */
public class WeightModeActivity extends MyActivity implements View.OnClickListener {
	/* layout 分组*/
	private LinearLayout layoutGroupP;
	private LinearLayout layoutGroupQ;
	private LinearLayout layoutGroupR;
	/* title 标题*/
	private TextView tvGroupP1;
	private TextView tvGroupQ1;
	private TextView tvGroupR1;

	private TextView tvGroupP2;
	private TextView tvGroupQ2;
	private TextView tvGroupR2;

	private TextView tvGroupP3;
	private TextView tvGroupQ3;
	private TextView tvGroupR3;
	/* 增加字体内容 */
	private TextView tvGroupP4;
	private TextView tvGroupQ4;
	private TextView tvGroupR4;
	/* 设置字体样式 */
	private Typeface typeface;
	/* indicators 指示器 */
	private ImageView ivGroupP1;
	private ImageView ivGroupQ1;
	private ImageView ivGroupR1;

	private ImageView ivGroupP2;
	private ImageView ivGroupQ2;
	private ImageView ivGroupR2;
	/* btns 按钮 */
	private TextView bgGroupP;
	private TextView bgGroupQ;
	private TextView bgGroupR;
	
	/**
	 * Saved weight in kilograms, read from config in initView; it feeds the label in initListener
	 * and the range checks in onCreate.
	 */
	private float weight;
	
	/**
	 *设置R背景 
	 */
	private void highlightGroupR(){
		tvGroupR2.setTextColor(getResources().getColor(R.color.grayDarker));
		tvGroupR1.setTextColor(getResources().getColor(R.color.grayDarker));
		tvGroupR3.setTextColor(getResources().getColor(R.color.grayDarker));
		tvGroupR4.setTextColor(getResources().getColor(R.color.grayDarker));
		ivGroupR1.setImageResource(R.drawable.indator_end_pre);
		ivGroupR2.setImageResource(R.drawable.indator_right_pre);
		bgGroupR.setBackgroundResource(R.drawable.memberflag_history_red_bg);
		// Clickable lets taps on the group reach onClick; the reset methods turn it off so that a
		// dimmed group ignores taps.
		layoutGroupR.setClickable(true);	
	}
	/**
	 *恢复R背景 
	 */
	private void resetGroupR(){
		tvGroupR2.setTextColor(this.getResources().getColor(R.color.gray));
		tvGroupR1.setTextColor(this.getResources().getColor(R.color.gray));
		tvGroupR3.setTextColor(this.getResources().getColor(R.color.gray));
		tvGroupR4.setTextColor(this.getResources().getColor(R.color.gray));
		ivGroupR1.setImageResource(R.drawable.indator_end_none);
		ivGroupR2.setImageResource(R.drawable.indator_right_none);
		bgGroupR.setBackgroundResource(R.drawable.memberflag_history_gray_bg);
		// Unlike the P and Q resets, R's reset also stops clicks on its background view.
		bgGroupR.setClickable(false);
		layoutGroupR.setClickable(false);
	}
	/**
	 *设置Q背景 
	 */
	private void highlightGroupQ(){
		tvGroupQ2.setTextColor(this.getResources().getColor(
				R.color.grayDarker));
		tvGroupQ1.setTextColor(this.getResources()
				.getColor(R.color.grayDarker));
		tvGroupQ3.setTextColor(this.getResources()
				.getColor(R.color.grayDarker));
		tvGroupQ4.setTextColor(this.getResources()
				.getColor(R.color.grayDarker));
		ivGroupQ1.setImageResource(R.drawable.indator_center_pre);
		ivGroupQ2.setImageResource(R.drawable.indator_right_pre);
		bgGroupQ.setBackgroundResource(R.drawable.memberflag_history_red_bg);
		layoutGroupQ.setClickable(true);	
	}
	/**
	 *恢复Q背景 
	 */
	private void resetGroupQ(){
		tvGroupQ2.setTextColor(this.getResources().getColor(R.color.gray));
		tvGroupQ1.setTextColor(this.getResources().getColor(R.color.gray));
		tvGroupQ3.setTextColor(this.getResources().getColor(R.color.gray));
		tvGroupQ4.setTextColor(this.getResources().getColor(R.color.gray));
		ivGroupQ1.setImageResource(R.drawable.indator_center_none);
		ivGroupQ2.setImageResource(R.drawable.indator_right_none);
		bgGroupQ.setBackgroundResource(R.drawable.memberflag_history_gray_bg);
		layoutGroupQ.setClickable(false);	
	}
	/**
	 *设置P背景 
	 */
	private void highlightGroupP(){
		tvGroupP2.setTextColor(this.getResources().getColor(
				R.color.grayDarker));
		tvGroupP1.setTextColor(this.getResources().getColor(
				R.color.grayDarker));
		tvGroupP3.setTextColor(this.getResources().getColor(
				R.color.grayDarker));
		tvGroupP4.setTextColor(this.getResources().getColor(
				R.color.grayDarker));
		ivGroupP1.setImageResource(R.drawable.indator_left_pre);
		ivGroupP2.setImageResource(R.drawable.indator_right_pre);
		bgGroupP.setBackgroundResource(R.drawable.memberflag_history_red_bg);
		layoutGroupP.setClickable(true);	
		// P is the only group whose frame is also kept unfocusable, both when highlighted and when
		// reset.
		layoutGroupP.setFocusable(false);	
	}
	/**
	 *恢复P背景 
	 */
	private void resetGroupP(){
		tvGroupP2.setTextColor(this.getResources().getColor(R.color.gray));
		tvGroupP1.setTextColor(this.getResources().getColor(R.color.gray));
		tvGroupP3.setTextColor(this.getResources().getColor(R.color.gray));
		tvGroupP4.setTextColor(this.getResources().getColor(R.color.gray));
		ivGroupP1.setImageResource(R.drawable.indator_left_none);
		ivGroupP2.setImageResource(R.drawable.indator_right_none);
		bgGroupP.setBackgroundResource(R.drawable.memberflag_history_gray_bg);
		layoutGroupP.setClickable(false);	
		layoutGroupP.setFocusable(false);	
	}
	/** 设置为母亲模式并读取保存的体重 */
	@Override
	protected final void initView() {
		Config.isHuaiBao = 0;//设置当前为母亲模式
		weight = config.getEnterWeight();//取到保存孕妇体重的值
	}
	/** 初始化标题栏 */
	@Override
	protected final void initData() {
		TitleBarHelper.showLeftButton(this, R.drawable.mine_return)
				.setOnClickListener(new WeightModeBackListener(this));
		TitleBarHelper.setTitle(this, R.string.mode_hunheng);
	}
	/** 初始化控件和监听器 */
	@Override
	protected final void initListener() {
		// Loaded from the app assets; the font is applied in bold to the third and fourth text
		// view of each group.
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/Champagne_Limousines.ttf");
		// 找到Title和Indictor布局对象
		tvGroupP1 = (TextView) this
				.findViewById(R.id.tv_weightmode_group_p_title1);
		tvGroupQ1 = (TextView) this
				.findViewById(R.id.tv_weightmode_group_q_title1);
		tvGroupR1 = (TextView) this
				.findViewById(R.id.tv_weightmode_group_r_title1);

		tvGroupP3 = (TextView) this
				.findViewById(R.id.tv_weightmode_group_p_title3);
		tvGroupP3.setTypeface(typeface, Typeface.BOLD);
		tvGroupQ3 = (TextView) this
				.findViewById(R.id.tv_weightmode_group_q_title3);
		tvGroupQ3.setTypeface(typeface, Typeface.BOLD);
		tvGroupR3 = (TextView) this
				.findViewById(R.id.tv_weightmode_group_r_title3);
		tvGroupR3.setTypeface(typeface, Typeface.BOLD);

		ivGroupP1 = (ImageView) this
				.findViewById(R.id.iv_weightmode_indicator__p_right);
		ivGroupQ1 = (ImageView) this
				.findViewById(R.id.iv_weightmode_indicator__q_right);
		ivGroupR1 = (ImageView) this
				.findViewById(R.id.iv_weightmode_indicator__r_right);

		ivGroupP2 = (ImageView) this
				.findViewById(R.id.iv_weightmode_indicator__p_right_img);
		ivGroupQ2 = (ImageView) this
				.findViewById(R.id.iv_weightmode_indicator_q_right_img);
		ivGroupR2 = (ImageView) this
				.findViewById(R.id.iv_weightmode_indicator_r_right_img);

		bgGroupP = (TextView) this
				.findViewById(R.id.tv_weightmode_group_p_outer_bg);
		bgGroupQ = (TextView) this
				.findViewById(R.id.tv_weightmode_group_q_outer_bg);
		bgGroupR = (TextView) this
				.findViewById(R.id.tv_weightmode_group_r_outer_bg);
		
		// These three frames carry the ids that onClick switches on: frame for P, frame01 for Q
		// and frame02 for R.
		layoutGroupP = (LinearLayout) findViewById(R.id.ll_weightmode_frame);
		layoutGroupQ = (LinearLayout) findViewById(R.id.ll_weightmode_frame01);
		layoutGroupR = (LinearLayout) findViewById(R.id.ll_weightmode_frame02);
		
		tvGroupP4=(TextView) this
				.findViewById(R.id.tv_weightmode_group_p_content);
		tvGroupQ4=(TextView) this
				.findViewById(R.id.tv_weightmode_group_q_content);
		tvGroupR4=(TextView) this
				.findViewById(R.id.tv_weightmode_group_r_content);
		
		tvGroupP2=(TextView) this
				.findViewById(R.id.tv_weightmode_group_p_title2);
		tvGroupQ2=(TextView) this
				.findViewById(R.id.tv_weightmode_group_q_title2);
		tvGroupR2=(TextView) this
				.findViewById(R.id.tv_weightmode_group_r_title2);
			
		tvGroupR4.setTypeface(typeface, Typeface.BOLD);
		tvGroupQ4.setTypeface(typeface, Typeface.BOLD);
		tvGroupP4.setTypeface(typeface, Typeface.BOLD);
		
		// setOnClickListener also makes each frame clickable, so these calls must come before the
		// range checks in onCreate, whose reset calls turn clicking off again.
		layoutGroupP.setOnClickListener(this);
		layoutGroupQ.setOnClickListener(this);
		layoutGroupR.setOnClickListener(this);
		
		String unit=SharedPrefsUtil.getWeightUnit(context);
		String weightText;
		// The saved preference picks the unit: imperial converts the kilogram weight with kgToLb
		// and appends lb, and any other value keeps kilograms.
		if (unit.equals(Config.WEIGHT_UNIT_IMPERIAL)) {
			weightText= String.valueOf(UnitConverter.kgToLb(weight)) + "lb";
		} else {
			weightText =weight+ "kg";
		}
		Spannable weightDisplay = new SpannableString(weightText);
		// The last four characters are drawn at 70% size: for "55.5kg" that is ".5kg".
		weightDisplay.setSpan(new RelativeSizeSpan(0.7f),
				weightDisplay.length() - 4, weightDisplay.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// One Spannable object is shared by all three group titles.
		tvGroupP3.setText(weightDisplay);
		tvGroupQ3.setText(weightDisplay);
		tvGroupR3.setText(weightDisplay);
		
	}

	@Override
	public void onBackPressed() {
		// After the normal back handling, the same shared flags as in onDestroy are reset, so both
		// ways out leave Config in the same state.
		super.onBackPressed();
		Log.v("WMA::混成模式已销毁", "back返回");
		Config.needRefresh=true;
		Config.isMixMode=false;
		Config.modeIndex=0;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/* 宝宝模式 */
		case R.id.ll_weightmode_frame:
			Config.isHuaiBao=0;
			openActivity(BabySelectActivity.class,false);
			break;
		/* 正常模式 */
		case R.id.ll_weightmode_frame01:
			//条件1:如果这种状态表示从怀抱时 切换过来 就要记录这次的Enter值相当于从怀抱时返回
			if (Config.isHuaiBao==1) {//如果是怀抱模式的话要使用Config.enterWeight来更新用户最新的输入
				Log.i("Ac::WM::onClick","从怀抱模式切换到母亲模式！  setEnterWeight:  "+Config.enterWeight);
				// Because initView sets isHuaiBao to 0 on every create, it is 1 here after an R
				// click made while this activity stayed alive, or if another screen set it; the
				// weight kept in Config.enterWeight is then written back to config.
				config.setEnterWeight(Config.enterWeight);
			}
			Config.isHuaiBao=0;//恢复isHuaibao为假
			openActivityWithExtra(ResultActivity.class, "flag", 2, false);
			break;
		/* 怀抱模式 */	
		case R.id.ll_weightmode_frame02:
			//如果是从怀抱模式切换过来 就恢复输入时的值
			if (Config.isHuaiBao==1) {
				Log.i("Ac::WM::onClick", "从怀抱模式切换到怀抱模式恢复输入时的值！  setEnterWeight:  "+Config.enterWeight);
				// Same restore as the Q branch; it runs before the new snapshot below, so the
				// snapshot reads the restored weight.
				config.setEnterWeight(Config.enterWeight);
			}
			Config.isHuaiBao=1;//设置怀抱状态的判断条件
			// This snapshot in the static Config.enterWeight is what a later Q or R click writes
			// back.
			Config.enterWeight=config.getEnterWeight();//更新这次的Weight所谓相当于从性怀抱模式那进来
			Log.e("Ac::WEMo", "Config.isHuaiBao"+Config.isHuaiBao);
			openActivityWithExtra(MotherWeightActivity.class,"embraceweight", 3, false);
			break;
		}
	}
	/** 初始化界面 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must run first so that weight is set, and initListener must run before the
		// range checks because the highlight and reset methods use the views it finds.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weight_mode);
		initView();
		initData();
		initListener();
		//过滤出桥段选择出哪段所在的阶段
		boolean onlyP=2.0f<=weight&weight<30.0f;
		// This is exact float equality: only a weight of exactly 30.0 reaches this case, while
		// 30.01 falls into the Q-only range.
		boolean pAndQ=weight==30.0f;
		boolean onlyQ=30.0f<weight&weight<32.0f;
		// The int 32 is widened to float, so this test is the same as 32.0f.
		boolean qAndR=32<=weight&weight<=150.0f;
		boolean onlyR=150.0f<weight&weight<=180.0f;
		if (onlyP) {
			highlightGroupP();
			resetGroupQ();
			resetGroupR();
		}else if(pAndQ){
			//介于两者之间 两个模式都高亮
			highlightGroupP();
			highlightGroupQ();
			resetGroupR();
		}else if(onlyQ){
			resetGroupP();
			highlightGroupQ();
			resetGroupR();
		}else if(qAndR){
			resetGroupP();
			highlightGroupQ();
			highlightGroupR();
		} else if (onlyR) {
			resetGroupP();
			resetGroupQ();
			highlightGroupR();
		} else {
			// Weights below 2.0 or above 180.0, and NaN, leave every group dimmed and unclickable.
			resetGroupP();
			resetGroupQ();
			resetGroupR();
		}
	}
	/** 销毁界面时重置混合模式状态 */
	@Override
    protected void onDestroy() {
		// This runs on any destruction, including after onBackPressed, so the flags may be reset
		// twice to the same values.
		super.onDestroy();
		Config.needRefresh=true;
		Config.isMixMode=false;
		Config.modeIndex=0;
		Log.v("WMA::混成模式已销毁", "");
	}
	

}
