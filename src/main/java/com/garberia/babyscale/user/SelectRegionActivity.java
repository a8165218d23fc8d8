/*
 * Region picker. onCreate parses regions.xml from assets into Region objects, and initView copies
 * their names into regionNames. Each name becomes a SortModel whose sort letter is the upper-cased
 * first letter of its pinyin, or "#" when that character is not A to Z. The list is sorted with
 * PinyinComparator and handed to a SortAdapter in the ListView. The side bar and the item clicks
 * are handled by listeners that hold this activity.
 */
package com.garberia.babyscale.user;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.babyscale.R;
import com.garberia.babyscale.user.myview.SideBar;
import com.garberia.babyscale.user.sort.SortAdapter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.Region;
import com.garberia.util.entity.SortModel;
import com.garberia.util.sort.PinyinComparator;
import com.garberia.util.sort.PinyinHelper;
import com.garberia.util.ui.TitleBarHelper;
import com.garberia.util.xml.RegionXmlParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 区域选择页面
 * 
 */
public class SelectRegionActivity extends MyActivity {
	/** 区域对象 */
	private List regions;
	
	/** 区域列表框 */
	ListView regionList;  
	
	/** sortList列表的适配器 */
	SortAdapter regionAdapter;
	
	/** PinyinComparator对象 */
	private PinyinComparator regionComparator;

	/** XML解析器 */
	private RegionXmlParser regionParser;

	/** PinyinHelper对象 */
	private PinyinHelper pinyinHelper;
	
	/** 索引栏 */
	private SideBar sideBar;
	
	/** 显示文本 */
	private TextView letterText;
	
	/** 所有数组基于拼音的 */
	private String[] regionNames; 
	
	/** 拼音排序后 */
	private List sortedRegions; 
	
	@Override
	protected final void initView() {
		// 获取PinyinHelper对象
		pinyinHelper = PinyinHelper.getInstance();

		// 获取PinyinComparator对象
		regionComparator = new PinyinComparator();

		// 从区域集合获取区域名称属性的数组
		String regionNames[] = new String[regions.size()];
		for (int i = 0; i < regionNames.length; i++) {
			regionNames[i] = ((Region) regions.get(i)).getName();

		}

		this.regionNames = regionNames;
	}
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.user_select_region_activity);
		
		try {
			Log.v("UserRegionSelectActivity:: showRegion",
					"PullRegionParser is Started!");
			// 从assets目录中加载区域文件
			AssetManager am = this.getAssets();
			// The stream is closed in finally even when parsing throws. The outer catch logs the
			// error and lets onCreate continue.
			InputStream is = am.open("regions.xml");

			// 创建区域解析器
			regionParser = new RegionXmlParser();
			try {
				regions = RegionXmlParser.parseRegions(is);
			} finally {
				is.close();
			}

		} catch (Exception e) {
			Log.e("UserRegionSelectActivity::showRegion()", e.getMessage());
		}
		
		
		initView();
		TitleBarHelper.setTitle(activity, R.string.region_title);
		TitleBarHelper.showLeftButton(activity, R.drawable.setup_return)
				.setOnClickListener(new RegionBackClickListener(this));
		
		letterText = (TextView) findViewById(R.id.dialog);//放大的字母显示
		regionList = (ListView) findViewById(R.id.listview_region);
		sideBar = (SideBar) findViewById(R.id.sidebar);
		
		// The side bar shows the enlarged current letter in letterText.
		sideBar.setTextView(letterText);
		sideBar.setOnLetterChangedListener(new RegionLetterListener(this));
		
		
		regionList.setOnItemClickListener(new RegionItemClickListener(this));
		//将数据转换成拼音
		String[] data = regionNames;
		List sortModelList = new ArrayList();
		for (int i = 0; i < data.length; i++) {
			SortModel model = new SortModel();
			model.setName(data[i]);
			//汉字转换成拼音
			String pingyin = pinyinHelper.getPinyin(data[i]);
			// getPinyin must return at least one character, because substring(0, 1) throws on an
			// empty string. For example, pinyin starting with "x" gives "X".
			String sortString = pingyin.substring(0, 1).toUpperCase();

			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				model.setSortLetters(sortString.toUpperCase());
			}else {
				model.setSortLetters("#");
			}

			sortModelList.add(model);
		}
		
		// sortedRegions is the same list object as sortModelList, so Collections.sort reorders it
		// in place, and the adapter receives the sorted order.
		sortedRegions = sortModelList;
		
		// 排序
		Collections.sort(sortedRegions, regionComparator);

		// 初始化区域适配器对象
		regionAdapter = new SortAdapter(this, sortedRegions);

		// 设置区域适配器
		regionList.setAdapter(regionAdapter);
	}
}
