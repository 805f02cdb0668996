/*
 * Encodes non-empty messages with SecurityUtil.encodeM9; null or empty input is returned
 * unchanged.
 */
package cn.uc.paysdk.log.impl;

import android.text.TextUtils;

import cn.uc.paysdk.common.security.SecurityUtil;
import cn.uc.paysdk.log.LogEncoder;

public class M9LogEncoder implements LogEncoder {

	@Override
	public String encode(String msg) {
		if (!TextUtils.isEmpty(msg)) {
			msg = SecurityUtil.encodeM9(msg);
		}
		return msg;
	}

}
