package cn.uc.paysdk.common.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for UC's M9 cipher (log lines, entry.xml of the pay modules): its client key is not in the tree, so this is a
 * plain reversible encoding (Base64 of the UTF-8 text), not encryption.
 */
public class SecurityUtil {
	public static String encodeM9(String text) {
		return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	public static String decryptM9ByClientKey(byte[] data) {
		return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
	}
}
