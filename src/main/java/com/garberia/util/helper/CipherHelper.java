package com.garberia.util.helper;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes the login password before Login3 sends it: the MD5 digest of its UTF-8 bytes as lower-case
 * hex. The web service applies the same function to the stored password before comparing.
 */
public final class CipherHelper {

    public CipherHelper(Activity activity) {
    }

    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
