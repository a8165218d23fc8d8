/*
 * Runnable that MainActivity posts with a 100 ms delay when the first-open flag is set; when it
 * runs, it starts the MainMaskView screen from the static mainContext.
 */
package com.garberia.babyscale.main;

import android.content.Intent;

import com.garberia.babyscale.main.MyView.MainMaskView;

/**
 * 引导页启动任务
 * <p>投入MainActivity的消息队列中，延迟启动引导页</p>
 * @类名: MaskLaunchRunnable
 * @功能描述: 引导页启动任务
 * @更新包名: com.garberia.babyscale.main
 */
final class MaskLaunchRunnable implements Runnable{
	private final MainActivity mainActivity;
	MaskLaunchRunnable(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;
	}
	@Override
	public final void run() {
		mainActivity.startActivity( new Intent(MainActivity.mainContext, MainMaskView.class) );
	}
}
