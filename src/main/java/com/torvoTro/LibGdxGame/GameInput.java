package com.torvoTro.LibGdxGame;

import com.badlogic.gdx.InputAdapter;

/**
 * The rocker's input handler. It is never made the input processor: the stage of GameScreen keeps that role,
 * and the rocker reads Gdx.input directly.
 */
public class GameInput extends InputAdapter {
}
