/*
 * Bitmap helpers for loading images at reduced size and for the system crop flow.
 * calculateInSampleSize reads only an image file's bounds and derives a downsampling factor, and
 * decodeSampledBitmap applies that factor when it decodes the file. cropImage starts the platform
 * crop activity and asks for the cropped bitmap back inside the result intent. saveCroppedBitmap
 * takes that intent and writes the bitmap to a file as JPEG.
 */
package com.garberia.util.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils {
    public static int calculateInSampleSize(String filePath, float reqHeight, float reqWidth) {
        // Bounds are decoded twice, once for each dimension, and neither pass allocates pixels.
        int outHeight = (decodeBounds(filePath)).outHeight;
        float widthRatio = (decodeBounds(filePath)).outWidth / reqWidth;
        float heightRatio = outHeight / reqHeight;
        int sampleSize;
        // Uses the smaller ratio, truncated, so neither dimension is shrunk below the requested
        // size. A 1200x800 image with reqWidth 300 and reqHeight 400 gives ratios 4 and 2, hence
        // 2.
        if (widthRatio > heightRatio) {
            sampleSize = (int)heightRatio;
        } else {
            sampleSize = (int)widthRatio;
        }
        // An unreadable file reports bounds of -1, and an image smaller than requested gives a
        // ratio under 1; both cases end as 1, meaning full size.
        if (sampleSize < 0 || sampleSize == 0) {
            sampleSize = 1;
        }
        return sampleSize;
    }

    /**
     * Returns null if the file is not a decodable image. The stream is closed in every case, while
     * a missing file throws FileNotFoundException from the constructor before the try.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int inSampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        FileInputStream in = new FileInputStream(filePath);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static BitmapFactory.Options decodeBounds(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options;
    }

    /**
     * Asks for a fixed 200x200 output, returned in the result's extras under data, which
     * saveCroppedBitmap reads; the caller's onActivityResult must watch for request code 2.
     */
    public static void cropImage(Uri uri, Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        // The screen's height-to-width quotient is truncated to int, so a portrait screen less
        // than twice as tall as wide gives an aspect of 1 to 1.
        intent.putExtra("aspectY", (int)(DisplayUtil.getScreenHeight(activity) / DisplayUtil.getScreenWidth(activity)));
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Returns false when the intent or its extras are null, or when closing the file fails.
     * Otherwise it returns whether the final JPEG write at quality 100 succeeded.
     */
    public static boolean saveCroppedBitmap(Intent intent, int inSampleSize, String bitmapFileName) throws FileNotFoundException {
        boolean result = false;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Bitmap bitmap = bundle.getParcelable("data");
                ByteArrayOutputStream compressByteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, compressByteArrayOutputStream);
                while (compressByteArrayOutputStream.toByteArray().length / 1024 > 1024) {
                    compressByteArrayOutputStream.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, compressByteArrayOutputStream);
                }
                // An unwritable path throws FileNotFoundException to the caller instead of
                // returning false, and an existing file is overwritten.
                FileOutputStream outStream = new FileOutputStream(bitmapFileName);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                options.inSampleSize = inSampleSize;
                result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                try {
                    outStream.close();
                } catch (IOException e) {
                    result = false;
                }
            }
        }
        return result;
    }
}
