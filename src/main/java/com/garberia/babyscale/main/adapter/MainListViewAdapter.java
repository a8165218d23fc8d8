/*
 * Builds one row per family member for the home list, treating position 0 as the mother and later
 * positions as babies. The constructor preloads avatars and one BodyDB per member, kept in the
 * same order as families. Each getView call inflates a fresh row with weight, BMI and, for babies,
 * height pages. It fills their history charts, latest-value texts and MainLineView bars, and puts
 * the pages in a ListViewPager with indicator dots. The view fields are overwritten on every call,
 * so setNoDataVisible acts on the row being built. RecordClickListener writes isMother and
 * currentFamily on each tap.
 */
package com.garberia.babyscale.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.main.MyView.MainLineView;
import com.garberia.babyscale.other.AreaChartView;
import com.garberia.babyscale.other.ListViewPager;
import com.garberia.util.AvatarLoader;
import com.garberia.util.ChartDataUtil;
import com.garberia.util.Config;
import com.garberia.util.DateUtil;
import com.garberia.util.SharedPrefsUtil;
import com.garberia.util.UnitConverter;
import com.garberia.util.UnitUtil;
import com.garberia.util.growth.BodyDao;
import com.garberia.util.growth.PointDao;
import com.garberia.util.growth.standard.BodyDaoImpl;
import com.garberia.util.growth.standard.GrowthStandard;
import com.garberia.util.growth.standard.MotherDaoImpl;
import com.garberia.util.entity.BodyDB;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.Mother;
import com.garberia.util.entity.Point;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MainListViewAdapter
 * @Description: 首页ListView适配器
 */
public final class MainListViewAdapter extends BaseAdapter {

	/**
	 * Also used by RecordClickListener to start RecordActivity, where it is cast to Activity for
	 * the transition.
	 */
	Context context; // 上下文对象
	/**
	 * Holds Family objects; position 0 is read as the mother for the mother lookup, avatar and age
	 * text.
	 */
	private List families; // 家庭成员数据

	private LayoutInflater inflater; // 布局填充器
	private BodyDao bodyDBDao; // BodyDB数据表操作
	private BodyDaoImpl measurementDao; // 测量记录数据表操作类
	/**
	 * Parallel to families by index. A new BodyDB() fills the slot when a member has no record,
	 * and getView treats a null getBodyID() as no data.
	 */
	private List bodyDBs; // BodyDB表实体
	// 不同家庭成员的Bitmap缓存（mother，bady，baby）
	private BitmapDrawable[] avatars;

	private Typeface fontChampagne;
	/**
	 * This and the view fields below are reassigned in every getView call and refer to the row
	 * built last.
	 */
	private LinearLayout heightContainer, weightContainer, bmiContainer; // 身高、体重、BMI页面点击区域
	private LinearLayout heightLineContainer, weightLineContainer, bmiLineContainer; // 身高、体重、BMI实时百分比线形图表容器
	private TextView heightText, weightText, bmiText;
	private MainLineView weightLineView;
	private MainLineView heightLineView;
	private MainLineView bmiLineView;
	private AreaChartView bmiChart, heightChart, weightChart; // 折线图表控件
	private float[] heightData; // 身高纵坐标数据
	private float[] weightData; // 体重纵坐标数据
	private float[] bmiData; // BMI纵坐标数据
	private TextView heightDateText, bmiDateText, weightDateText;
	private View heightPage, weightPage, bmiPage;
	private List pageViews;
	private ImageView indicatorDot1, indicatorDot2, indicatorDot3;
	/**
	 * Replaced with a new GrowthStandard in each girl branch of getChartPoint.
	 */
	private PointDao chartPointDao;
	private Mother mother;
	/**
	 * Package-private because RecordClickListener sets isMother and currentFamily when a record
	 * area is tapped.
	 */
	boolean isMother;
	Family currentFamily;

	/**
	 * @Title: MainListViewAdapter
	 * @Description:构造方法
	 */
	public MainListViewAdapter(Context context, List families) {

		this.context = context;
		this.families = families;
		// Applied to the weight, height and BMI value texts in getView.
		fontChampagne = Typeface.createFromAsset(context.getAssets(), "fonts/Champagne_Limousines.ttf");
		this.inflater = LayoutInflater.from(context); // 获取布局填充器
		this.bodyDBDao = new BodyDaoImpl(context); // 获取BodyDB数据表操作实例
		this.measurementDao = new BodyDaoImpl(context); // 获取操作实例
		// getView reads and writes this array by row position.
		this.avatars = AvatarLoader.loadAvatars(context, families); // 获取头像缓存
		Log.v("MAda::MainListviewAdapter", "bitmapDrawables的容量" + avatars.length);
       
		Log.v("DB", "families.size" + families.size() + "family" + families.toString());
		if (families != null) { // 如果家庭成员存在

			this.bodyDBs = new ArrayList();
			// One entry is added per member in the same order, so bodyDBs.get(position) belongs to
			// families.get(position).
			for (int i = 0; i < families.size(); i++) {
				BodyDB body = bodyDBDao.findBodyByFamilyId(((Family) families.get(i)).getFamilyId()); // 取得第i个家庭成员关联的BodyDB表中的记录
				if (body != null) { // 如果其关联的库存的BodyDB记录存在
					bodyDBs.add(body);
				} else {
					bodyDBs.add(new BodyDB());
				}
			}
		}
		// The mother is looked up by the first member's id. getView uses her for the pregnancy or
		// postpartum day count.
		mother = new MotherDaoImpl(context).findByFamilyId(((Family) families.get(0)).getFamilyId());
		chartPointDao = new GrowthStandard(context);
		Log.v("DB", "bodyDBs.size" + bodyDBs.size());

	}

	/**
	 * @Title: getChartPoint
	 * @Description: 从数据库中获取图表点集合
	 * @param chartType 1：体重，2：身高，3：BMI
	 * @param family
	 * @return
	 */
	private Point getChartPoint(int chartType, Family family) {
		// An empty Point is returned when the age is over 1857 days, the gender is not 1 (male) or
		// 0 (female), or chartType is not 1 to 3.
		Point mPoint = new Point();
		int gender = family.getGender();
		// Age is the absolute day count from the birthday. For example, a boy aged 400 days with
		// chartType 1 calls getBoyWfaPoint(400).
		if (Math.abs(DateUtil.daysFromToday(family.getBirthday())) >= 0 && Math.abs(DateUtil.daysFromToday(family.getBirthday())) <= 1857) {
			if (gender == 1) {
				switch (chartType) {
				case 1:
					mPoint = chartPointDao.getBoyWfaPoint(Math.abs(DateUtil.daysFromToday(family.getBirthday())));
					break;
				case 2:
					mPoint = chartPointDao.getBoyHfaPoint(Math.abs(DateUtil.daysFromToday(family.getBirthday())));
					break;
				case 3:
					mPoint = chartPointDao.getBoyBfaPoint(Math.abs(DateUtil.daysFromToday(family.getBirthday())));
					break;
				}

			} else if (gender == 0) {
				// The girl branches build a new GrowthStandard before each lookup and keep it in
				// chartPointDao.
				switch (chartType) {
				case 1:
					chartPointDao = new GrowthStandard(context);
					mPoint = chartPointDao.getGirlWfaPoint(Math.abs(DateUtil.daysFromToday(family.getBirthday())));
					break;
				case 2:
					chartPointDao = new GrowthStandard(context);
					mPoint = chartPointDao.getGirlHfaPoint(Math.abs(DateUtil.daysFromToday(family.getBirthday())));
					break;
				case 3:
					chartPointDao = new GrowthStandard(context);
					mPoint = chartPointDao.getGirlBfaPoint(Math.abs(DateUtil.daysFromToday(family.getBirthday())));
					break;
				}
			}
		}

		return mPoint;
	}

	/**
	 * @Title: highlightIndicator
	 * @Description: 根据Tab页索引高亮显示指定索引标签
	 */
	public static void highlightIndicator(int index, ImageView[] indicators) {
		// All three dots are reset first so only indicators[index] stays highlighted. The array
		// needs at least three entries, and index must be 0 to 2.
		for (int i = 0; i <= 2; i++) {
			indicators[i].setBackgroundResource(R.drawable.page);
		}
		indicators[index].setBackgroundResource(R.drawable.page_on);
	}

	/**
	 * @Title: setNoDataVisible
	 * @Description: 设置“无家庭成员记录”对应控件可视状况
	 * @param visibility : Boolean 是否显示无数据提示
	 */
	private void setNoDataVisible(Boolean visibility) {
		// true hides the charts and bars and shows prompt texts. false only makes them visible
		// again and leaves the texts for getView to fill. Both act on the view fields, so getView
		// calls this only after looking them up.
		if (visibility) {
			bmiChart.setVisibility(View.INVISIBLE);
			heightChart.setVisibility(View.INVISIBLE);
			weightChart.setVisibility(View.INVISIBLE);

			heightLineContainer.setVisibility(View.INVISIBLE);
			weightLineContainer.setVisibility(View.INVISIBLE);
			bmiLineContainer.setVisibility(View.INVISIBLE);
			heightText.setText(context.getString(R.string.main_exam_prompt));

			weightText.setText(context.getString(R.string.main_exam_prompt));
			bmiText.setText(context.getString(R.string.main_exam_prompt));
			weightDateText.setText(context.getString(R.string.main_exam_date_prompt));
			heightDateText.setText(context.getString(R.string.main_exam_date_prompt));
			bmiDateText.setText(context.getString(R.string.main_exam_date_prompt));

		} else {
			bmiChart.setVisibility(View.VISIBLE);
			heightChart.setVisibility(View.VISIBLE);
			weightChart.setVisibility(View.VISIBLE);
			heightLineContainer.setVisibility(View.VISIBLE);
			weightLineContainer.setVisibility(View.VISIBLE);
			bmiLineContainer.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * @Title: getFamily
	 * @Description:获取第i个家庭成员数据
	 * @param position
	 * @return
	 */
	public final Family getFamily(int position) {
		Family family = null;
		// Returns null for an empty list. For a non-empty list, an out-of-range position makes
		// List.get throw.
		if (families.size() > 0) {
			family = (Family) families.get(position);
		}
		return family;
	}

	@Override
	public final int getCount() { // 获取条目数量

		return families.size();
	}

	@Override
	public final Object getItem(int position) { // 获取条目的项目

		return families.get(position);
	}

	@Override
	public final long getItemId(int position) { // 获取条目项目的ID

		// The row position doubles as the id.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// Each call inflates a new row and new pages; convertView is not reused.
		ItemViewHolder itemView = new ItemViewHolder(this); // 创建一个条目控件集合类
		View view = inflater.inflate(R.layout.main_list_item, null);// 填充列表项布局
		itemView.avatarView = (ImageView) view.findViewById(R.id.main_item_avatar);// 头像
		itemView.ageText = (TextView) view.findViewById(R.id.main_item_age); // 年龄
		itemView.nameText = (TextView) view.findViewById(R.id.main_item_name); // 名字

		heightPage = inflater.inflate(R.layout.main_items_page_height, null);
		weightPage = inflater.inflate(R.layout.main_items_page_weight, null);
		bmiPage = inflater.inflate(R.layout.main_items_page_bmi, null);

		// Sets the shared currentFamily to this row's member; a later tap may overwrite it through
		// RecordClickListener.
		currentFamily = getFamily(position);

		// Default avatars are the mother's for position 0, otherwise the boy's for gender 1 and
		// the girl's for gender 0. Any other gender value leaves the slot null.
		if (avatars[position] == null) { // 如果第i项的头像为空（数据库中未建立）
			if (position == 0) { // 0：妈妈，其余：宝宝
				avatars[position] = (BitmapDrawable) context.getResources().getDrawable(R.drawable.header_mum); // 设置妈妈头像
			} else {
				if (currentFamily.getGender() == 1) {
					avatars[position] = (BitmapDrawable) context.getResources().getDrawable(R.drawable.header_boy); // 设置男宝宝头像
				} else if (currentFamily.getGender() == 0) {
					avatars[position] = (BitmapDrawable) context.getResources().getDrawable(R.drawable.header_girl); // 设置女宝宝头像
				}
			}

		}

		itemView.avatarView.setImageDrawable(avatars[position]); // 填充头像
		itemView.nameText.setText(currentFamily.getName()); // 填充名字
		if (position != 0) {
			String ageContent = DateUtil.formatAge(currentFamily.getBirthday());
			itemView.ageText.setText(ageContent); // 填充宝宝年龄
		} else {
			// Pregnant 0 counts days since LMP and 1 counts days since childbirth. Any other value
			// leaves the age text as inflated.
			if (mother.getPregnant() == 0) {
				itemView.ageText.setText("怀孕第" + Math.abs(DateUtil.daysFromToday(mother.getLMP())) + "天");
			} else if (mother.getPregnant() == 1) {
				itemView.ageText.setText("产后第" + Math.abs(DateUtil.daysFromToday(mother.getChildBirth())) + "天");
			}
		}

		ListViewPager page = (ListViewPager) view.findViewById(R.id.main_viewpager);
		bmiChart = (AreaChartView) bmiPage.findViewById(R.id.main_item_bmi_chart);
		heightChart = (AreaChartView) heightPage.findViewById(R.id.main_item_height_chart);
		weightChart = (AreaChartView) weightPage.findViewById(R.id.main_item_weight_chart);

		// Only babies get a height series; the mother's pager has no height page.
		if (position != 0) { // 身高折线数据是宝宝的（妈妈无身高测量）
			heightData = ChartDataUtil.toHeightArray(measurementDao.findAllByFamily(currentFamily.getFamilyId()));
			heightChart.setValues(heightData);
			if (heightData.length != 0) {
				// The chart top is the largest value plus 5, so a maximum of 80 gives 85. For an
				// empty series the maximum is not set here.
				heightChart.setMaxValue(UnitConverter.getMax(heightData) + 5);
			}
		}

		weightData = ChartDataUtil.toWeightArray(measurementDao.findAllByFamily(currentFamily.getFamilyId()));
		weightChart.setValues(weightData);
		if (weightData.length != 0) {
			weightChart.setMaxValue(UnitConverter.getMax(weightData) + 5);
		}
		// One BMI per weight point. The mother's use her fixed family height, and babies pair
		// heightData[i] with weightData[i], so both series must have the same length.
		bmiData = new float[weightData.length];
		if (position == 0) {

			for (int i = 0; i < bmiData.length; i++) {
				bmiData[i] = UnitConverter.calculateBmi(currentFamily.getHeight(), weightData[i]);
			}
		} else if (position != 0) {

			for (int i = 0; i < bmiData.length; i++) {
				bmiData[i] = UnitConverter.calculateBmi(heightData[i], weightData[i]);
			}
		}
		bmiChart.setValues(bmiData);
		if (bmiData.length != 0) {
			bmiChart.setMaxValue(UnitConverter.getMax(bmiData) + 5);
		}

		// These lookups must come before setNoDataVisible and the text filling below, which use
		// these fields.
		heightContainer = (LinearLayout) heightPage.findViewById(R.id.heightContainer);
		weightContainer = (LinearLayout) weightPage.findViewById(R.id.weightContainer);
		bmiContainer = (LinearLayout) bmiPage.findViewById(R.id.bmiContainer);
		heightLineContainer = (LinearLayout) heightPage.findViewById(R.id.height_lineView_container);
		weightLineContainer = (LinearLayout) weightPage.findViewById(R.id.weight_lineView_container);
		bmiLineContainer = (LinearLayout) bmiPage.findViewById(R.id.bmi_lineView_container);
		heightText = (TextView) heightPage.findViewById(R.id.heightText);
		weightText = (TextView) weightPage.findViewById(R.id.weightText);
		weightText.setTypeface(fontChampagne);
		heightText.setTypeface(fontChampagne);
		bmiText = (TextView) bmiPage.findViewById(R.id.bmiText);
		bmiText.setTypeface(fontChampagne);
		heightDateText = (TextView) heightPage.findViewById(R.id.height_date_text);
		bmiDateText = (TextView) bmiPage.findViewById(R.id.bmi_date_text);
		weightDateText = (TextView) weightPage.findViewById(R.id.weight_date_text);

		if (((BodyDB) bodyDBs.get(position)).getBodyID() != null) { // 如果此条目关联的家庭表的身体表不为空
			setNoDataVisible(false);// 设置无数据（TextView和Button）不可见
			// In imperial mode the stored weight is converted from kilograms to pounds before
			// rounding.
			if (SharedPrefsUtil.getWeightUnit(context).equals(Config.WEIGHT_UNIT_IMPERIAL)) { // 英镑
				String content = String.valueOf(UnitConverter.round(UnitConverter.kgToLb(((BodyDB) bodyDBs.get(position)).getWeight())));
				content += "lb";
				Spannable ss = new SpannableString(content);
				// The last four characters, unit included, are drawn at 70% size, so "12.5kg"
				// shrinks ".5kg". The text needs at least four characters for setSpan to accept
				// the range.
				ss.setSpan(new RelativeSizeSpan(0.7f), content.length() - 4, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				weightText.setText(ss);
			} else {
				String content = String.valueOf(UnitConverter.round(((BodyDB) bodyDBs.get(position)).getWeight()));
				content += "kg";
				Spannable ss = new SpannableString(content);
				ss.setSpan(new RelativeSizeSpan(0.7f), content.length() - 4, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				weightText.setText(ss);
			}
			weightDateText.setText((DateUtil.formatRelativeTime(context, ((BodyDB) bodyDBs.get(position)).getRecordDate())));

			String bmi;
			if (position == 0) {
				// For example, weight 60 and height 160 give 600000 / 25600 = 23.4375, shown as
				// 23.4. pHeight must be non-zero, because 0 makes the quotient infinite or NaN,
				// which new BigDecimal rejects with NumberFormatException.
				int pHeight = currentFamily.getHeight();
				// 妈妈的BMI按家庭成员身高计算，保留一位小数
				Float rest = new Float(((BodyDB) bodyDBs.get(position)).getWeight() * 10000.0f / (pHeight * pHeight));
				BigDecimal bd = new BigDecimal(rest);
				Float rest2 = bd.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
				bmi = String.valueOf(rest2);
			} else {
				bmi = "" + UnitConverter.calculateBmi(((BodyDB) bodyDBs.get(position)).getHeight(), ((BodyDB) bodyDBs.get(position)).getWeight()); // BMI
			}
			Spannable bmiSS = new SpannableString(bmi);
			// Only the last two characters shrink, so "23.4" shrinks ".4".
			bmiSS.setSpan(new RelativeSizeSpan(0.7f), bmi.length() - 2, bmi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			bmiText.setText(bmiSS);
			bmiDateText.setText(String.valueOf(DateUtil.formatRelativeTime(context, ((BodyDB) bodyDBs.get(position)).getRecordDate())) + "");
			if (position != 0) {
				// Height is converted to the chosen display unit and its label is appended before
				// the last four characters are shrunk.
				String height = String.valueOf(UnitUtil.convertHeight(context, ((BodyDB) bodyDBs.get(position)).getHeight()));
				height += UnitUtil.getHeightUnitLabel(context);
				Spannable spheightSS = new SpannableString(height);
				spheightSS.setSpan(new RelativeSizeSpan(0.7f), height.length() - 4, height.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				heightText.setText(spheightSS);
				heightDateText.setText(String.valueOf((DateUtil.formatRelativeTime(context, ((BodyDB) bodyDBs.get(position)).getRecordDate()))) + "");

				// Babies get three bars, each a new MainLineView placed after its container is
				// cleared. Height, weight and BMI are measured against the chart points for types
				// 2, 1 and 3 of the member's age and gender.
				heightLineView = new MainLineView(context);
				heightLineView.setPointProgressInt(getChartPoint(2, (Family) families.get(position)), ((BodyDB) bodyDBs.get(position)).getHeight());
				heightLineContainer.removeAllViews();
				heightLineContainer.addView(heightLineView);

				weightLineView = new MainLineView(context);
				weightLineView.setPointProgress(getChartPoint(1, (Family) families.get(position)), ((BodyDB) bodyDBs.get(position)).getWeight());
				weightLineContainer.removeAllViews();
				weightLineContainer.addView(weightLineView);
				bmiLineView = new MainLineView(context);
				bmiLineView.setPointProgress(getChartPoint(3, (Family) families.get(position)), UnitConverter.calculateBmi(((BodyDB) bodyDBs.get(position)).getHeight(), ((BodyDB) bodyDBs.get(position)).getWeight()).floatValue());
				bmiLineContainer.removeAllViews();
				bmiLineContainer.addView(bmiLineView);
			} else {

				// The mother gets no height bar. Both her BMI bar and her weight bar show her BMI
				// through setProgressValue, so a BMI of 21.5 puts the pointer in the middle.
				bmiLineView = new MainLineView(context);
				bmiLineView.setProgressValue(UnitConverter.calculateBmi(currentFamily.getHeight(), ((BodyDB) bodyDBs.get(position)).getWeight()));
				bmiLineContainer.removeAllViews();
				bmiLineContainer.addView(bmiLineView);
				weightLineView = new MainLineView(context);
				weightLineView.setProgressValue(UnitConverter.calculateBmi(currentFamily.getHeight(), ((BodyDB) bodyDBs.get(position)).getWeight()));
				weightLineContainer.removeAllViews();
				weightLineContainer.addView(weightLineView);
			}
		} else {
			setNoDataVisible(true);// 设置无数据（TextView和Button）可见

		}

		// RecordClickListener reads this tag to find which member was tapped.
		heightContainer.setTag(position);
		weightContainer.setTag(position);
		bmiContainer.setTag(position);

		// The types match getChartPoint: weight uses the default 1, height uses 2 and BMI uses 3.
		weightContainer.setOnClickListener(new RecordClickListener(this));
		heightContainer.setOnClickListener(new RecordClickListener(this, 2));
		bmiContainer.setOnClickListener(new RecordClickListener(this, 3));
		indicatorDot1 = (ImageView) view.findViewById(R.id.horizontal_line);
		indicatorDot2 = (ImageView) view.findViewById(R.id.horizontal_line1);
		indicatorDot3 = (ImageView) view.findViewById(R.id.horizontal_line2);
		// The page order is weight, BMI, then height for babies. The mother has two pages, so the
		// third dot is hidden.
		pageViews = new ArrayList();
		pageViews.add(weightPage);
		pageViews.add(bmiPage);
		if (position != 0) {
			pageViews.add(heightPage);
			indicatorDot3.setVisibility(View.VISIBLE);
		} else {
			indicatorDot3.setVisibility(View.GONE);
		}

		page.setAdapter(new ViewPagerAdapter(pageViews));

		ImageView[] dots = { indicatorDot1, indicatorDot2, indicatorDot3 };
		page.setIndicators(dots);

		// A tag on the pager, if present, must be a String holding the page index to restore;
		// otherwise the first page is shown.
		if (page.getTag() != null) {
			page.selectIndicator(Integer.valueOf((String) page.getTag()));
			page.setCurrentItem(Integer.valueOf((String) page.getTag()));
		} else {
			page.selectIndicator(0);
			page.setCurrentItem(0);
		}

		// Set after the initial selection, so the listener only sees later page changes.
		page.setOnPageChangeListener(new PagerPageChangeListener(this, page, dots));

		return view;
	}

}
