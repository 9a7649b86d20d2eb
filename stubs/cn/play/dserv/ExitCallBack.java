package cn.play.dserv;

/** Stand-in for the carrier's service SDK exit callback (not to be had). */
public interface ExitCallBack {
	void exit();

	void cancel();
}
