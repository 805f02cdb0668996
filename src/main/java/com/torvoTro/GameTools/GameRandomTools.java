package com.torvoTro.GameTools;

import java.util.Random;

public class GameRandomTools {
	static Random random = new Random();

	// a value in [min, max)
	public static int result(int min, int max) {
		return min + random.nextInt(max - min);
	}
}
