/*
 * Watches MainActivity's weight field, trims the typed text and starts a background task for it.
 * afterTextChanged keeps at most one digit after a point, drops a trailing ".0" and caps text
 * without a point at three characters. It writes any change back to the field, which calls this
 * method again with the trimmed text. Empty text starts WeightTextColorTask and anything else
 * starts ParseInputTask.
 */
package com.garberia.babyscale.main;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 
 * @类名: WeightTextWatcher
 * @功能描述: 对体重输入框添加的事件监听器
 * @更新包名: com.garberia.babyscale.main
 */
final class WeightTextWatcher implements TextWatcher{
	final MainActivity mainActivity;
	WeightTextWatcher(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;
	}
	@Override
	public final void afterTextChanged(Editable s) {
		mainActivity.weightString=s.toString();
		/*--1.进行限制：只取前几位
		*/
		if ( mainActivity.weightString.contains(".")) {
			/*
			 * //输入的字符串含有小数点
			 */
			if ( mainActivity.weightString.indexOf(".")==mainActivity.weightString.length()-2 ) {
				/*
				 * //小数点后只有一位
				 */
				if ( mainActivity.weightString.charAt(mainActivity.weightString.indexOf(".")+1)=='0' ) {
					//去除小数点后的0
					mainActivity.weightString =  mainActivity.weightString.replaceAll("\\.0", ".");
					mainActivity.weightInput.setText( mainActivity.weightString );
				}
			}else if( mainActivity.weightString.indexOf(".")<mainActivity.weightString.length()-2 ){
				/*
				 * //小数点后面多于一位，只保留一位小数
				 */
				mainActivity.weightString=mainActivity.weightString.substring(0, mainActivity.weightString.indexOf(".")+2);
				mainActivity.weightInput.setText( mainActivity.weightString );
			}
		} else{
			/*
			 * //输入的字符串不含带小数点
			 */
			if ( mainActivity.weightString.length()>3 ) {
				/*
				 * //只取前三位
				 */
				mainActivity.weightString=mainActivity.weightString.substring(0, 3);
				mainActivity.weightInput.setText( mainActivity.weightString );
			}
		}
		
		//2.执行异步任务
		if ( mainActivity.weightString.equals("") ) {
			//字符串为空
			new WeightTextColorTask(this).execute();
		}else {
			//显示设置体重异步任务
			new ParseInputTask(this,s).execute();
		}
	}
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
		
	}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
		
	}

}
