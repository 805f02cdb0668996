/*
 * Returns true when the file at the path is larger than sizeLimit bytes.
 */
package cn.uc.paysdk.log.impl;

import java.io.File;

public class SizeLimitFileUploadFilter implements UploadFilter {

	private final long sizeLimit;

	public SizeLimitFileUploadFilter(long sizeLimit) {
		super();
		this.sizeLimit = sizeLimit;
	}

	@Override
	public boolean filter(String path) {
		File f = new File(path);
		// File.length() returns 0 for a missing file, so a missing file gives false for any
		// non-negative limit.
		long size = f.length();
		return size > sizeLimit;
	}

}
