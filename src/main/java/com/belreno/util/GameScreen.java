package com.belreno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Base of the game's screens. Only MyGameCanvas is set as the libGDX screen (show() runs init(),
 * each frame runs run()); it drives the other screens by calling their init()/run() itself.
 */
public abstract class GameScreen implements Screen {
	public Group curStateGroup = new Group();

	public abstract void init();

	public abstract void run();

	@Override
	public void show() {
		init();
	}

	@Override
	public void render(float delta) {
		run();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	/** Input goes to the stage first; touches it leaves unhandled reach gPan / gTouchDragged. */
	public void initScreenTouch() {
		Gdx.input.setInputProcessor(new InputMultiplexer(GameStage.getStage(),
				new GestureDetector(new GestureDetector.GestureAdapter() {
					@Override
					public boolean pan(float x, float y, float deltaX, float deltaY) {
						return gPan(x, y, deltaX, deltaY);
					}
				}), new InputAdapter() {
					@Override
					public boolean touchDragged(int screenX, int screenY, int pointer) {
						return gTouchDragged(screenX, screenY, pointer);
					}
				}));
	}

	public boolean gPan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	public boolean gTouchDragged(int screenX, int screenY, int pointer) {
		return false;
	}
}
