/*
 * Returns true when LogUtil counts more entries at the path than the limit; an equal count gives
 * false.
 */
package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.utils.LogUtil;

public class ItemCountLimitFileUploadFilter implements UploadFilter {
	private final long limit;

	public ItemCountLimitFileUploadFilter(long limit) {
		super();
		this.limit = limit;
	}

	@Override
	public boolean filter(String path) {
		long count = LogUtil.getLogCount(path);
		return count > limit;
	}

}
