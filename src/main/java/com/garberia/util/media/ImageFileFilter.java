/*
 * Tests a file name against a list of extensions.
 */
package com.garberia.util.media;

import java.io.File;

/**
 * 按扩展名判断是否为允许的图片文件（不区分大小写）
 */
public final class ImageFileFilter {

	public static boolean isAllowedImage(String[] extensions, File file) {
		String name = file.getName().toLowerCase();
		for (String extension : extensions) {
			// The dot is required: with extension jpg, a.JPG matches but photojpg does not.
			if (name.endsWith("." + extension.toLowerCase())) {
				return true;
			}
		}
		return false;
	}
}
