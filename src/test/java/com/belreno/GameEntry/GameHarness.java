package com.belreno.GameEntry;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.belreno.GameLogic.MyGameCanvas;
import com.me.data.AchieveData;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the whole game in the test thread, frame by frame: libGDX's headless files, audio and
 * natives, a GL20 double that reports every shader compiled and linked, an 800x480 screen and an
 * input whose touches the test sends. Preferences live in a fresh folder for each game.
 */
public class GameHarness {
	public GameMain game;
	public MyGameCanvas canvas;
	boolean touched, justTouched;
	int touchX, touchY;
	final Map<String, Preferences> prefs = new HashMap<>();
	/** The host's calls by method name, and the purchases it was asked for; it pays nothing. */
	public final List<String> host = new ArrayList<>();
	public final List<Integer> sms = new ArrayList<>();
	/** Whether each music file opened so far plays, by file name. */
	public final Map<String, Boolean> music = new HashMap<>();
	final String prefsDir;

	public GameHarness() throws Exception {
		this(Files.createTempDirectory("prefs").toString());
	}

	public GameHarness(String prefsDir) {
		this.prefsDir = prefsDir;
		GdxNativesLoader.load();
		Gdx.files = new HeadlessFiles();
		Gdx.audio = new MockAudio() {
			public Music newMusic(FileHandle file) {
				return new MockMusic() {
					public void play() { music.put(file.name(), true); }
					public void stop() { music.put(file.name(), false); }
				};
			}
		};
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 800; }
			public int getHeight() { return 480; }
			public float getDeltaTime() { return 0.025f; }
		};
		Gdx.input = new MockInput() {
			InputProcessor processor;
			public void setInputProcessor(InputProcessor p) { processor = p; }
			public InputProcessor getInputProcessor() { return processor; }
			public boolean isTouched() { return touched; }
			public boolean justTouched() { return justTouched; }
			public int getX() { return touchX; }
			public int getY() { return touchY; }
		};
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && (Integer) args[1] != 0x8B89
							&& (Integer) args[1] != 0x8B86)
						((IntBuffer) args[2]).put(0, 1);
					Class<?> r = method.getReturnType();
					return r == int.class ? (Object) 1 : r == boolean.class ? (Object) true : r == String.class ? "" : r == float.class ? (Object) 0f : null;
				});
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class[] { Application.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getPreferences":
						return prefs.computeIfAbsent((String) args[0], n -> new HeadlessPreferences(n, prefsDir + File.separator));
					case "getType":
						return Application.ApplicationType.HeadlessDesktop;
					case "equals":
						return proxy == args[0];
					case "hashCode":
						return System.identityHashCode(proxy);
					case "postRunnable":
						((Runnable) args[0]).run();
						return null;
					default:
						return method.getReturnType() == int.class ? (Object) 0 : method.getReturnType() == long.class ? (Object) 0L : null;
					}
				});
		GameMain.myMessage = (MyMessage) Proxy.newProxyInstance(MyMessage.class.getClassLoader(), new Class[] { MyMessage.class },
				(proxy, method, args) -> {
					host.add(method.getName());
					if (method.getName().equals("sendSMS"))
						sms.add((Integer) args[0]);
					return method.getReturnType() == boolean.class ? (Object) false : null;
				});
		game = new GameMain();
		game.sleepTime = 0;
		game.create();
		canvas = MyGameCanvas.me;
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			game.render();
			justTouched = false;
		}
	}

	/** A tap at a point of the 800x480 layout: the stage's listeners and the polled touch both see it. */
	public void tap(int x, int y) {
		touchX = x;
		touchY = y;
		touched = justTouched = true;
		InputProcessor p = Gdx.input.getInputProcessor();
		p.touchDown(x, y, 0, 0);
		frames(1);
		touched = false;
		p.touchUp(x, y, 0, 0);
		frames(1);
	}

	/** Runs frames until the game is in the state, failing after the limit. */
	public void until(int state, int limit) {
		for (int i = 0; i < limit && MyGameCanvas.gameStatus != state; i++)
			frames(1);
		if (MyGameCanvas.gameStatus != state)
			throw new AssertionError("state " + MyGameCanvas.gameStatus + ", expected " + state);
	}

	/** A fresh install's logo, loading and sign-in, ending on the main menu (state 1). */
	public void toMenu() {
		until(15, 260);
		frames(30);
		tap(300, 425);
		frames(30);
		tap(401, 417);
		until(1, 0);
	}

	/** From the map: the pin at (x,y), its Task brief's start, loading, until the level plays (state 2). */
	public void startLevel(int x, int y) {
		frames(20);
		tap(x, y);
		frames(20);
		tap(416, 446);
		until(2, 200);
	}

	/** Sets the two flags that the map tutorial's last step sets, as a save past the tutorial holds. */
	public void pastTutorial() {
		MyGameCanvas.isGift = true;
		AchieveData.achieveResult[38][1] = 1;
	}

	/** A swipe: pressed for one frame at (x1,y1), held for one frame at (x2,y2), then released. */
	public void drag(int x1, int y1, int x2, int y2) {
		touchX = x1;
		touchY = y1;
		touched = justTouched = true;
		InputProcessor p = Gdx.input.getInputProcessor();
		p.touchDown(x1, y1, 0, 0);
		frames(1);
		touchX = x2;
		touchY = y2;
		p.touchDragged(x2, y2, 0);
		frames(1);
		touched = false;
		p.touchUp(x2, y2, 0, 0);
		frames(1);
	}
}
