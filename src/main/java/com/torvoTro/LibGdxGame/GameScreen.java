package com.torvoTro.LibGdxGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The game's only screen: draws the canvas, then the scene2d stage (menus' scroll panels, particles, tutorial finger)
 * over it, both in a width x height (1280x720) y-up space. The stage takes the touches.
 */
public class GameScreen implements Screen {
	public Stage stage;

	public GameScreen(int width, int height) {
		stage = new Stage(new StretchViewport(width, height), LibGdxGame.batch);
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		LibGdxGame.batch.setProjectionMatrix(stage.getCamera().combined);
		LibGdxGame.batch.begin();
		LibGdxGame.me.myCanvas.DrawGame(LibGdxGame.batch);
		LibGdxGame.batch.end();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
