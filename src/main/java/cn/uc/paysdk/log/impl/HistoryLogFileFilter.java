/*
 * Accepts files whose name-derived date is more than the given number of days before the reference
 * date; names without a parsable date are never accepted.
 */
package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.utils.LogUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.Date;

public class HistoryLogFileFilter implements FileFilter {
	private final Date date;
	private static final long MILLIS_PER_DAY = 86400000L;
	private final int days;

	public HistoryLogFileFilter(Date date,int days) {
		this.date = date;
		this.days = days;
	}

	static boolean isOlderThan(String fileName, Date date, long days) {
		Date d2 = LogUtil.getDateFromFileName(fileName);
		if (d2 != null) {
			long diff = date.getTime() - d2.getTime();
			// Exact millisecond comparison: with days 1, a file dated 25 hours earlier is
			// accepted, one dated exactly 24 hours earlier is not.
			return diff > days * MILLIS_PER_DAY;
		}
		return false;
	}

	@Override
	public boolean accept(File file) {
		return isOlderThan(file.getName(), date, days);
	}
}
