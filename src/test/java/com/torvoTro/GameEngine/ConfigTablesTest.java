/*
 * Checks that the asset config tables have every row and column the game reads, and that those
 * cells parse as integers. Gdx.files is replaced by a dynamic proxy so that GameMath.readFromAsset
 * reads from src/main/assets. read records the table's name so that at and ints can put it in
 * failure messages. at fails if a row or column is missing and throws when a cell is not an
 * integer. Row counts come from fixed numbers, from arrays in game classes, or from a cell of the
 * table itself.
 */
package com.torvoTro.GameEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvoTro.GameMenu.GameMainMenu;
import com.torvoTro.GameMenu.GameSignIn;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.torvoTro.GameTools.GameMath;
import java.io.File;
import java.lang.reflect.Proxy;
import org.junit.BeforeClass;
import org.junit.Test;

/** The config tables hold every row and column the game indexes (GameMainMenu, GameEngine, GameSignIn, GamePet), as numbers where parsed. */
public class ConfigTablesTest {

	/**
	 * Name of the table last read, used only in assertion messages.
	 */
	String file;

	/** The assets folder as the game reads it (Gdx.files.internal). */
	@BeforeClass
	public static void assets() {
		// Every Files call is answered with a FileHandle whose path is the call's first argument,
		// resolved under src/main/assets.
		Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] { Files.class },
				(p, m, a) -> new FileHandle(new File("src/main/assets", (String) a[0])));
	}

	String[][] read(String name) {
		file = name;
		return GameMath.readFromAsset(name, 0);
	}

	int at(String[][] t, int row, int col) {
		assertTrue(file + " row " + row, row < t.length);
		assertTrue(file + " row " + row + " col " + col, col < t[row].length);
		// parseInt throws NumberFormatException for a non-integer cell, which fails the test.
		return Integer.parseInt(t[row][col]);
	}

	void ints(String[][] t, int rows, int... cols) {
		// Requires at least rows rows, then parses the listed columns in the first rows only; rows
		// past that are not checked.
		assertTrue(file + " rows", t.length >= rows);
		for (int r = 0; r < rows; r++)
			for (int c : cols)
				at(t, r, c);
	}

	@Test
	public void everyIndexTheGameReadsExistsAndParses() throws Exception {
		String[][] t = read("otherdata/achieve.config");
		// One row for each entry of GameMainMenu's bAchieveTotal.
		assertEquals(new GameMainMenu().bAchieveTotal.length, t.length);
		for (int r = 0; r < t.length; r++) {
			assertTrue(file, at(t, r, 0) >= 1 && at(t, r, 0) <= 8 && at(t, r, 1) > 0);
			ints(t, 1, 2, 3, 5);
		}
		t = read("otherdata/dailytask.config");
		assertEquals(27, t.length);
		for (int r = 0; r < t.length; r++)
			assertTrue(file, at(t, r, 0) >= 0 && at(t, r, 0) <= 12 && at(t, r, 1) > 0 && at(t, r, 2) <= 1 && at(t, r, 3) > 0);

		// role properties: level L shows row L-1 (col 3, 0-100), the next level costs row L (col 2)
		int hpMax = 0;
		for (String name : new String[] { "rolehp", "rolerecover", "rolecrt" }) {
			t = read("otherdata/" + name + ".config");
			// Row 0, column 1 holds the level count, which also sets how many rows must carry a
			// cost and a 0-100 value.
			int max = at(t, 0, 1);
			hpMax = Math.max(hpMax, max);
			ints(t, max, 2);
			for (int r = 0; r < max; r++)
				assertTrue(file, at(t, r, 3) >= 0 && at(t, r, 3) <= 100);
		}
		// YDGameRole reads every property's level from rolehp
		assertEquals(hpMax, at(read("otherdata/rolehp.config"), 0, 1));

		for (String name : new String[] { "droprandom", "dropheiyerandom" })
			ints(read("otherdata/" + name + ".config"), 24, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 19);
		ints(read("otherdata/dropitem.config"), 22, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15);
		ints(read("otherdata/qiandao.config"), GameSignIn.MaxSignDays, 0, 1, 3);
		ints(read("otherdata/livedrop.config"), 27, 0, 1, 2, 3);

		int[][] laser = new GameEngine().jiguangGun;
		for (int g = 0; g < 13; g++) {
			t = read("gun/gun" + (g + 1) + ".config");
			// Row 0, column 7 gives how many rows this gun's table must have.
			int max = at(t, 0, 7);
			ints(t, 1, 10, 11, 12);
			ints(t, max, 1, 3, 4, 8, 9, 13);
			// cool time 25 - rate / 4 stays positive
			for (int r = 0; r < max; r++)
				assertTrue(file, at(t, r, 5) >= 0 && at(t, r, 5) < 100);
			// g == 5 is gun6.config; its row count must fit within row 0 of the engine's
			// jiguangGun.
			if (g == 5)
				assertTrue(file, max <= laser[0].length);
		}
		ints(read("gun/gunstar.config"), 1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
		for (int p = 1; p <= 5; p++) {
			t = read("otherdata/pet" + p + ".config");
			ints(t, 1, 7, 8);
			// Row 0, column 2 gives the number of rows whose columns 3-6 must parse.
			ints(t, at(t, 0, 2), 3, 4, 5, 6);
		}
	}
}
