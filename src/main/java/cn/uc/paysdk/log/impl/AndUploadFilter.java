/*
 * Passes a path only when every sub-filter passes it; with no sub-filters it passes.
 */
package cn.uc.paysdk.log.impl;

public class AndUploadFilter extends CompositeUploadFilter {

	@Override
	public boolean filter(String path) {
		for (UploadFilter uploadFilter : filters) {
			if (!uploadFilter.filter(path)) {
				return false;
			}
		}
		return true;
	}

}
