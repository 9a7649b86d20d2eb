package cn.egame.terminal.sdk.log;

import android.app.Activity;

/** Stand-in for the carrier's play statistics SDK (not to be had): nothing is recorded. */
public class EgameAgent {
	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}
}
