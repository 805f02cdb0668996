package com.torvoTro.GameTools;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

public class GameMath {

	// config table: one row per non-blank line, fields separated by ',' and trimmed
	public static String[][] readFromAsset(String path, int n) {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		for (String line : Gdx.files.internal(path).readString("UTF-8").split("\r?\n")) {
			if (line.trim().length() == 0)
				continue;
			String[] row = line.split(",", -1);
			for (int i = 0; i < row.length; i++)
				row[i] = row[i].trim();
			rows.add(row);
		}
		return rows.toArray(new String[rows.size()][]);
	}
}
