/*
 * One helper drains an input stream into memory and always closes it; the other closes anything
 * quietly.
 */
package cn.uc.paysdk.common.security;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流工具。
 */
public class StreamUtil {

	/**
	 * 读完并关闭输入流
	 */
	public static byte[] toByteArray(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buff = new byte[4096];
			int n;
			// Reads in 4 KB chunks until read returns -1. A read error still propagates after the
			// finally block has closed the stream.
			while ((n = in.read(buff)) != -1) {
				out.write(buff, 0, n);
			}
			return out.toByteArray();
		} finally {
			close(in);
		}
	}

	/**
	 * 关闭，忽略 null 和关闭时的错误
	 */
	public static void close(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
}
