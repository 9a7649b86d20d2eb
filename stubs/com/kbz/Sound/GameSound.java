package com.kbz.Sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Stand-in for the studio library com.kbz (not to be had): sound effects sound/<name> and looping
 * music music/<name> through Gdx.audio, by index into the name tables given to init. The callers
 * decide muting (MyGameCanvas.isSound / isMusic).
 */
public class GameSound {
	Sound[] sounds;
	String[] musicName;
	Music[] musics;

	/** Loads every sound now (Android's SoundPool needs time to decode); music streams are opened when first played. */
	public void init(String[] soundName, String[] musicName) {
		sounds = new Sound[soundName.length];
		for (int i = 0; i < soundName.length; i++)
			sounds[i] = Gdx.audio.newSound(Gdx.files.internal("sound/" + soundName[i]));
		this.musicName = musicName;
		musics = new Music[musicName.length];
	}

	public void playSound(int index) {
		sounds[index].play();
	}

	public void closeSound(int index) {
		sounds[index].stop();
	}

	public void playMusic(int index) {
		if (musics[index] == null) {
			musics[index] = Gdx.audio.newMusic(Gdx.files.internal("music/" + musicName[index]));
			musics[index].setLooping(true);
		}
		musics[index].play();
	}

	public void closeMusic(int index) {
		if (musics[index] != null)
			musics[index].stop();
	}
}
