package com.torvoTro.GameEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvoTro.GameMenu.GameTeach;
import com.torvoTro.device.Device;

/** The touches a player makes again and again (1280x720 screen): into a level, fighting, waiting. */
public class Player {
	/**
	 * Touch points on the 1280x720 screen: the rocker's left and right and the fire button.
	 */
	static final int LEFT_X = 100, RIGHT_X = 360, ROCKER_Y = 600, FIRE_X = 1165, FIRE_Y = 605;
	public final Device d;

	public Player() {
		// A default SIM for tests that do not care which one is in the phone.
		this("460001234567890");
	}

	/** The app installed fresh on a phone with this SIM, and started. */
	public Player(String imsi) {
		d = new Device().sim(imsi).start();
	}

	static byte state() {
		return YDGameCanvas.gameStatus;
	}

	static GameEngine engine() {
		return GameEngine.me;
	}

	/** Main menu, its touch, the daily sign-in window closed: the level chooser (or the tutorial over it). */
	public Player toChooser() {
		// The tap at 1050,160 closes the sign-in window without taking its gift.
		d.frames(40).tap(640, 360).frames(30).tap(1050, 160).frames(5);
		return this;
	}

	/** A level picked by its icon (0-7 of the page), the chooser's start, the task's start, loading until state. */
	Player play(int icon, int until) {
		if (icon >= 0)
			d.tap(379 + icon % 4 * 174, 268 + icon / 4 * 158).frames(5);
		d.tap(1150, 660).frames(10);
		// 13 follows the chooser's start and 19 the task's start.
		assertEquals(13, state());
		d.tap(1150, 660);
		assertEquals(19, state());
		assertTrue(d.framesUntil(until, 400));
		return this;
	}

	/** The very first play: the tutorial points at level 1, start, the task's start, then at the fire button. */
	public Player firstPlay() {
		toChooser();
		assertEquals(20, state());
		d.tap(379, 268).frames(5).tap(1150, 660).frames(10);
		assertEquals(2, GameTeach.iTeachStep);
		d.tap(1150, 660);
		assertEquals(19, state());
		assertTrue(d.framesUntil(20, 400));
		assertEquals(3, GameTeach.iTeachStep);
		d.frames(5).tap(FIRE_X, FIRE_Y);
		assertEquals(15, state());
		return this;
	}

	/** Turns to one side with the rocker and fires for a while, the other side next round, until the state or rounds run out. */
	boolean fight(int until, int rounds) {
		for (int i = 0; i < rounds && state() != until; i++) {
			// Alternates sides, so zombies on both are shot.
			d.hold(i % 2 == 0 ? LEFT_X : RIGHT_X, ROCKER_Y, 3);
			d.hold(FIRE_X, FIRE_Y, 40);
		}
		return state() == until;
	}

	/** Waits until a zombie stands in front of the role (on the side: -1 left, 1 right, 0 either), waiting (9) or hitting (10). */
	EnemyManager standing(int side) {
		// At most 40 checks, 10 frames apart: 400 frames.
		for (int i = 0; i < 40; i++, d.frames(10))
			for (EnemyManager m : engine().enemys)
				if (m.iEnemyHp > 0 && (m.curStatus == 9 || m.curStatus == 10) && Math.abs(m.iEnemyX - engine().role.x) < 150 && (m.iEnemyX - engine().role.x) * side >= 0)
					return m;
		throw new AssertionError("no zombie came to stand in front");
	}

	/** Turns to the side with the rocker and fires for a while: true if the zombie fell. */
	boolean shootDown(EnemyManager z, int side) {
		d.hold(side < 0 ? LEFT_X : RIGHT_X, ROCKER_Y, 3);
		d.hold(FIRE_X, FIRE_Y, 60);
		return z.iEnemyHp <= 0;
	}

	/** Stands still (the enemies come and hit) until the role falls: the revive offer. */
	void fallDown() {
		// Up to 3000 frames of standing still.
		assertTrue(d.framesUntil(32, 3000));
	}
}
