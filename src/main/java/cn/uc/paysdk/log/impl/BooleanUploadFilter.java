/*
 * Upload filter that ignores the path and always returns the fixed answer given to its
 * constructor.
 */
package cn.uc.paysdk.log.impl;

public class BooleanUploadFilter implements UploadFilter {

	private boolean result;

	public BooleanUploadFilter(boolean result) {
		this.result = result;
	}

	@Override
	public boolean filter(String path) {
		return result;
	}

}
