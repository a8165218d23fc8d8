/*
 * Shows one family member's weight, height or BMI history as a chart with a record list, for a
 * mother or a baby as the launching intent says. initView loads the records and the status flags,
 * and the other init methods bind the views. refreshChart runs for the default two-week span and
 * whenever a period radio is checked; it sets the start-date label, the axis limits, their three
 * labels and the reference curves. A baby's limits and bands come from the P97/P3 and P75/P25 rows
 * of a growth table at the baby's age in days. A pregnant mother's band comes from estimateWeight,
 * and a postnatal mother's limits come from BMI bounds at her height. Fields such as type,
 * isMother, isPregnant and gestationDays are shared state, so initView must run before the other
 * methods.
 */
package com.garberia.babyscale.setting;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garberia.babyscale.R;
import com.garberia.babyscale.other.ChartView;
import com.garberia.babyscale.setting.adapter.BabyDataAdapter;
import com.garberia.babyscale.setting.adapter.BodyRecordAdapter;
import com.garberia.babyscale.setting.animation.FlipListener;
import com.garberia.babyscale.setting.animation.Rotate3dAnimation;
import com.garberia.util.AvatarLoader;
import com.garberia.util.ChartDataUtil;
import com.garberia.util.Config;
import com.garberia.util.DateUtil;
import com.garberia.util.DayCounter;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.UnitUtil;
import com.garberia.util.WeightConverter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.BodyDB;
import com.garberia.util.entity.Family;
import com.garberia.util.ui.TitleBarHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Also serves as the listener for the period RadioGroup; the checked id picks the span in days
 * that is passed to refreshChart.
 */
public class RecordActivity extends MyActivity implements RadioGroup.OnCheckedChangeListener {
	
	/** 曲线用的身体记录的List */
	private List bodyDbList;
	/**
	 * Every record of a mother, handed to BodyRecordAdapter; it is filled only on the mother path
	 * of initView.
	 */
	List motherBodyList;
	/**
	 * Every record of a baby, handed to BabyDataAdapter; it is filled only on the baby path of
	 * initView.
	 */
	List babyBodyList;
	/** 记录 */
	float[][] recordPoints;

	private ListView babyListView;

	private ListView motherListView;
	/** 与之对应的身体记录List的适配器 */
	private BabyDataAdapter babyListAdapter;

	private BodyRecordAdapter motherListAdapter;

	/**外、内曲线**/
	float[][] outerCurve;
	/**
	 * Holds the P75/P25 band for babies. outerCurve holds the P97/P3 band for babies or the merged
	 * pregnancy band for a pregnant mother.
	 */
	float[][] innerCurve;
	/**判断是否为孕母**/
	boolean isMother;
	/**年龄**/
	private String birthDateText;
	/** 出生至今的天数 */
	private int ageDays;
	/** 宝宝位置的线图视图 */
	private ChartView chartView;
	/** 写数字的视图 */
	private TextView upperValueView,middleValueView,lowerValueView,nameView,stateView,dateView,todayDateView;
	private TextView motherWeightUnitView,babyHeightUnitView,babyWeightUnitView;
	int flipState = -1;

	private ImageView avatarView;
	/** 上面的RadioGroup，切换线的显示和隐藏 */
	private RadioGroup rangeGroup;
	/** 周最关心切换开关 **/
	private RadioButton rangeButton1,rangeButton2,rangeButton3,rangeButton4,rangeButton5;
	/** 上下限值 */
	private float upperLimit,lowerLimit;
	/** 健康曲线类型 */
	private String curveKey;
	/** 选中的时间周期 */
	private int selectedPeriod;
	/** 时间周期的标签 */
	private String[] periodLabels = { "2周", "4周", "12周", "24周", "40周", "2周",
			"1月", "3月", "6月", "1年" };
	ViewFlipper viewFlipper;
	View flipperSideView  ;
	View babyView;
	View motherView;
	/** 曲线类型：1体重，2身高，3BMI */
	private int type;
	/** 是否是男宝宝 */
	private boolean isMale;
	/**是否为双胞胎**/
	private boolean isTwins;
	/**是否为年幼孕母**/
	private boolean isYoungMother;
/**
 * isPregnant判断是否是孕母，怀孕即true，产后为false
 */
	private boolean isPregnant;
	/** 孕天数 */
	private int gestationDays;
	/**假如是产后，则为产后天数**/
	private int postnatalDays;
	private float preWeight;

	/**
	 * 估算孕期体重
	 * @param gestation 怀孕天数
	 */
	private float estimateWeight(int gestation, int phase) {
		// attitude comes from isTwins and isYoungMother: 1 for single and young, 2 for single
		// otherwise, 3 for twins otherwise, 4 for twins and young. Together with stature and phase
		// it selects the per-period values.
		int attitude;
		if (isTwins) {
			if (isYoungMother) {
				attitude = 4;
			} else {
				attitude = 3;
			}
		} else {
			if (isYoungMother) {
				attitude = 1;
			} else {
				attitude = 2;
			}
		}
		// stature uses BMI from the family's stored height and weight: under 18.5 gives 1, under
		// 25 gives 2, under 30 gives 3, and 30 or more gives 4. Only a value that fails every
		// comparison, such as NaN, reaches 0.
		float bmi = WeightConverter.bmi(family.getHeight(), family.getWeight());
		int stature;
		if (bmi < 18.5) {
			stature = 1;
		} else if (bmi >= 18.5 && bmi < 25) {
			stature = 2;
		} else if (bmi >= 25 && bmi < 30) {
			stature = 3;
		} else if (bmi >= 30) {
			stature = 4;
		} else {
			stature = 0;
		}
		float[] weeks = gravidDao.getWeeklyValues(stature, attitude, phase);
		// BS_Gravid ends with the 21st two-week period (day 293); later days keep its gain.
		gestation = Math.min(gestation, 21 * 14 - 1);
		float estimate;
		float est = 0;
		// index counts the completed 14-day periods, and the loop sums their entries from weeks.
		// That sum is doubled below, and each day into the current period adds dayWeight/7.
		int index = gestation / 14;
		if (index > 0) {
			for (int i = 0; i < index; i++) {
				est = est + weeks[i];
			}
		}
		float dayWeight = gravidDao.getWeeklyValue(gestation, stature, attitude, phase);
		// Example: gestation 30 gives index 2 and remainder 2. With weeks[0]=0.5, weeks[1]=0.6,
		// dayWeight=0.7 and a stored weight of 55, the estimate is 55 + 1.1*2 + 0.1*2 = 57.4.
		estimate = family.getWeight() + est * 2 + (dayWeight / 7) * (gestation % 14);
		// Phase 1 is raised by 1 and phase 3 is lowered by 2, which widens the band between the
		// two curves; any other phase is returned as computed.
		if (phase == 1) {
			estimate += 1;
		} else if (phase == 3) {
			estimate -= 2;
		}
		return estimate;
	}
	
	/**
	 * 刷新折线
	 * 
	 * @param range
	 *            时间范围（天）
	 */
	private void refreshChart(final int range) {
		// 选择控件显示当前日期
		Date d = new Date();
		// Steps the calendar back by the span so dateView shows the chart's first day. The spans
		// 30, 90, 180 and 365 step by calendar months or a year rather than by days.
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		// Range must be one of the values the radio buttons set; any other value leaves the start
		// date at today.
		switch (range) {
		case 7 * 2:
			c.add(Calendar.WEEK_OF_YEAR, -2);
			break;
		case 7 * 4:
			c.add(Calendar.WEEK_OF_YEAR, -4);
			break;
		case 30:
			c.add(Calendar.MONTH, -1);
			break;
		case 7 * 12:
			c.add(Calendar.WEEK_OF_YEAR, -12);
			break;
		case 30 * 3:
			c.add(Calendar.MONTH, -3);
			break;
		case 30 * 6:
			c.add(Calendar.MONTH, -6);
			break;
		case 7 * 24:
			c.add(Calendar.WEEK_OF_YEAR, -24);
			break;
		case 7 * 40:
			c.add(Calendar.WEEK_OF_YEAR, -40);
			break;
		case 365:
			c.add(Calendar.YEAR, -1);
			break;
		}
		dateView.setText(DateUtil.formatShortDate(c.getTime()));
		
		// The x axis covers range days back from today; for a pregnant mother, updateCurve later
		// sets it to range − 1.
		chartView.setXRange(range);
		// 线图显示上下限（mob）
		if (isMother) {
			switch (type) {
			case 1:
				// 妈咪体重要特殊处理
				if (isPregnant) {
					// Upper is the phase-1 estimate for today. Lower is the phase-3 estimate at
					// the start of the span, clamped to day 0. Each is rounded and then moved out
					// by 1 more. Callers set selectedPeriod equal to range before calling.
					upperLimit = WeightConverter.round(estimateWeight(gestationDays, 1));
					lowerLimit = WeightConverter.round(estimateWeight(gestationDays < selectedPeriod ? 0 : gestationDays - selectedPeriod, 3));
					upperLimit = upperLimit + 1;
					lowerLimit = lowerLimit - 1;
				} else {
					// Postnatal limits are BMI 30 and 18 at her height (cm squared times 0.003 and
					// 0.0018); 162 cm gives 78.7 and 47.2.
					float maxTize = (float) (family.getHeight() * family.getHeight() * 0.003 );
					float minTize = (float) (family.getHeight() * family.getHeight() * 0.0018);
					upperLimit = WeightConverter.round(maxTize);
					lowerLimit = WeightConverter.round(minTize);
				}
				break;
			// Mothers have no height chart, so the limits keep whatever values they already had.
			case 2:
				// 妈咪没有身高
				break;
			case 3:
				// A mother's BMI axis is fixed at 18 to 30.
				upperLimit = 30;
				lowerLimit = 18;
				break;
			}
		} else {
			switch (type) {
			case 1:
				// Baby limits take the ceiling of P97 at today's age and the floor of P3 at the
				// age range days earlier; for example, age 100 with range 14 reads P3 at day 86.
				// If a lookup throws, the stack trace is printed and the earlier limits stay.
				if (!isMale) {
						try {
							upperLimit = (float) Math.ceil(pointDao
									.getGirlWfaPoint(
											DayCounter.toDays(family.getBirthday()))
											.getP97());
							
							lowerLimit = (float) Math.floor(pointDao
									.getGirlWfaPoint(
											DayCounter.toDays(family.getBirthday())
													- range).getP3());
						} catch (Exception e) {
							e.printStackTrace();
						}
				} else {
					try {
						upperLimit = (float) Math.ceil(pointDao
								.getBoyWfaPoint(
										DayCounter.toDays(family
												.getBirthday()))
										.getP97());
						lowerLimit = (float) Math.floor(pointDao
								.getBoyWfaPoint(
										DayCounter.toDays(family
												.getBirthday())
												- range).getP3());
					} catch (Exception e) {
						e
								.printStackTrace();
					}
				}
				
				break;
			case 2:
				if (!isMale) {
						try {
							upperLimit = (float) Math.ceil(pointDao
									.getGirlHfaPoint(
											DayCounter.toDays(family.getBirthday()))
											.getP97());
							lowerLimit = (float) Math.floor(pointDao
									.getGirlHfaPoint(
											DayCounter.toDays(family.getBirthday())
													- range).getP3());
						} catch (Exception e) {
							e.printStackTrace();
						}
				} else {
					try {
						upperLimit = (float) Math.ceil(pointDao
								.getBoyHfaPoint(
										DayCounter.toDays(family.getBirthday()))
										.getP97());
						lowerLimit = (float) Math.floor(pointDao.getBoyHfaPoint(
								DayCounter.toDays(family.getBirthday())
										- range).getP3());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 3:
				if (!isMale) {
					try {
						upperLimit = (float) Math.ceil(pointDao.getGirlBfaPoint(
								DayCounter.toDays(family.getBirthday()))
								.getP97());
						lowerLimit = (float) Math.floor(pointDao.getGirlBfaPoint(
								DayCounter.toDays(family.getBirthday())
										- range).getP3());
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						upperLimit = (float) Math.ceil(pointDao.getBoyBfaPoint(
								DayCounter.toDays(family.getBirthday()))
								.getP97());
						lowerLimit = (float) Math.floor(pointDao.getBoyBfaPoint(
								DayCounter.toDays(family.getBirthday())
										- range).getP3());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
		}

		// The chart always gets the limits in stored units; only the three text labels are
		// converted below.
		chartView.setMax(upperLimit);
		chartView.setMin(lowerLimit);
		// 写数字(mob)
		switch (type) {
		// The labels show the top, the bottom and the rounded midpoint. Weight and height are
		// converted to the user's unit, while BMI in case 3 is shown unconverted.
		case 1:
			float maxTize = UnitUtil.convertWeight(context, upperLimit);
			float minTize = UnitUtil.convertWeight(context, lowerLimit);
			upperValueView.setText(String.valueOf(maxTize));
			middleValueView.setText(String.valueOf(WeightConverter.round((maxTize + minTize) / 2)));
			lowerValueView.setText(String.valueOf(minTize));
			break;
		case 2:
			float maxHeight = UnitUtil.convertHeight(context, upperLimit);
			float  minHeight = UnitUtil.convertHeight(context, lowerLimit);
			upperValueView.setText(String.valueOf(maxHeight));
			middleValueView
					.setText(String.valueOf(WeightConverter.round((maxHeight+ minHeight) / 2)));
			lowerValueView.setText(String.valueOf(minHeight));
			break;
		case 3:
			upperValueView.setText(String.valueOf(upperLimit));
			middleValueView
					.setText(String.valueOf(WeightConverter.round((upperLimit + lowerLimit) / 2)));
			lowerValueView.setText(String.valueOf(lowerLimit));
			break;
		}
 
		// Pregnant mothers and babies get reference curves from updateCurve. A postnatal mother
		// gets only the limits, with the band area turned off.
		if (isMother) {
			// 妈咪
			if (isPregnant) {
				// 孕期
				updateCurve(range);
			} else {
				// 产后
				// 产后去掉外面的曲线
				chartView.setShowArea(false);
			}
		} else {
			// 宝宝
			// 外面曲线
			chartView.setShowArea(true);
			updateCurve(range);

		}
	}

	/** 以翻转动画切换宝宝和妈妈的视图 */
	static void applyRotation(RecordActivity activity, int position, float end) {
		// Rotates the flipper from 0 to end degrees about its centre for 500 ms with acceleration,
		// keeping the final state. FlipListener receives the view to show next: the mother view
		// for a mother, the baby view otherwise.
		float centerX = activity.viewFlipper.getWidth() / 2.0F;
		float centerY = activity.viewFlipper.getHeight() / 2.0F;
		Rotate3dAnimation rotation = new Rotate3dAnimation(0.0F, end, centerX, centerY, true);
		rotation.setDuration(500L);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		View nextView = activity.isMother ? activity.motherView : activity.babyView;
		rotation.setAnimationListener(new FlipListener(position, activity.viewFlipper, activity.flipperSideView, nextView));
		activity.viewFlipper.startAnimation(rotation);
	}

	/**
	 * 更新虚线曲线值
	 * 
	 * @param range
	 *            时间范围
	 */
	private void updateCurve(int range) {

		// 选择健康曲线类型
		switch (type) {
		// curveKey names the growth table by measure and gender: WFA for weight, HFA for height
		// and BFA for BMI, each in a GIRL and a BOY form. For a mother the key is set but not
		// used.
		case 1:
			if (!isMale) {
				
				curveKey = "BS_WFA_GIRL";
			} else {
				
				curveKey = "BS_WFA_BOY";
			}
			break;
		case 2:
			if (!isMale) {
			
				curveKey = "BS_HFA_GIRL";
			} else {
				
				curveKey = "BS_HFA_BOY";
			}
			break;
		case 3:
			if (!isMale) {
				
				curveKey = "BS_BFA_GIRL";
			} else {
				
				curveKey = "BS_BFA_BOY";
			}
			break;
		}

		// 判断是否为孕妈，或者宝宝
		// 如果是孕妈,且是待产状态，即需要显示参考虚线，以及加粗曲线
		if (isMother) {
		 if(isPregnant){	
					// max caps the point count at range and at gestationDays + 1, so no point
					// falls before day 0. Upper points run from x = max−1 down to 0, where x is
					// days before today and the value is the phase-1 estimate for that day.
					// Example: gestationDays 10 and range 14 give max 11, with x 10 at day 0 and x
					// 0 at day 10.
					int row = gestationDays;
					int max = range > row ? row + 1 : range;
					float[][] gestationGain = new float[max][2];
					for (int i = 0; i < gestationGain.length; i++) {
						gestationGain[i][0] = max - i - 1;
						gestationGain[i][1] = estimateWeight(row - max + i + 1, 1);
					}
					int gestaDays = gestationDays;
					// Lower points use the same count, but x rises from 0 (today), and each point
					// takes the phase-3 estimate one gestation day further back.
					int post = range > gestaDays ? gestaDays + 1 : range;
					float[][] postGain = new float[post][2];
					for (int i = 0; i < postGain.length; i++) {
						postGain[i][0] = i;
						postGain[i][1] = estimateWeight(gestaDays - i, 3);
					}

					// With gestationDays 0, no band is set and only a warning is logged, so the
					// chart keeps its earlier line data.
					if (gestationGain.length > 0 && postGain.length > 0 && gestationDays > 0) {		
						 chartView.setShowArea(true);		
						 chartView.hideCompare();		
						 // Replaces the x range set in refreshChart; range points are indexed 0 to
						 // range − 1.
						 chartView.setXRange(range-1);
						 outerCurve = WeightConverter.mergeCurves(gestationGain, postGain);		
						 chartView.setLineData(outerCurve);
					}else {		
						 Log.w("ChartAc::", "gravidaaWeightReverses::0000000000000");		
					}
		 }
		}else{
			//图1 外面的的参考线
			outerCurve= WeightConverter.toPairs(pointDao.queryCurve(curveKey, "P97",  ageDays - range, ageDays), pointDao.queryCurveRows(curveKey, "P3",  ageDays - range, ageDays));
			//图1 内部的参考线
		 innerCurve =WeightConverter.toPairs(pointDao.queryCurve(curveKey, "P75",  ageDays - range, ageDays), pointDao.queryCurveRows(curveKey, "P25", ageDays - range, ageDays));
			
		 // Both curves cover ages ageDays − range to ageDays in curveKey's table. outerCurve pairs
		 // the P97 and P3 rows, and innerCurve pairs the P75 and P25 rows and goes in as the
		 // compare data.
		 chartView.setLineData(outerCurve);					//设置显示数据包
		 chartView.setCompareData(innerCurve);
		}
	}

	/**
	 * 设置标题
	 */
	final void     refreshHeader() {
		// With flipState at −1 the title names the unit; otherwise the family name is shown.
		if(flipState == -1){
			// The title names the measure with its unit from the stored preferences; a unit value
			// matching neither constant leaves the title unchanged.
			switch (type) {
			case 1:
				if(SharedPrefsUtil.getWeightUnit(context).equals(Config.WEIGHT_UNIT_METRIC)){
					TitleBarHelper.setTitle(this,R.string.weight_G);
				}else if(SharedPrefsUtil.getWeightUnit(context).equals(Config.WEIGHT_UNIT_IMPERIAL)){
					TitleBarHelper.setTitle(this,R.string.weight_L);
				}
				break;
			case 2:
				if(SharedPrefsUtil.getHeightUnit(context).equals(Config.HEIGHT_UNIT_METRIC)){
				
					TitleBarHelper.setTitle(this,R.string.height_C);
				}else if(SharedPrefsUtil.getHeightUnit(context).equals(Config.HEIGHT_UNIT_IMPERIAL)){
					TitleBarHelper.setTitle(this,R.string.height_F);
				}
				break;
			case 3:
				TitleBarHelper.setTitle(this, R.string.bmi);
				break;
			}
		}else{
			((TextView)findViewById(R.id.record_history_tv_title_text)).setText(family.getName());
		}
	}

	/**
	 * 初始化曲线的上半部分：周期选择、头像、状态、上下限和曲线控件
	 */
	private void initHeader() {
		// header
		rangeGroup = (RadioGroup) findViewById(R.id.rg_period);
		rangeGroup.setOnCheckedChangeListener(this);
		rangeButton1 = (RadioButton) findViewById(R.id.rb_1);
		rangeButton2 = (RadioButton) findViewById(R.id.rb_2);
		rangeButton3 = (RadioButton) findViewById(R.id.rb_3);
		rangeButton4 = (RadioButton) findViewById(R.id.rb_4);
		rangeButton5 = (RadioButton) findViewById(R.id.rb_5);
		// A pregnant mother gets week spans from 2 to 40 weeks. Postnatal mothers and babies get 2
		// weeks up to 1 year, matching the day counts in onCheckedChanged.
		if (isPregnant) {
			rangeButton1.setText(periodLabels[0]);
			rangeButton2.setText(periodLabels[1]);
			rangeButton3.setText(periodLabels[2]);
			rangeButton4.setText(periodLabels[3]);
			rangeButton5.setText(periodLabels[4]);

		} else {
			rangeButton1.setText(periodLabels[5]);
			rangeButton2.setText(periodLabels[6]);
			rangeButton3.setText(periodLabels[7]);
			rangeButton4.setText(periodLabels[8]);
			rangeButton5.setText(periodLabels[9]);

		}
		avatarView = (ImageView) findViewById(R.id.iv_avatar);
		// 头像(mob)
		if (family.getAvatar().equals("")) {
			// With no stored avatar, a default icon is used: the mother icon, or one chosen by
			// baby gender 0 or 1. Any other gender sets no image.
			if (isMother) {
				avatarView.setImageResource(R.drawable.ico_morheader);
			} else {
				if (family.getGender() == 0) {
					avatarView.setImageResource(R.drawable.ico_babyheader);
				} else if (family.getGender() == 1) {
					avatarView.setImageResource(R.drawable.ico_boyheader);
				}

			}
		} else {
			// Otherwise the stored avatar path is loaded into a bitmap and wrapped as a drawable
			// with this activity's resources.
			Bitmap bm = AvatarLoader.loadImage(RecordActivity.this, family.getAvatar());
			BitmapDrawable b = new BitmapDrawable(getResources(), bm);
			avatarView.setImageDrawable(b);
		}

		nameView = (TextView) findViewById(R.id.tv_left_name1);
		nameView.setText(family.getName());
		stateView = (TextView) findViewById(R.id.tv_left_name2);
		// The status line shows the gestation or postnatal day count for a mother and the
		// formatted age for a baby.
		if (isMother) {
			if (isPregnant) {
				stateView.setText("怀孕第" + gestationDays + "天");
			} else {
				stateView.setText("产后第" + postnatalDays + "天");
			}
		} else {

			stateView.setText(birthDateText);
		}

		// 上下限值

		upperValueView = (TextView) findViewById(R.id.tv2);
		middleValueView = (TextView) findViewById(R.id.tv1);
		lowerValueView = (TextView) findViewById(R.id.tv0);
		// chartView receives recordPoints here, so initView must already have built them; the
		// limits and curves come later from refreshChart.
		chartView = (ChartView) findViewById(R.id.flat_chart_view_EX);
		//初始化标点数据列表
		chartView.setPointData(recordPoints);
		// 日期控件
		dateView = (TextView) findViewById(R.id.tv_date);
		// tv_date1 always shows today, while dateView shows the span start set in refreshChart.
		todayDateView = (TextView) findViewById(R.id.tv_date1);
		todayDateView.setText(DateUtil.formatShortDate(new Date()));
	}

	private void initBabyList() {

		babyWeightUnitView = (TextView) findViewById(R.id.tv_baby_weight_unit);
		// The unit labels follow the stored preferences; a value matching neither constant leaves
		// the layout's text.
		if(SharedPrefsUtil.getWeightUnit(context).equals(Config.WEIGHT_UNIT_METRIC)){
			babyWeightUnitView.setText(getString(R.string.weight_gram_cn));
		}else if(SharedPrefsUtil.getWeightUnit(context).equals(Config.WEIGHT_UNIT_IMPERIAL)){
			babyWeightUnitView.setText(getString(R.string.weight_pound_cn));
		}
		babyHeightUnitView = (TextView) findViewById(R.id.tv_baby_height_unit);
		if(SharedPrefsUtil.getHeightUnit(context).equals(Config.HEIGHT_UNIT_METRIC)){
			babyHeightUnitView.setText(getString(R.string.height_cm_cn));
		}else if(SharedPrefsUtil.getHeightUnit(context).equals(Config.HEIGHT_UNIT_IMPERIAL)){
			babyHeightUnitView.setText(getString(R.string.height_inches_cn));
		}
		babyListView = (ListView) findViewById(R.id.lv_baby);
		// babyListAdapter is built only on the baby path of initView.
		babyListView.setAdapter(babyListAdapter);
		babyListView.setOnItemClickListener(new RecordDetailClickListener(this));
	}

	private void initMotherList() {

		motherWeightUnitView = (TextView) findViewById(R.id.tv_mother_weight_unit);
		if(SharedPrefsUtil.getWeightUnit(context).equals(Config.WEIGHT_UNIT_METRIC)){
			motherWeightUnitView.setText(getString(R.string.weight_gram_cn));
		}else if(SharedPrefsUtil.getWeightUnit(context).equals(Config.WEIGHT_UNIT_IMPERIAL)){
			motherWeightUnitView.setText(getString(R.string.weight_pound_cn));
		}
		motherListView = (ListView) findViewById(R.id.lv_mother);
		// motherListAdapter is built only on the mother path of initView.
		motherListView.setAdapter(motherListAdapter);
		motherListView.setOnItemClickListener(new RecordHistoryClickListener(this));
	}

	// 默认选中两周
	private void selectDefaultPeriod() {
		// Two weeks is the first radio button in both label sets, so this method also handles
		// rb_1. Short spans show point values instead of a line.
		selectedPeriod = 7 * 2;
		refreshChart(selectedPeriod);

		// 默认选中两周，显示数值
		chartView.setShowPoints(true);
		chartView.setShowLine(false);
	}

	/** 读取家庭成员及其身体记录 */
	@Override
	protected final void initView() {
		
		bodyDbList = new ArrayList();
		motherBodyList = new ArrayList();
		babyBodyList = new ArrayList();
		// 基础数据

		family = (Family) getIntent().getExtras().getSerializable("family");

		// Like family above, type (1 weight, 2 height, 3 BMI) and ismother are read from the
		// launching intent's extras, which must be present.
		type = getIntent().getExtras().getInt("type");
		isMother = getIntent().getExtras().getBoolean("ismother");

		switch (type) {
		case 1:
			// 体重曲线,先创建身体记录，在建立算相同的时间点
				bodyDbList = bodyDao.findListByFamily(family.getFamilyId());
				
				float[] weight = ChartDataUtil.weightsOf(bodyDbList);
				
				// Each point is [days from the record date to today, value]. The loop assumes
				// weightsOf returns one value per record, in list order.
				recordPoints = new float[weight.length][2];
				
				for (int i = 0; i < bodyDbList.size(); i++) {
					recordPoints[i][0] = DayCounter.toDays(((BodyDB) bodyDbList.get(i)).getRecordDate(), DayCounter.today());
					recordPoints[i][1] = weight[i];
				}
			break;
		case 2:
			// 身高曲线，先创建身体记录，在建立算相同的时间点
		
				bodyDbList = bodyDao.findBriefByFamily(family.getFamilyId());
				// The height chart reads records through findBriefByFamily instead of
				// findListByFamily.
				float[] height = ChartDataUtil.heightsOf(bodyDbList);
				recordPoints = new float[height.length][2];
				for (int i = 0; i < bodyDbList.size(); i++) {
					recordPoints[i][0] = DayCounter.toDays(((BodyDB) bodyDbList.get(i)).getRecordDate(), DayCounter.today());
					recordPoints[i][1] = height[i];
				}
		
			break;
		case 3:
			// BMI，先创建身体记录，在建立算相同的时间点
		
				bodyDbList = bodyDao.findListByFamily(family.getFamilyId());
				float[] we = ChartDataUtil.weightsOf(bodyDbList);
				recordPoints = new float[we.length][2];
				for (int i = 0; i < bodyDbList.size(); i++) {
					recordPoints[i][0] = DayCounter.toDays(((BodyDB) bodyDbList.get(i)).getRecordDate(), DayCounter.today());
					recordPoints[i][1] = we[i];
				}
				// BMI points start out as weights. A mother's use her stored height for every
				// record; a baby's use the height of the record at the same index from
				// findBriefByFamily, so both lists must line up.
				if(isMother){
					for(int i = 0;i<we.length;i++){
						recordPoints[i][1]=WeightConverter.bmi(family.getHeight(), recordPoints[i][1]);
					}
				}else{
					bodyDbList = bodyDao.findBriefByFamily(family.getFamilyId());
					float[] hei = ChartDataUtil.heightsOf(bodyDbList);
					for(int i = 0;i<recordPoints.length;i++){
						recordPoints[i][1]=WeightConverter.bmi(hei[i], recordPoints[i][1]);
					}
				}
			break;
		}
		// 数据库
		if (isMother) {
			// 母亲信息
			mother = motherDao.findByFamilyId(family.getFamilyId());
			// 母亲的身体记录的List
			motherBodyList = bodyDao.findAllByFamily(family.getFamilyId());
			
			Log.e("Ac::RecordActivity", "motherBodyDBs.size" + motherBodyList.size());
			Log.e("Ac::RecordActivity", "motherBodyDBs"+ motherBodyList.toString());
			// 母亲记录与之对应的List的适配器
			motherListAdapter = new BodyRecordAdapter(motherBodyList, family,context);
			preWeight = family.getWeight();
			// Pregnant code 0 means pregnant, with days counted from LMP; code 1 means postnatal,
			// with days counted from childbirth. abs keeps the count non-negative, and any other
			// code keeps the earlier values.
			if (mother.getPregnant() == 0) {
				isPregnant = true;
				gestationDays = Math.abs(DateUtil.daysFromToday(mother.getLMP()));
			} else if (mother.getPregnant() == 1) {
				isPregnant = false;
				// 产后天数=当前时间-分娩时间
				postnatalDays = Math.abs(DateUtil.daysFromToday(mother.getChildBirth()));
			}

			// Twins code 0 sets isTwins and 1 clears it, while youngMother code 1 sets
			// isYoungMother and 0 clears it. Any other code keeps the previous flag.
			if (mother.getTwins() == 0) {
				isTwins = true;

			} else if (mother.getTwins() == 1) {
				isTwins = false;
			}
			if (mother.getYoungMother() == 1) {
				isYoungMother = true;
			} else if (mother.getYoungMother() == 0) {
				isYoungMother = false;
			}
		} else {
			// Gender 0 is a girl and 1 a boy; any other value keeps the previous isMale.
			if (family.getGender() == 0) {
				isMale = false;
			} else if (family.getGender() == 1) {
				isMale = true;
			}
			// 宝宝的身体记录的List
			babyBodyList = bodyDao.findAllByFamily(family.getFamilyId());
			
			
			Log.e("Ac::RecordActivity", "babyBodyDBs.size" + babyBodyList.size());
			Log.e("Ac::RecordActivity", "babyBodyDBs"+ babyBodyList.toString());
			babyListAdapter = new BabyDataAdapter(babyBodyList,context);
			// The age in days, not a date.
			ageDays=DayCounter.toDays(family.getBirthday());
			//生理年龄的具体格式
			birthDateText=DateUtil.formatAge(family.getBirthday());
		}
	}

	/** 标题栏的初始化 */
	@Override
	protected final void initData() {
		// refreshHeader reads type, so initView must have run first.
		refreshHeader();

		// The back button closes the screen through RecordCloseListener, and the right button
		// triggers RecordRotateListener.
		ImageButton closeButton = TitleBarHelper.showLeftButton(this, R.drawable.back_select);
		closeButton.setOnClickListener(new RecordCloseListener(this));
		ImageButton rotateButton = TitleBarHelper.showRightButton(this, R.drawable.history_right_change_selector);
		rotateButton.setOnClickListener(new RecordRotateListener(this));
	}

	/** 翻转视图的初始化 */
	@Override
	protected final void initListener() {

		// Only looks up the flipper and its two faces for applyRotation; no listeners are attached
		// here.
		viewFlipper = (ViewFlipper) findViewById(R.id.vf);
		flipperSideView =findViewById(R.id.v_flipper_side);
		babyView = findViewById(R.id.ll_baby);
		motherView = findViewById(R.id.ll_mother);
		
	}

	/*
	 * RadioGroup切换事件，分产前和产后
	 * 
	 * @see
	 * android.widget.RadioGroup.OnCheckedChangeListener#onCheckedChanged(android
	 * .widget.RadioGroup, int）
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 切换日期，刷新图
		switch (checkedId) {
		// For a pregnant mother, rb_2 to rb_5 give 28, 84, 168 and 280 days; otherwise they give
		// 30, 90, 180 and 365. The shorter spans show point values and rb_4 and rb_5 show a line.
		case R.id.rb_1:
			selectDefaultPeriod();
			break;
		case R.id.rb_2:
			if (isPregnant) {
				selectedPeriod = 7 * 4;
				refreshChart(selectedPeriod);
			} else {
				selectedPeriod = 30;
				refreshChart(selectedPeriod);
			}
			// 选中一个月在记录上显示数值
			chartView.setShowPoints(true);
			chartView.setShowLine(false);

			break;
		case R.id.rb_3:
			if (isPregnant) {
				selectedPeriod = 7 * 12;
				refreshChart(selectedPeriod);
			} else {
				selectedPeriod = 30 * 3;
				refreshChart(selectedPeriod);
			}
			// 选中三个月，在记录上显示数值
			chartView.setShowPoints(true);
			chartView.setShowLine(false);
			break;
		case R.id.rb_4:
			if (isPregnant) {
				selectedPeriod = 7 * 24;
				refreshChart(selectedPeriod);
			} else {
				selectedPeriod = 30 * 6;
				refreshChart(selectedPeriod);
			}
			// 选中六个月在记录上只显示线
			chartView.setShowPoints(false);
			chartView.setShowLine(true);
			break;
		case R.id.rb_5:
			if (isPregnant) {
				selectedPeriod = 7 * 40;
				refreshChart(selectedPeriod);
			} else {
				selectedPeriod = 365;
				refreshChart(selectedPeriod);
			}
			// 选中一年在记录上只显示线
			chartView.setShowPoints(false);
			chartView.setShowLine(true);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.myrecord_new);
		
		
		// The order matters: initView sets type, isMother and the records; initData uses type;
		// initHeader builds chartView and the value views; selectDefaultPeriod needs both.
		initView();
		
		initData();
		
		initListener();
		
		initHeader();
		// 宝宝列表
		initBabyList();
		// 妈妈列表
		initMotherList();
		// 默认为两周的周最关心
		selectDefaultPeriod();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 组件启动的状态，重新读取数据
	 */
	@Override
	protected void onResume() {
		// Runs after onCreate and on each return to the foreground, rebuilding the records, header
		// and lists from the database. The limits and curves keep their last refreshChart values,
		// while initHeader hands the chart the fresh recordPoints.
		super.onResume();
		Log.i("onResume::RecordActivity", "Reflash DB");
		this.initView();
		this.initListener();
		this.initHeader();
		// 宝宝列表
		this.initBabyList();
		// 妈妈列表
		this.initMotherList();
	}

}
