package com.belreno.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameEntry.MyMessage;
import com.belreno.pak.GameState;

/**
 * Starts the game in an 800x480 desktop window, doing the Android host's part: purchases answer
 * unpaid and grant nothing, exit ends the app, more-games has nothing to show.
 */
public class DesktopLauncher implements MyMessage {
	public static void main(String[] args) {
		GameMain.myMessage = new DesktopLauncher();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("cjlbbwzHD");
		config.setWindowedMode(GameState.SCREEN_WIDTH, GameState.SCREEN_HEIGHT);
		new Lwjgl3Application(new GameMain(), config);
	}

	@Override
	public void sendSMS(int msgIdx) {
		System.err.println("purchase " + msgIdx + ": no billing service on the desktop, unpaid");
	}

	@Override
	public void exit() {
		Gdx.app.exit();
	}

	@Override
	public void MoreGame() {
	}

	@Override
	public void smsInit() {
	}

	@Override
	public void toMore() {
	}

	@Override
	public boolean isMusicEnabled() {
		return true;
	}

	@Override
	public boolean isBilling(int msgIdx) {
		return true;
	}

	@Override
	public void addSmsDialog(int id, boolean isWarn, boolean isOffLine) {
	}
}
