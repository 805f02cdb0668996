/*
 * Passes a path as soon as one sub-filter passes; with no sub-filters it rejects.
 */
package cn.uc.paysdk.log.impl;

public class OrUploadFilter extends CompositeUploadFilter {

	@Override
	public boolean filter(String path) {
		for (UploadFilter uploadFilter : filters) {
			if (uploadFilter.filter(path)) {
				return true;
			}
		}
		return false;
	}

}
