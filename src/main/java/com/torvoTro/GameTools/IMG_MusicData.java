/*
 * Each constant indexes FILESNAME at its own value, so IMG_HIT = 3 selects "hit".
 */
package com.torvoTro.GameTools;

public final class IMG_MusicData {

	
	public final static byte IMG_CLICK = 0;
	public final static byte IMG_COIN = 1;
	public final static byte IMG_HIGHJUMP = 2;
	public final static byte IMG_HIT = 3;
	public final static byte IMG_JUMP = 4;
	public final static byte IMG_KAIJI = 5;

	
	/**
	 * Entries follow values 0 to 5; a new name goes at index 6.
	 */
	public final static String[] FILESNAME=new String[]{
		"click",
		"coin",
		"highjump",
		"hit",
		"jump",
		"kaiji"
	};
	
}
