package com.garberia.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流辅助工具类
 */
public final class StreamUtil {
	
	/**
	 * 获取输入流对应的全部字节数组，如果输入流为空则返回null
	 * @param in	输入流
	 * @throws IOException
	 */
	public static byte[] readAllBytes(InputStream in) throws IOException {
		// Returns null, not an empty array, for a null stream. The input stream is closed even when
		// a read throws.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		if (in != null) {
			
			byte[] buffer = new byte[1024];
			int len = 0;
			try {
				while ((len = in.read(buffer)) != -1) {
					bos.write(buffer, 0, len);
				}
				bos.close();
			} finally {
				in.close();
			}

			byte[] bytes = bos.toByteArray();
			return bytes;
		}
		
		return null;
			
	}

}
