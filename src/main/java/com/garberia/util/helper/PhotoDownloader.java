/*
 * Fetches a family member's photo over HTTP into the local photo directory unless a file of that
 * name is already there. downloadPhotoIfMissing builds the URL from a base that a system property
 * can override, the family id and the photo name. It then calls downloadBitmap, which reads the
 * body into memory, decodes it and re-encodes it as JPEG under the same name. The file's presence
 * is the only cache check, so an existing file is never refreshed, and the whole call blocks the
 * calling thread on network and disk.
 */
package com.garberia.util.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garberia.util.media.ImageStorage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class PhotoDownloader {
    /**
     * Buffers the whole response in memory, decodes it, then writes it under ImageStorage.photoDir
     * as memberPhoto. Returns null if the request or decoding throws or the body is no image.
     */
    private static Bitmap downloadBitmap(String url, String memberPhoto) {
        Bitmap bitmap = null;
        try {
            URL photoUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) photoUrl.openConnection();
            connection.setRequestMethod("GET");
            // Gives up connecting after 5000 ms; this limit covers connecting, not reading the
            // body.
            connection.setConnectTimeout(5000);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    outputStream.write(buffer, 0, read);
                } else {
                    byte[] bytes = outputStream.toByteArray();
                    outputStream.close();
                    inputStream.close();
                    // Bodies over 300 bytes decode at half width and height (inSampleSize 2), so
                    // an 800x600 photo is stored as 400x300. Smaller bodies decode at full size.
                    if (bytes.length > 300) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = false;
                        options.inSampleSize = 2;
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    } else {
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                    // Not an image: no file is written, so the next check downloads it again.
                    if (bitmap == null) {
                        return null;
                    }
                    try {
                        File file = new File(ImageStorage.photoDir + "/" + memberPhoto);
                        // createNewFile returns false for an existing file, but FileOutputStream
                        // truncates that file anyway, so the write goes ahead in either case.
                        file.createNewFile();
                        FileOutputStream fileStream = new FileOutputStream(file);
                        // The photo is re-encoded as JPEG at quality 100 whatever its source
                        // format, so a PNG body is saved as JPEG data under its original name.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileStream);
                        fileStream.flush();
                        fileStream.close();
                        return bitmap;
                    } catch (FileNotFoundException e) {
                    } catch (IOException e) {
                    }
                    // Reached only when creating or writing the file throws; the decoded bitmap is
                    // still returned to the caller.
                    return bitmap;
                }
            }
        } catch (Exception e) {
            // Any network, stream or decoding exception ends in null, and nothing is thrown to the
            // caller.
            bitmap = null;
        }
        return bitmap;
    }

    public static void downloadPhotoIfMissing(int familyId, String photoName) {
        File imageDir = ImageStorage.photoDir;
        if (!imageDir.exists()) {
            // Creates the directory and any missing parents before the existence check and the
            // write.
            imageDir.mkdirs();
        }
        if (!new File(imageDir + "/" + photoName).exists()) {
            // For familyId 7 and photo a.jpg the URL is the base followed by 7/a.jpg, so the base
            // must end with a slash. The returned bitmap is discarded.
            downloadBitmap(System.getProperty("babyscale.photoUrl", "http://photos.example/upload/member_photos/") + familyId + "/" + photoName, photoName);
        }
    }
}
