/*
 * Wraps a game canvas in a scene2d actor: drawing is handed to the canvas, and hit testing accepts
 * only points strictly inside the actor's width and height.
 */
package com.torvoTro.LibGdxGame;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.torvoTro.GameEngine.YDGameCanvas;

public class GameActor extends Actor{

	YDGameCanvas myCanvas;
	Sprite sprite;
	public GameActor(String fileName){

		myCanvas = new YDGameCanvas(MainActivity.instance);
		}	

	@Override
	public void draw(Batch batch, float parentAlpha) {	
		// The cast assumes the stage draws with a SpriteBatch; any other Batch type throws
		// ClassCastException here.
		myCanvas.DrawGame((SpriteBatch) batch);
	}

	public Actor hit(float x, float y) {
		// All four edges are exclusive, so with width 100 a point hits only for x in (0, 100); x =
		// 0 or x = 100 returns null.
		if(x  > 0 && y > 0 && getHeight() > y &&getWidth() > x ){

			return this;
		}else{

			return null;
		} 
	}

	public boolean touchDown(float x, float y, int pointer) {

		return false;

	}

	public void touchDragged(float x, float y, int pointer) {

	}

	public void touchUp(float x, float y, int pointer) {
	}

}
