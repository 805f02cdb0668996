/*
 * Holds byte constants that are each an index into FILESNAME, where the entry at that index is the
 * constant's name suffix in lower case; for example BIN_JIANGSHI1 = 3 and FILESNAME[3] is
 * "jiangshi1". The class has only static constants, so any lookup reads FILESNAME[constant].
 */
package com.torvoTro.GameTools;

public final class IMG_BinData {

	public final static byte BIN_FIRE1 = 0;
	public final static byte BIN_R0 = 1;
	public final static byte BIN_WANJIA = 2;
	public final static byte BIN_JIANGSHI1 = 3;
	public final static byte BIN_JIANGSHI2 = 4;
	public final static byte BIN_JIANGSHI3 = 5;
	public final static byte BIN_JIANGSHI4 = 6;
	public final static byte BIN_JIANGSHI5 = 7;
	public final static byte BIN_JIANGSHI6 = 8;
	public final static byte BIN_JIANGSHI7 = 9;
	public final static byte BIN_JIANGSHI8 = 10;
	public final static byte BIN_JIANGSHI9 = 11;

	public final static byte BIN_PET1 = 12;
	public final static byte BIN_PET2 = 13;
	public final static byte BIN_PET34 = 14;

	public final static byte BIN_BOSS1 = 15;
	public final static byte BIN_BOSS2 = 16;
	public final static byte BIN_BOSS3 = 17;
	public final static byte BIN_BAOLIEQI1 = 18;
	public final static byte BIN_QIUGUN = 19;

	public final static byte BIN_RENWUCHE = 20;
	public final static byte BIN_POHUAIWU = 21;
	public final static byte BIN_JIQIREN = 22;
	public final static byte BIN_XIAOGUAISI = 23;

	public final static byte BIN_CHAOJIHJ = 24;
	public final static byte BIN_GUANG = 25;
	/**
	 * Values 34 to 40 are declared here, ahead of 26 to 33 below. Only the numeric value decides
	 * the position, so their names sit after "zidan" in FILESNAME.
	 */
	public final static byte BIN_SD = 34;
	public final static byte BIN_ZIDANTEXIAO = 35;
	public final static byte BIN_DABAI = 36;
	public final static byte BIN_GOU = 37;
	public final static byte BIN_PAO = 38;
	public final static byte BIN_QISHI = 39;
	public final static byte BIN_JIJIA = 40;

	/**
	 * This block fills the gap 26 to 33 left above. The next unused value is 41, so a new constant
	 * should take it.
	 */
	public final static byte BIN_DUTOU = 26;
	public final static byte BIN_DUWU = 27;
	public final static byte BIN_HUOQIANG = 28;
	public final static byte BIN_CHAOJIHJ2 = 29;
	public final static byte BIN_DIAN = 30;
	public final static byte BIN_HUOJIAN2HAO = 31;
	public final static byte BIN_JINBI = 32;
	public final static byte BIN_ZIDAN = 33;

	/**
	 * Names run in value order, not declaration order: 41 entries for values 0 to 40, so
	 * FILESNAME[BIN_SD] is "sd" at index 34. Inserting a name anywhere but the end shifts every
	 * later constant onto the wrong name. Byte constants limit indices to 127.
	 */
	public final static String[] FILESNAME = new String[] { "fire1", "r0",
			"wanjia", "jiangshi1", "jiangshi2", "jiangshi3", "jiangshi4",
			"jiangshi5", "jiangshi6", "jiangshi7", "jiangshi8", "jiangshi9",
			"pet1", "pet2", "pet34", "boss1", "boss2", "boss3", "baolieqi1",
			"qiugun", "renwuche", "pohuaiwu", "jiqiren", "xiaoguaisi",
			"chaojihj", "guang", "dutou", "duwu", "huoqiang", "chaojihj2",
			"dian", "huojian2hao", "jinbi", "zidan", "sd", "zidantexiao",
			"dabai", "gou", "pao", "qishi", "jijia" };

}
