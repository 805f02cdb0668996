package com.torvoTro.GameMenu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A scene2d actor showing a particle effect at its position.
 */
public class ParticleActor extends Actor {
	ParticleEffect effect;

	public ParticleActor(ParticleEffect effect) {
		this.effect = effect;
	}

	public void start() {
		effect.start();
	}

	/** clears what is left of the last run before the effect is started again */
	public void limit() {
		effect.reset();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		effect.setPosition(getX(), getY());
		effect.update(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		effect.draw(batch);
	}
}
