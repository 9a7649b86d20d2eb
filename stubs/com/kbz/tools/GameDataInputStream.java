package com.kbz.tools;

import com.badlogic.gdx.Gdx;

import java.io.InputStream;

/** Stand-in for the studio library com.kbz (not to be had): opens a file of the game's assets. */
public class GameDataInputStream {
	public static InputStream loadFile(String path) {
		return Gdx.files.internal(path).read();
	}
}
