/*
 * Lists SortModel items with a letter header above each group. A section is the first character of
 * an item's sort letters, and getView shows the header only on the first row whose letter matches
 * its own. Every item must be a SortModel with non-empty sort letters.
 */
package com.garberia.babyscale.user.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.garberia.util.entity.SortModel;

import java.util.List;

/**
 * 该类存在的意义：绑定要显示的数据，及对对应的效果进行设置。--Adapter
 * @文件名： SortAdapter.java
 * @名 称：用于实时连接适配器
 * 
 */

public final class SortAdapter extends BaseAdapter implements SectionIndexer
{
	/**
	 * Raw list; each element is cast to SortModel when read.
	 */
	private List models = null;
	private Context context; //绑定的上下文数据（通常是activity）
	
	
	/**
	 * 构造器：获取需显示的内容models。
	 * 
	 * @param context	传入的上下文（Activity）
	 * @param models	需要显示的内容（比如姓名）
	 */
	public SortAdapter(Context context, final List models) {
		this.context = context;
		this.models = models;
	}
	
	/**
	 *  获取要连接显示的内容的总数（比如所有姓名的个数）
	 */
	@Override
	public final int getCount() {
		return this.models.size();
	}
	
	/**
	 * 返回列表视图中与项目位置相对应的项目数据（比如第3个姓名）
	 * 传入position的引用，返回要显示的内容
	 * 
	 * @param position	要显示的内容的位置索引（姓名排列） 
	 */
	@Override
	public final Object getItem(int position) {
		return this.models.get(position);
	}
	
	/**
	 * 获取列表视图中与项目位置相对应的项目id（比如第3个姓名按顺序查找到的索引）
	 * 传入position的引用，返回要显示的内容，同样的，注意position的重要性。
	 * 
	 * @param position	要显示的内容的位置
	 */
	@Override
	public final long getItemId(final int position) {
		// The row position doubles as the id, so ids are not stable if the list changes.
		return position;
	}
	
	/**
	 * 获得类别的首字母的ASCII值在集合中的位置。--index
	 * 
	 * @param sectionIndex	类别的首字母的ASCII值（如“B”-->66）
	 */
	@Override
	public final int getPositionForSection(final int sectionIndex) {
		// Scans from the top and returns the first row whose upper-cased sort letter equals
		// sectionIndex, or -1 when none does; each call is linear in the list size.
		int returnValue = -1;
		for (int i = 0; i < getCount(); i++) {
			if (((SortModel) this.models.get(i)).getSortLetters().toUpperCase()
				.charAt(0) == sectionIndex) {
				returnValue = i;
				break;
			}
		}

		return returnValue;
	}
	
	/**
	 * 得到相应位置（从0开始）的字母ASCII值，如A-->65（得到的是65）
	 */
	@Override
	public final int getSectionForPosition(final int position) {
		// Returns the first sort character as an int, for example 'B' gives 66, without changing
		// its case.
		return ((SortModel) this.models.get(position)).getSortLetters()
			.charAt(0);
	}
	
	/**
	 * 不提供类别数组，返回null
	 */
	@Override
	public final Object[] getSections() {
		// No section array is offered, so any fast-scroll letter overlay has nothing to show.
		return null;
	}

	/**
	 * 最重要的方法：获取ListView中指定位置（position）的视图。
	 */
	@Override
	public final View getView(final int position, View convertView,
		final ViewGroup parent) {
		/*
		 * 在我们开发的过程中，由于一个ListView中包含有使用屏幕上不能看到的记录，
		 * 如果我们为每次都创建View的话，将导致性能根低下，我们需要适用ConvertView，
		 * 以便在可见项不需要重新绑定。
		 */
		ViewHolder holder;
		final SortModel mContent = (SortModel) this.models
			.get(position); //获取指定位置（第N个姓名）的内容。
		
		// A recycled row already carries its ViewHolder in its tag, which avoids inflating and
		// looking up views again.
		if (null == convertView) { // if no,we need to create
			holder = new ViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(
				com.garberia.babyscale.R.layout.sort_item, null);
			holder.nameText = (TextView) convertView
				.findViewById(com.garberia.babyscale.R.id.title);
			holder.letterText = (TextView) convertView
				.findViewById(com.garberia.babyscale.R.id.catalog);

			convertView.setTag(holder);
		} else { // if have ,we need to reuse
			holder = (ViewHolder) convertView.getTag();
		}

		/*
		 * 根据position获取分类的首字母的char ascii值。
		 */
		final int section = getSectionForPosition(position); 
																

		// With rows Anna, Ben and Bob, row 1 has section 66 and getPositionForSection(66) is 1, so
		// its header shows; for row 2, 1 is not 2, so the header hides.
		if (position == getPositionForSection(section)) { //一旦转下一个区域就显示
			holder.letterText.setVisibility(View.VISIBLE);
			holder.letterText.setText(mContent.getSortLetters());
		} else {
			holder.letterText.setVisibility(View.GONE);
		}
		holder.nameText.setText(((SortModel) this.models.get(position))
			.getName());

		return convertView;
	}
	
}
