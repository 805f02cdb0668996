/*
 * Runs the libGDX application: create records the real screen size, installs a 1280x720 GameScreen
 * and then builds the shared canvas, music tools and shape renderer. Static fields (me, batch,
 * shapeRenderer, the zoom factors) expose these objects to other code, so create must have run
 * before anything reads them. render drives the screen once per frame and pads each frame to a
 * minimum length. pause, resume and dispose forward lifecycle events to the music tools and the
 * game state.
 */
package com.torvoTro.LibGdxGame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameEngine.YDGameRole;
import com.torvoTro.GameEngine.YDGameState;
import com.torvoTro.GameTools.GameMusicTools;

public class LibGdxGame extends Game {
	public GameScreen screen;
	/**
	 * Ratio of the real screen to the 1280x720 design size; set in init and left at 1 until then.
	 */
	public static float zoomX = 1;
	public static float zoomY = 1;
	/**
	 * Overwritten with the real backbuffer size in create, before init derives the zoom factors
	 * from it.
	 */
	public static float VMWidth = 800;
	public static float VMHeight = 480;
	public static LibGdxGame me;
	public static SpriteBatch batch;
	public static ShapeRenderer shapeRenderer;
	private OrthographicCamera camera;
	public YDGameCanvas myCanvas;
	private Rectangle glViewport;
	public static YDGameRole role ;
	GameMusicTools waf;

	@Override
	public void create() {	
		me = this;
		VMWidth = Gdx.graphics.getWidth();
		VMHeight = Gdx.graphics.getHeight();
		batch = new SpriteBatch();
		screen = new GameScreen(1280,720);
		setScreen(screen);
		init();
	}

	void init(){
		myCanvas = new YDGameCanvas(MainActivity.instance);
		waf = new GameMusicTools(MainActivity.instance);
		// pause, resume and dispose all reach the music through this field, so they depend on init
		// having run.
		myCanvas.waf=waf;
		shapeRenderer = new ShapeRenderer(); 
		// Example: a 1920x1080 display gives zoomX = zoomY = 1.5; an 800x480 display gives 0.625
		// and about 0.667.
		zoomX = VMWidth/1280.0f;
		zoomY = VMHeight/720.0f;

	}

	@Override
	public void dispose() {
		myCanvas.waf.Free();
		batch.dispose();
		shapeRenderer.dispose();
		screen.dispose();

	}

	@Override
	public void pause() {

		myCanvas.waf.PauseBackMusic();
		// Only a game in progress is switched to the paused state; other states are left as they
		// are.
		if(YDGameCanvas.gameStatus==YDGameState.GmState_Playing){
			YDGameCanvas.instance.setST(YDGameState.GmState_Pause);
		}
	}

	@Override
	public void resume() {
		// Music resumes only if the music tools report it enabled, so a player's mute survives a
		// resume.
		if(myCanvas.waf.isMusicEnabled())
			myCanvas.waf.ResumeBackMusic();
	}

	@Override
	public void resize(int width, int height) {
	}
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	void drawCleanScrean(){
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}
	@Override
	public void render() {	

		long start = System.currentTimeMillis();
		// The screen is given a delta of 0 instead of the frame time, so any timing it needs must
		// come from elsewhere.
		screen.render(0);
		long delay = System.currentTimeMillis()-start;
		// keep each frame at least 25 ms long
		if(delay<=25)
			try {
				// Example: a 10 ms render sleeps 15 ms; a 30 ms render does not sleep at all.
				Thread.sleep(25-delay);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
	}

	public static void drawLine() {
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		// identity resets the transform so translate and rotate don't pile up across calls.
		shapeRenderer.identity();
		shapeRenderer.translate(20, 12,  2);
		shapeRenderer.rotate(0, 0, 1, 90);
		// The 800x480 outline is placed at (400, 240), then turned 90 degrees about the z axis and
		// moved by (20, 12, 2).
		shapeRenderer.rect(800*0.5f, 480*0.5f, 800, 480);
		shapeRenderer.end();
	}
}
