/*
 * Gesture callback for MyListView that claims a scroll only when it moves more vertically than
 * horizontally.
 */
package com.garberia.babyscale.main.MyView;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**  
* @ClassName: ListScrollDirectionListener   
* @Description: 首页ListView监听滚动事件处理   
*/
final class ListScrollDirectionListener extends GestureDetector.SimpleOnGestureListener
{

	  final MyListView listView; // 首页ListView

	  ListScrollDirectionListener(MyListView listView) {
	    this.listView = listView;
	  }
	  @Override
	  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
	  // For example, distanceY 12 and distanceX 4 give true, and equal distances give false.
	  return Math.abs(distanceY) > Math.abs(distanceX) ;
	  }
}
