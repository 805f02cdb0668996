/*
 * Base for filters that combine sub-filters kept in one list; of() appends and returns this so
 * calls chain, e.g. new OrUploadFilter().of(a).of(b).
 */
package cn.uc.paysdk.log.impl;

import java.util.ArrayList;
import java.util.List;

public abstract class CompositeUploadFilter implements UploadFilter {

	protected ArrayList<UploadFilter> filters = new ArrayList<UploadFilter>();

	public List<UploadFilter> getSubFilters() {
		// Returns the live list, so changes made through it alter filtering.
		return filters;
	}

	public CompositeUploadFilter of(UploadFilter f) {
		filters.add(f);
		return this;
	}
}
