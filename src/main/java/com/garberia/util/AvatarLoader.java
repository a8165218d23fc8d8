/*
 * Finds images already cached in the local image directory and decodes them at reduced size.
 * loadThumbnail maps a network URL to a file named after its last path segment and decodes it near
 * 73dp square. loadAvatars runs that over a list of Family entries and wraps each result for
 * display. loadImage decodes a file named exactly by its argument, near 200dp square. The result
 * is null when the file is absent or decoding throws. loadAvatars stores its array in the shared
 * static field and clears the static loading flag when it finishes.
 */
package com.garberia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.garberia.util.entity.Family;
import com.garberia.util.media.DisplayUtil;
import com.garberia.util.media.ImageStorage;
import com.garberia.util.media.ImageUtils;

import java.io.File;
import java.util.List;

/**
 * 头像加载器
 */
public final class AvatarLoader {
	
	public static List families = null;
	public static boolean loading = false;
	/**
	 * Replaced on each loadAvatars call, and slot i matches entry i of the list passed in.
	 */
	public static BitmapDrawable[] avatarDrawables = null;
	
	/**
	 * 根据网络图片路径,加载本地已缓存的缩略图
	 * @param context			上下文环境，用于获取缩略图单位长度的像素长度
	 * @param networkImageUrl			网络图片的绝对路径
	 */
	public static Bitmap loadThumbnail(Context context, String networkImageUrl){
		Bitmap bitmap = null;
		if (networkImageUrl != null && networkImageUrl.length() > 0) {
			
			// 根据网络图片路径生成本地路径
			String[] array = networkImageUrl.split("/");
			// Only the segment after the last slash is kept, so "a/b/x.jpg" looks up "x.jpg" in
			// the image directory.
			String imageUrl = array[array.length - 1];
			
			File imageFile = new File(ImageStorage.imageDir, imageUrl);

			if (imageFile.exists()) {	// 如果本地路径上图片存在
				int scaleValue = ImageUtils.calculateInSampleSize(imageFile.getPath(), DisplayUtil.dipToPx(context, 73), DisplayUtil.dipToPx(context, 73));
				try {
					bitmap = ImageUtils.decodeSampledBitmap(imageFile.getPath(), scaleValue);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
						
		}
		
		return bitmap;
	}
	
	
	/**
	 * 根据头像信息，加载图片
	 */
	public static BitmapDrawable[] loadAvatars(Context context, List familys){
		Log.v("M::LoadAva::getFA", "familys.size()" + familys.size());
		
		avatarDrawables = new BitmapDrawable[familys.size()];
		// 根据头像数目逐一加载头像到头像数组中
		for (int i = 0; i < familys.size(); i++) {
			Bitmap avatarBitmap = loadThumbnail(context, ((Family)familys.get(i)).getAvatar());
			if (avatarBitmap != null) {
				Bitmap bitmap = ImageStorage.toAvatarBitmap(avatarBitmap);
				avatarDrawables[i] = new BitmapDrawable(context.getResources(), bitmap);
			}
			else {
				// A null slot means no cached thumbnail was found or decoded, so callers must
				// check each element before use.
				avatarDrawables[i] = null;
			}
		}

		AvatarLoader.loading = false;
		return avatarDrawables;
	}

	
	
	/**
	 * 加载图片
	 */
	public static Bitmap loadImage(Context context, String networkImageUrl){
		Bitmap bitmap = null;
		
		// 在本地图片目录下查找该文件
		File imageFile = new File(ImageStorage.imageDir, networkImageUrl);
		
		if (imageFile.exists()) {	// 如果本地路径上图片存在
			int scaleValue = ImageUtils.calculateInSampleSize(imageFile.getPath(), DisplayUtil.dipToPx(context, 200), DisplayUtil.dipToPx(context, 200));
			try {
				bitmap = ImageUtils.decodeSampledBitmap(imageFile.getPath(), scaleValue);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		
		return bitmap;
	}
	
}
