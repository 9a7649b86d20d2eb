package cn.play.dserv;

import android.app.Activity;

/**
 * Stand-in for the carrier's service SDK (not to be had): its more-games page is not to be had, and
 * its exit confirmation is answered with the callback's exit().
 */
public class CheckTool {
	public static void more(Activity activity) {
	}

	public static void exit(Activity activity, ExitCallBack callBack) {
		callBack.exit();
	}
}
