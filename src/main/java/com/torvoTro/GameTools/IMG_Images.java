/*
 * Builds the 824 image file names, from "0.png" to "823.png", indexed by image number.
 */
package com.torvoTro.GameTools;

public final class IMG_Images {

	// images/<i>.png
	public final static String[] FILESNAME = new String[824];
	static {
		for (int i = 0; i < FILESNAME.length; i++)
			FILESNAME[i] = i + ".png";
	}
}
