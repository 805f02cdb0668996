/*
 * Each constant indexes FILESNAME, so BIN_M1 = 1 selects "m1".
 */
package com.torvoTro.GameTools;

public final class IMG_MapData {

	public final static byte BIN_M0 = 0;
	public final static byte BIN_M1 = 1;

	public final static String[] FILESNAME = new String[] { "m0", "m1" };

}
