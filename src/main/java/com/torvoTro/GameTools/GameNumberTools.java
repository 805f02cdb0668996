/*
 * Draws non-negative integers from a horizontal digit-strip image, clipping each digit at column
 * d*w. Digits go either through GameDrawTools draw calls or become scene2d Image actors. The
 * right-anchored variants move the start left by the width of all digits but the last.
 */
package com.torvoTro.GameTools;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

// img is a digit strip: digit d at clip (d*w, 0, w, h)
public class GameNumberTools {

	// digits left to right from (x, y)
	public static void drawNumber(int img, int value, int x, int y, int w, int gap, int anchor, int drawLevel, int h) {
		String s = String.valueOf(value);
		// Each digit advances by w+gap. With w=20 and gap=2, the value 305 draws at x, x+22 and
		// x+44, from source columns 60, 0 and 100.
		for (int i = 0; i < s.length(); i++)
			GameDrawTools.add_Image(img, x + i * (w + gap), y, (s.charAt(i) - '0') * w, 0, w, h, anchor, 0, drawLevel);
	}

	/**
	 * The type argument is ignored, and the call is forwarded unchanged.
	 */
	public static void drawNumber(int img, int value, int x, int y, int w, int gap, int anchor, int drawLevel, int h, int type) {
		drawNumber(img, value, x, y, w, gap, anchor, drawLevel, h);
	}

	// the last digit at x, the others to its left
	public static void drawNumberByRightAnchor(int img, int value, int x, int y, int w, int gap, int anchor, int drawLevel, int h, int type) {
		// The start moves left by one step for each digit but the last. So 305 at x=200, with w=20
		// and gap=2, starts at 156 and puts its last digit at 200.
		drawNumber(img, value, x - (String.valueOf(value).length() - 1) * (w + gap), y, w, gap, anchor, drawLevel, h);
	}

	public static void drawNumberScaleAlpha(int img, int value, int x, int y, int w, int gap, int anchor, int drawLevel, int h, float scaleX, float scaleY, int alpha) {
		String s = String.valueOf(value);
		// Spacing is scaled but the source clip is not, so scaling enlarges each digit without
		// changing which part of the strip is read.
		for (int i = 0; i < s.length(); i++)
			GameDrawTools.add_ImageTotal2(img, x + (int) (i * (w + gap) * scaleX), y, (s.charAt(i) - '0') * w, 0, w, h, anchor, 0, drawLevel, 0, scaleX, scaleY, -1, alpha);
	}

	public static void drawNumberScaleAlpha(int img, int value, int x, int y, int w, int gap, int anchor, int drawLevel, int h, int type, float scaleX, float scaleY, int alpha) {
		drawNumberScaleAlpha(img, value, x, y, w, gap, anchor, drawLevel, h, scaleX, scaleY, alpha);
	}

	public static void drawNumberScaleByRightAnchor(int img, int value, int x, int y, int w, int gap, int anchor, int drawLevel, int h, int type, float scaleX, float scaleY) {
		drawNumberScaleAlpha(img, value, x - (int) ((String.valueOf(value).length() - 1) * (w + gap) * scaleX), y, w, gap, anchor, drawLevel, h, scaleX, scaleY, 255);
	}

	// one scene2d Image per digit, named namePrefix + position
	public static void LibgdxDrawNumber(ImageButton parent, int img, int value, int x, int y, int w, int gap, int h, int type, String namePrefix, float scale) {
		String s = String.valueOf(value);
		for (int i = 0; i < s.length(); i++) {
			Image digit = new Image(new TextureRegion(GameTools.getImage(img), (s.charAt(i) - '0') * w, 0, w, h));
			digit.setScale(scale);
			// Only the x spacing is scaled. Every digit keeps the same y and is named namePrefix
			// plus its index.
			digit.setPosition(x + i * (w + gap) * scale, y);
			digit.setName(namePrefix + i);
			parent.addActor(digit);
		}
	}
}
