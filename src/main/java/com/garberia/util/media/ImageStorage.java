/*
 * Camera and gallery requests share one external directory, created on demand. The calling
 * activity receives the result in onActivityResult with request code 0 or 1, reads it through
 * getResultUri and getPathFromUri, and toRoundBitmap turns a loaded bitmap into a circular avatar.
 * The four File constants are the same object.
 */
package com.garberia.util.media;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 头像图片的存放目录（拍照、裁剪、上传和下载都用这一个目录），拍照与相册，以及圆形头像
 */
public final class ImageStorage {
	public static final File photoDir = new File(Environment.getExternalStorageDirectory(), "garberia/babyscale/photo");
	public static final File imageDir = photoDir;
	public static final File directory = photoDir;
	public static final File PHOTO_DIR = photoDir;

	/** 拍照，照片存为 photoDir 下的 fileName，结果请求码 0 */
	public static void startCamera(Activity activity, String fileName) {
		// The directory is created first so the camera app has an existing folder to write into.
		photoDir.mkdirs();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT, the camera writes the full-size image to photoDir/fileName.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoDir, fileName)));
		activity.startActivityForResult(intent, 0);
	}

	/** 从相册选图，结果请求码 1 */
	public static void startGallery(Activity activity) {
		photoDir.mkdirs();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 1);
	}

	public static Uri getResultUri(int resultCode, Intent data) {
		// Returns null when the result is not RESULT_OK or no intent came back.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return null;
		}
		return data.getData();
	}

	/** 图片的文件路径：file 地址直接取路径，content 地址查询媒体库 */
	public static String getPathFromUri(Uri uri, Activity activity) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		// Reads the DATA column of the first row; the path stays null when the query gives no
		// cursor or no rows.
		Cursor cursor = activity.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			// The cursor is closed whether or not a row was found.
			cursor.close();
		}
		return path;
	}

	public static String getPath(Uri uri, Activity activity) {
		return getPathFromUri(uri, activity);
	}

	/** 裁成圆形头像 */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		// Crops to the centred square: a 300x200 bitmap gives size 200, left 50 and top 0.
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		canvas.drawCircle(size / 2F, size / 2F, size / 2F, paint);
		// SRC_IN keeps the source pixels only where the circle was painted, which leaves the
		// corners transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		int left = (bitmap.getWidth() - size) / 2;
		int top = (bitmap.getHeight() - size) / 2;
		canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
		return output;
	}

	public static Bitmap processBitmap(Bitmap bitmap) {
		return toRoundBitmap(bitmap);
	}

	public static Bitmap toAvatarBitmap(Bitmap bitmap) {
		return toRoundBitmap(bitmap);
	}

	public static Bitmap convertBitmap(Bitmap bitmap) {
		return toRoundBitmap(bitmap);
	}
}
