package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.utils.LogUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.Date;

public class FixLifeTimeFilter implements FileFilter {

	private Date date;
	private int lifeDays;

	public FixLifeTimeFilter(Date date, int lifeDays) {
		this.date = date;
		this.lifeDays = lifeDays;
	}
	
	static boolean isExpired(Date originDate, String fileName, int lifeDays) {
		Date date = LogUtil.getDateFromFileName(fileName);
		if (date != null) {
			// Integer division drops partial days: 2.9 days gives 2, so with lifeDays 2 that file
			// is kept.
			long diff = (originDate.getTime() - date.getTime()) / 86400000L;
			if (diff > lifeDays) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean accept(File pathname) {
		return isExpired(date, pathname.getName(), lifeDays);
	}

}
