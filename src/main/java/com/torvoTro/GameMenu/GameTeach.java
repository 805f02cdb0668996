/*
 * Runs a scripted tutorial, one step at a time, while the game is in the teaching state. Each
 * frame, drawGameTeach draws the overlay for the current iTeachStep, then advances the bobbing
 * offset with FingerUpDown, then calls ctrl_GameTeach to read touch input. A release inside the
 * rectangle for the current step runs that step's game action and moves on through setTeachStep,
 * which records the step in bTeachEveryStep and saves the game. The step number, the flags and the
 * scene2d finger actor are static, so they are shared with any other code that reads them.
 */
package com.torvoTro.GameMenu;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.torvoTro.GameEngine.GameEffect;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameRockerTools;
import com.torvoTro.GameTools.GameTools;
import com.torvoTro.LibGdxGame.LibGdxGame;

public class GameTeach extends GameMenuInterface {
	/**
	 * Set by the constructor, so it always refers to the most recently built GameTeach.
	 */
	public static GameTeach instance;
	/**
	 * Result of the last getPoint call in ctrl_GameTeach; only the value 0 has its own case there.
	 */
	public int m_index = -1;
	/**
	 * Set on the frame a touch begins and cleared on release, so each tap is handled only once.
	 */
	boolean isPress = false;
	/**
	 * Selects both the overlay drawn and the touch branch that is tested; the shown code uses
	 * values 0 to 21.
	 */
	public static int iTeachStep = 0;
	/**
	 * Base draw layer; the overlays use lev + 1000 and lev + 1000 + 1, which is 1700 and 1701.
	 */
	int lev = 700;
	/**
	 * iFingerIndex counts frames within a bob cycle, and iFingerY is the offset added to the y
	 * coordinate of image 75 and of the finger actor.
	 */
	int iFingerIndex = 0, iFingerY = 0;
	/**
	 * scene2d actor created lazily in step 5 and removed again in steps 9 and 10; cases 6 and 10
	 * call it directly, so it must already exist when they run.
	 */
	public static Image finger;
	/**
	 * Entry n is set to true once step n + 1 has been entered; setTeachStep(21) writes entry 20,
	 * the last one.
	 */
	public static boolean bTeachEveryStep[] = new boolean[21];

	public GameTeach(Context context) {
		super();
		instance = this;
	}

	/**
	 * Only outGift writes these two fields in this class; the locals named index and count in
	 * ctrl_GameTeach hide them.
	 */
	int index = 0, count = 0;
	boolean openBox = false;

	@Override
	public void init() {

	}
	
	/**
	 * Called once per drawGameTeach frame. In most steps the offset climbs by 1 for 20 frames,
	 * reaching 20, then falls by 1 back to 0, and at index 40 both values are reset. Step 5
	 * instead moves 7 pixels a frame and snaps back.
	 */
	public void FingerUpDown() {
		// In step 5 the offset grows for 30 frames, reaching 30 * 7 = 210. Index is then set to
		// -1, so after the ++ below it restarts at 0.
		if (iTeachStep == 5) {
			if (iFingerIndex < 30) {
				iFingerY += 7;
			} else {
				iFingerY = 0;
				iFingerIndex = -1;
			}
		} else if (iFingerIndex < 20) {
			iFingerY++;
		} else if (iFingerIndex < 40) {
			iFingerY--;
		} else {
			// Reset to 0 here and then incremented, so later cycles start at index 1, not 0.
			iFingerY = 0;
			iFingerIndex = 0;
		}
		iFingerIndex++;
	}

	/**
	 * Each case draws at most a layered panel (images 789, 790, 668), a text strip (791, 792 or
	 * 42) and the bobbing image 75. Steps 5, 6 and 10 move the stage actor instead. Step 21 and
	 * any other value draw nothing but still reach the input handling below.
	 */
	public void drawGameTeach() {
		switch (iTeachStep) {
		// Most x positions add GameTools.setOffX, so the whole overlay shifts with the scene
		// offset. Steps 4, 14 and 16 reset that offset to 0 before they hand over.
		case 0:
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 890, 340,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			// The arguments 0, 0, 735, 53 differ per step; step 2 draws the same image 791 with 5,
			// 106, 673, 113.
			GameDrawTools.add_Image(791, GameTools.setOffX + 640, 600, 0, 0,
					735, 53, 2, 0, lev + 1000);

			// The offset is added to y here, so in this step the image moves between 300 and 320
			// as FingerUpDown runs.
			GameDrawTools
					.DrawNewImage(75, GameTools.setOffX + 420, iFingerY + 300,
							2, 0, lev + 1000,
							1.0f, 1.0f, 255);
			break;
		case 1:
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 380, 340,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.add_Image(791, GameTools.setOffX + 640, 600, 0, 0,
					735, 53, 2, 0, lev + 1000);

			// The last two arguments are rotation and alpha. In the later steps the rotation is
			// 90, 180 or 270, while step 0 draws the image without rotation.
			GameDrawTools.DrawNewImage_Rotate(75, GameTools.setOffX + 1120,
					iFingerY + 600, 2, 0, lev
							+ 1000, 180, 255);
			break;
		case 2:
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 380, 340,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.add_Image(791, GameTools.setOffX + 640, 600, 5, 106,
					673, 113, 2, 0, lev + 1000);

			GameDrawTools.DrawNewImage_Rotate(75, GameTools.setOffX + 1120,
					iFingerY + 600, 2, 0, lev
							+ 1000, 180, 255);
			break;
		case 3:
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 380, 340,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.add_Image(791, GameTools.setOffX + 640, 600, 7, 52,
					560, 56, 2, 0, lev + 1000);

			GameDrawTools.DrawNewImage_Rotate(75, GameTools.setOffX + 1120,
					iFingerY + 560, 2, 0, lev
							+ 1000, 180, 255);
			break;
		case 4:
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 220, 340,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640 - 160, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640 - 160, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.add_Image(792, GameTools.setOffX + 640 - 160, 600, 0,
					103, 686, 55, 2, 0,
					lev + 1000);
			GameDrawTools.DrawNewImage_Rotate(75, GameTools.setOffX + 1030 - 30,
					iFingerY + 580, 2, 0, lev
							+ 1000, 180, 255);
			break;
		// Same panel layout as step 4, but drawn 200 pixels left of centre rather than 160, with a
		// different strip region.
		case 5:
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 180, 340,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640 - 200, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640 - 200, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.add_Image(792, GameTools.setOffX + 640 - 200, 600, 0,
					159, 465, 53, 2, 0,
					lev + 1000);

			// Built only once. Steps 9 and 10 set finger back to null, so reaching step 5 again
			// would build and add a new actor.
			if (finger == null) {
				Texture texture = GameDrawTools
						.add_ImageTexture("images/itemshouzhi.png");
				finger = new Image(texture);
				// Turned by -90 degrees when it is created; step 10 later changes this to -180.
				finger.setRotation(-90);
				finger.setPosition(GameTools.setOffX + 800, 400);
				MoveToAction mta,mta1;
				mta = Actions.moveTo(GameTools.setOffX + 800, 300, 4);
				mta1 = Actions.moveTo(GameTools.setOffX + 800, 400, 4);
				Actions.run(new Runnable() {
					@Override
					public void run() {
					}

				});
				SequenceAction sequenceAction = Actions.sequence(mta, mta1);
				Actions.repeat(-1, sequenceAction);
				// Added to the stage so that scene2d draws it, apart from the GameDrawTools calls.
				LibGdxGame.me.screen.stage.addActor(finger);
			}
			// Runs every frame and overrides the position set at creation, so the actor follows
			// the step 5 offset, from y 250 up to 460.
			finger.setPosition(800, iFingerY + 250);
			break;
		case 6:
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 180, 340,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640 - 200, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640 - 200, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.add_Image(792, GameTools.setOffX + 640 - 200, 600, 0,
					159, 465, 53, 2, 0,
					lev + 1000);

			// Hides the actor without removing it, so step 10 can show it again.
			finger.setVisible(false);
			break;
		case 7:
			GameDrawTools.DrawNewImage_Rotate(75, GameTools.setOffX + 720,
					iFingerY + 480, 2, 0, lev
							+ 1000, 90, 255);
			break;
		case 8:
			GameDrawTools.DrawNewImage_Rotate(75, GameTools.setOffX + 800,
					iFingerY + 480, 2, 0, lev
							+ 1000, 90, 255);
			break;
		case 9:
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 380 - 160, 340,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640 - 160, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640 - 160, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.add_Image(792, GameTools.setOffX + 640 - 160, 600, 0,
					0, 624, 104, 2, 0,
					lev + 1000);
			break;
		case 10:
			// Puts the same actor at a new spot and turns it, then shows it only if it is hidden.
			finger.setPosition(1180, iFingerY + 140);
			finger.setRotation(-180);
			if (!finger.isVisible()) {
				finger.setVisible(true);
			}
			break;
		case 11:
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 280, 340,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640 - 100, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640 - 100, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.add_Image(792, GameTools.setOffX + 640 - 100, 600, 0,
					212, 466, 57, 2, 0,
					lev + 1000);
			GameDrawTools.DrawNewImage_Rotate(75, GameTools.setOffX + 995,
					iFingerY + 440, 2, 0, lev
							+ 1000, 180, 255);
			break;
		case 12:
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 380, 340,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.add_Image(791, GameTools.setOffX + 640, 600, 7, 218,
					555, 55, 2, 0, lev + 1000);
			GameDrawTools.DrawNewImage_Rotate(75, GameTools.setOffX + 1050 + 100,
					iFingerY + 260, 2, 0, lev
							+ 1000, 270, 255);
			break;
		case 13:
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 380, 340,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.add_Image(791, GameTools.setOffX + 640, 600, 7, 275,
					641, 113, 2, 0, lev + 1000);
			GameDrawTools.DrawNewImage_Rotate(75, GameTools.setOffX + 1050 + 100,
					iFingerY + 490, 2, 0, lev
							+ 1000, 270, 255);
			break;
		case 14:
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 380 - 160, 340,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640 - 160, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640 - 160, 600,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.add_Image(792, GameTools.setOffX + 640 - 160, 600, 0,
					266, 668, 108, 2, 0,
					lev + 1000);

			GameDrawTools.DrawNewImage_Rotate(75, GameTools.setOffX + 1030 - 30,
					iFingerY + 580, 2, 0, lev
							+ 1000, 180, 255);
			break;
		case 15:
			GameDrawTools.DrawNewImage_Rotate(75, GameTools.setOffX + 810,
					iFingerY + 410, 2, 0, lev
							+ 1000, 180, 255);
			break;
		case 16:
			GameDrawTools.DrawNewImage_Rotate(75, GameTools.setOffX + 750,
					iFingerY + 410, 2, 0, lev
							+ 1000, 180, 255);
			break;
		case 17:
			// Steps 17 to 20 raise the panel by 100 pixels (340 to 240 and 600 to 500) and draw
			// the strip from image 42.
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 380 - 200, 240,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640 - 200, 500,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640 - 200, 500,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.add_Image(42, GameTools.setOffX + 640 - 200, 500, 0,
					205, 714, 104, 2, 0,
					lev + 1000);

			GameDrawTools.DrawNewImage_Rotate(75, GameTools.setOffX + 900,
					iFingerY + 620, 2, 0, lev
							+ 1000, 90, 255);
			break;
		case 18:
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 380 - 200, 240,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640 - 200, 500,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640 - 200, 500,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.add_Image(42, GameTools.setOffX + 640 - 200, 500, 0,
					308, 710, 104, 2, 0,
					lev + 1000);
			break;
		case 19:
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 380 - 200, 240,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640 - 200, 500,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640 - 200, 500,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.add_Image(42, GameTools.setOffX + 640 - 200, 500, 0,
					100, 714, 106, 2, 0,
					lev + 1000);
			GameDrawTools.DrawNewImage_Rotate(75, GameTools.setOffX + 900,
					iFingerY + 620, 2, 0, lev
							+ 1000, 90, 255);
			break;
		case 20:
			GameDrawTools.DrawNewImage(789, GameTools.setOffX + 380 - 200, 240,
					2, 0, lev + 1001, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(790, GameTools.setOffX + 640 - 200, 500,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.DrawNewImage(668, GameTools.setOffX + 640 - 200, 500,
					2, 0, lev + 1000, 1.0f,
					1.0f, 255);
			GameDrawTools.add_Image(42, GameTools.setOffX + 640 - 200, 500, 0,
					0, 668, 102, 2, 0,
					lev + 1000);
			break;
		}

		// Called after the switch, so the offset for the next frame changes even in steps that
		// draw nothing.
		FingerUpDown();
		// Input is read in the same frame as the draw, after it.
		ctrl_GameTeach();
	}

	/**
	 * Valid index range is 1 to 21. Index 0 would write to bTeachEveryStep[-1] and throw.
	 */
	public void setTeachStep(int index) {
		iTeachStep = index;
		// Marks the step being left, not the new one. For example, setTeachStep(4) sets entry 3,
		// so the branch that needs step 3 with entry 3 false can no longer fire.
		bTeachEveryStep[iTeachStep - 1] = true;
		// Saved on each advance, so a step change and its flag are stored together.
		YDGameCanvas.instance.saveGame();
	}

	void ctrl_GameTeach() {
		// Does nothing in any other state. Branches that switch to Playing, Shop, Loading or
		// BigMapChose therefore stop the tutorial input here until the state is set back to
		// teaching.
		if (YDGameCanvas.gameStatus == GmState_Teaching) {
			final int RectPoint[][] = new int[1][4];
			int x = Gdx.input.getX();
			int y = Gdx.input.getY();
			// On the first frame of a touch, the press is recorded and out is given the index
			// found at the touch point.
			if (Gdx.input.justTouched()) {
				m_index = getPoint(RectPoint, x, y);
				isPress = true;
				out(m_index);
			}
			// The action runs on release and uses the coordinates read this frame, so the finger's
			// last position decides the hit.
			if (!Gdx.input.isTouched() && isPress) {
				isPress = false;
				m_index = getPoint(RectPoint, x, y);
				switch (m_index) {
				// When getPoint returns 0, the game goes to big map choice and plays sound 23, and
				// none of the step branches are tested.
				case 0:
					setST(GmState_BigMapChose);
					YDGameCanvas.instance.waf.StartWav(23, false);
					break;

				default:
					// Every branch has the same three-part test: the point is in the step's
					// rectangle, iTeachStep matches, and that step's flag is still false. Only the
					// first matching branch runs.
					if (GameRockerTools
							.IsInRectNotMatch(x, y, 302, 190, 154, 156)
							&& iTeachStep == 0 && !bTeachEveryStep[iTeachStep]) {
						setTeachStep(1);
					} else if (GameRockerTools.IsInRectNotMatch(x, y, 1035,
							600, 264, 120)
							&& iTeachStep == 1 && !bTeachEveryStep[iTeachStep]) {
						setTeachStep(2);
					} else if (GameRockerTools.IsInRectNotMatch(x, y, 1035,
							600, 264, 120)
							&& iTeachStep == 2 && !bTeachEveryStep[iTeachStep]) {
						// Step 2 leads into play: it records step 3, plays the sound, changes to
						// the loading state and stops the background music.
						setTeachStep(3);
						YDGameCanvas.instance.waf.StartWav(23, false);
						setST(GmState_Loading);
						YDGameCanvas.instance.waf.StopBackMusic();
					} else if (GameRockerTools.IsInRectNotMatch(x, y, 1065,
							505, 200, 200)
							&& iTeachStep == 3 && !bTeachEveryStep[iTeachStep]) {
						// Adds bullets of kind 4, starts play and sets the role status to 230.
						setTeachStep(4);
						GameEngine.me.addBullet(4);
						setST(GmState_Playing);
						GameEngine.me.role
								.setStatus(230);
					} else if (GameRockerTools.IsInRectNotMatch(x, y, 925, 600,
							210, 80)
							&& iTeachStep == 4 && !bTeachEveryStep[iTeachStep]) {
						// Back from play, it resets the end-of-round data, rebuilds the shop role
						// at 260, 410 and shows the weapon panel. It then returns to the teaching
						// state and starts background music 4 on loop.
						YDGameCanvas.menu.resetOverData();
						setTeachStep(5);
						GameTools.setOffX = 0;
						YDGameCanvas.menu.InitShopRole(260, 410, false);
						YDGameCanvas.menu.shopWeaponPanel.setVisible(true);
						YDGameCanvas.menu.resetBox();

						setST(GmState_Teaching);
						YDGameCanvas.instance.waf.StartBackMusic(4,
								true);
					} else if (GameRockerTools.IsInRectNotMatch(x, y, 596, 490,
							152, 80)
							&& iTeachStep == 7 && !bTeachEveryStep[iTeachStep]) {
						setTeachStep(8);
						// Fields 10 and 11 of the chosen gun's info row give the currency type and
						// the price. A value that is not numeric after trim would throw
						// NumberFormatException.
						int type = Integer
								.parseInt(YDGameCanvas.menu.sGunInfo[YDGameCanvas.menu.iGunChose][0][10]
										.trim());
						int price = Integer
								.parseInt(YDGameCanvas.menu.sGunInfo[YDGameCanvas.menu.iGunChose][0][11]
										.trim());
						YDGameCanvas.instance.waf.StartWav(23, false);
						// Because && binds tighter than ||, this reads as (type 0 and gold below
						// price) or (type 1 and jewels below price).
						if (type == 0 && GameEngine.me.iGold < price || type == 1 && GameEngine.me.iJewel < price)
						{
							// When funds are short, the current balance is passed in place of the
							// price. For example, type 0, price 500 and gold 300 passes 300. The
							// rest of the branch is the same in both cases.
							YDGameCanvas.menu.setShopGunIndex(0, YDGameCanvas.menu.iGunChose, 1, type, type == 0 ? GameEngine.me.iGold:GameEngine.me.iJewel);
							YDGameCanvas.menu.iRoleGuns[2][YDGameCanvas.menu.iGunChose] = Integer.parseInt(
									YDGameCanvas.menu.sGunInfo[YDGameCanvas.menu.iGunChose][0][8]
											.trim());
							YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.OpenWeapon, 0);
						}
						else{
							YDGameCanvas.menu.setShopGunIndex(0, YDGameCanvas.menu.iGunChose, 1, type,price);
							YDGameCanvas.menu.iRoleGuns[2][YDGameCanvas.menu.iGunChose] = Integer.parseInt(YDGameCanvas.menu.sGunInfo[YDGameCanvas.menu.iGunChose][0][8].trim());
							YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.OpenWeapon, 0);
						}
					} else if (GameRockerTools.IsInRectNotMatch(x, y, 685, 492,
							152, 80)
							&& iTeachStep == 8 && !bTeachEveryStep[iTeachStep]) {

						YDGameCanvas.instance.waf.StartWav(23, false);
						// The slot logic runs only when iRoleGuns[1] for the chosen gun is 0 or
						// less; otherwise the step moves on at once.
						if (YDGameCanvas.menu.iRoleGuns[1][YDGameCanvas.menu.iGunChose] <= 0) {
							int count = 0;
							// Counts the occupied entries in row 0 of the four equip slots.
							for (int i = 0; i < 4; i++) {
								if (  YDGameCanvas.menu.equipFourGunsHols[0][i] > 0 )
									count++;
							}
							int index = 0;
							if (count >= 4) {
								// all four slots taken: the step is not advanced
								GameEngine.me.effect.addEffect(640, 300,
										GameEffect.EFFECT_NOTATTENTION, 255, 0, 18);
								// This break leaves the switch, so setTeachStep(9) is skipped and
								// step 8 stays active after the effect with value 18 is shown.
								break;
							} else {
								YDGameCanvas.menu.setShopGunIndex(1,
										YDGameCanvas.menu.iGunChose, 1, -1, 0);
								// Fills the first empty slot: row 0 gets 1 and row 1 gets the
								// chosen gun index. The earlier count is below 4, so a free slot
								// exists.
								for (int i = 0; i < 4; i++) {
									if (YDGameCanvas.menu.equipFourGunsHols[0][i] <= 0) {
										YDGameCanvas.menu.equipFourGunsHols[0][i] = 1;
										YDGameCanvas.menu.equipFourGunsHols[1][i] = YDGameCanvas.menu.iGunChose;
										index = i;
										break;
									}
								}
								YDGameCanvas.menu.equipFourGunsHols[0][index] = 1;
								GameEngine.me.effect.addEffect(640, 300,
										GameEffect.EFFECT_NOTATTENTION, 255, 0, 28);
							}
						}
						// Reached after a slot was filled or when no slot was needed, but not
						// after the break above.
						setTeachStep(9);

					} else if (GameRockerTools.IsInRectNotMatch(x, y, 0, 0,
							1280, 720)
							&& iTeachStep == 9 && !bTeachEveryStep[iTeachStep]) {
						// A tap anywhere on the 1280 by 720 area moves straight from step 9 to
						// step 11. It also takes the finger actor off the stage and clears it, so
						// later steps do not draw it.
						setTeachStep(11);
						GameTools.setOffX = 0;
						setST(GmState_Shop);
						finger.setVisible(false);
						LibGdxGame.me.screen.stage.getActors().removeValue(
								finger, true);
						finger = null;
					} else if (GameRockerTools.IsInRectNotMatch(x, y, 1035,
							600, 264, 120)
							&& iTeachStep == 10 && !bTeachEveryStep[iTeachStep]) {
						// Leaves for big map choice, resets the shop run action with -1 and hides
						// the weapon panel before recording step 11.
						setST(GmState_BigMapChose);
						YDGameCanvas.menu.resetShopRunAction(-1);
						YDGameCanvas.menu.bTouchForChoseWeapon = false;
						if (YDGameCanvas.menu.shopWeaponPanel.isVisible()) {
							YDGameCanvas.menu.shopWeaponPanel
									.setVisible(false);
						}

						setTeachStep(11);
						finger.setVisible(false);
						LibGdxGame.me.screen.stage.getActors().removeValue(
								finger, true);
						finger = null;
					} else if (GameRockerTools.IsInRectNotMatch(x, y, 980,
							440, 110, 110)
							&& iTeachStep == 11 && !bTeachEveryStep[iTeachStep]) {
						// The weapon index is refreshed first, and the step advances only if the
						// equipped weapon at the current in-game slot has id 5; any other weapon
						// keeps step 11.
						GameEngine.me.setWeaponIndex();
						if (GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames] == 5) {
							setTeachStep(12);
							setST(GmState_Playing);
						}

					} else if (GameRockerTools.IsInRectNotMatch(x, y, 1145,
							170, 120, 120)
							&& iTeachStep == 12 && !bTeachEveryStep[iTeachStep]) {
						YDGameCanvas.instance.waf.StartWav(27, false);
						// Adds one to skill count 0 right before useGameItems(2), then moves on to
						// step 13.
						YDGameCanvas.menu.iSkillNum[0] += 1;
						GameEngine.me.useGameItems(2);
						setTeachStep(13);

					} else if (GameRockerTools.IsInRectNotMatch(x, y, 1141,
							407, 110, 110)
							&& iTeachStep == 13 && !bTeachEveryStep[iTeachStep]) {
						setTeachStep(14);
						GameEngine.me.useGameItems(0);
						setST(GmState_Playing);

					} else if (GameRockerTools.IsInRectNotMatch(x, y, 925, 600,
							210, 80)
							&& iTeachStep == 14 && !bTeachEveryStep[iTeachStep]) {
						// Same return from play as step 4, but it opens shop page 2 with the first
						// pet selected.
						YDGameCanvas.menu.resetOverData();
						GameTools.setOffX = 0;
						setTeachStep(15);
						YDGameCanvas.menu.InitShopRole(260, 410, false);
						YDGameCanvas.menu.iShopPiece = 2;
						YDGameCanvas.menu.iPetChose = 0;
						setST(GmState_Teaching);
						YDGameCanvas.instance.waf.StartBackMusic(4,
								true);

					} else if (GameRockerTools.IsInRectNotMatch(x, y, 790, 430,
							166, 83)
							&& iTeachStep == 15 && !bTeachEveryStep[iTeachStep]) {
						// Calls setShopPetIndex for the chosen pet, then logs the open-pets
						// account entry.
						setTeachStep(16);
						YDGameCanvas.menu.setShopPetIndex(0,
								YDGameCanvas.menu.iPetChose, 1, -1, 0);
						YDGameCanvas.menu.addGameAccount_OtherType(GameMainMenu.OpenPets, 0);

					} else if (GameRockerTools.IsInRectNotMatch(x, y, 708, 427,
							162, 88)
							&& iTeachStep == 16 && !bTeachEveryStep[iTeachStep]) {
						// Equips the pet after changing to the shop state.
						GameTools.setOffX = 0;
						setTeachStep(17);
						setST(GmState_Shop);
						YDGameCanvas.menu.equipPet();
					} else if (GameRockerTools.IsInRectNotMatch(x, y, 760, 622,
							150, 100)
							&& iTeachStep == 17 && !bTeachEveryStep[iTeachStep]) {
						// Steps 17 and 19 set the game model to 1 and then 2, and each is followed
						// by a full-screen tap that opens big map choice.
						YDGameCanvas.menu.iGameModel = 1;
						setTeachStep(18);

					} else if (GameRockerTools.IsInRectNotMatch(x, y, 0, 0,
							1280, 720)
							&& iTeachStep == 18 && !bTeachEveryStep[iTeachStep]) {
						setST(GmState_BigMapChose);
						setTeachStep(19);

					} else if (GameRockerTools.IsInRectNotMatch(x, y, 760, 622,
							150, 100)
							&& iTeachStep == 19 && !bTeachEveryStep[iTeachStep]) {
						YDGameCanvas.menu.iGameModel = 2;
						setTeachStep(20);

					} else if (GameRockerTools.IsInRectNotMatch(x, y, 0, 0,
							1280, 720)
							&& iTeachStep == 20 && !bTeachEveryStep[iTeachStep]) {
						setST(GmState_BigMapChose);
						// Step 21 has no draw case and no branch here, so no further tutorial
						// overlay or step action runs.
						setTeachStep(21);
					}
					break;
				}
			}

		}
	}

	/**
	 * Clears the gift flag and the index field together.
	 */
	public void outGift() {
		openBox = false;
		index = 0;
	}
}
