package com.garberia.babyscale.user.sort;

import android.widget.TextView;

/**
 * 该类存在的意义：为了代码美观，单独新建一个显示的容器
 *  记录每个用于显示的组件（首字母、名字）。
 * @文件名： ViewHolder.java
 * @名 称：新建视图容器
 */

final class ViewHolder
{	
		/**
		 * Filled once per inflated row and kept in that row's tag. This is the section header
		 * text.
		 */
		TextView letterText; // 该姓名的首字母
		TextView nameText; //该姓名
}
