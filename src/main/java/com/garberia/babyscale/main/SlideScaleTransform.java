/*
 * Canvas transformer for the side menu that scales about the canvas centre by a fixed factor of
 * 1.0, which leaves the drawn size unchanged.
 */
package com.garberia.babyscale.main;

import android.graphics.Canvas;

import com.garberia.util.slide.SlidingMenu;

/**
 * 侧滑菜单
 * <p>以画布中心为基准进行缩放</p>
 * @类名: SlideScaleTransform
 * @功能描述: 侧滑菜单
 * @更新包名: com.garberia.babyscale.main
 */
final class SlideScaleTransform implements SlidingMenu.CanvasTransformer
{
	private final MainActivity mainActivity;
	SlideScaleTransform(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;
	}

	@Override
	public final void transformCanvas(Canvas canvas)
	{
		float scale = 1.0f;
		canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
	}
}
