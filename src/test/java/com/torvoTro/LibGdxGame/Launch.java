package com.torvoTro.LibGdxGame;

import static org.junit.Assert.assertEquals;

import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.device.Device;

/** Starts of the app for the tests, and the player's way from the main menu into level 1. */
public class Launch {
	/** The app installed fresh with the given SIM, started and loaded up to its main menu. */
	public static Device start(String imsi) {
		return new Device().sim(imsi).start().frames(40);
	}

	/** The app closed and started again (its process too), up to its main menu. */
	public static void restart(Device d) {
		d.restart().frames(40);
	}

	/** On a first day: main menu, sign-in closed, the tutorial's level 1 (map, start, task start, the fire hint) into play. */
	public static void playFirstLevel(Device d) {
		d.tap(640, 360).tap(1050, 160).frames(5);
		d.tap(379, 268).tap(1167, 660).tap(1167, 660);
		d.framesUntil(20, 400);
		d.frames(2).tap(1165, 605);
		assertEquals(15, YDGameCanvas.gameStatus);
	}
}
