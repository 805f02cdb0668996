/*
 * Puts one texture on a scene2d stage through a Sprite placed at the given coordinates, passing
 * rotation and drawing to it.
 */
package com.torvoTro.GameMenu;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class GameImgActor extends Actor
{
	private Texture mTexture;
	private TextureRegion mTextureRegion;
	public Sprite      mSprite;
	private float      timer;

	public GameImgActor(Texture texture, float x, float y)
	{
		mTexture = texture;
		mSprite = new Sprite(mTexture);
		mSprite.setPosition(x, y);
	}

	@Override
	public void setRotation(float rotate)
	{
		// Only the sprite turns, because super is not called and the actor's own rotation stays
		// unchanged.
		mSprite.setRotation(rotate);
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		// Drawn at the sprite's own position, so parentAlpha and the actor's position have no
		// effect.
		mSprite.draw(batch);
	}

}
