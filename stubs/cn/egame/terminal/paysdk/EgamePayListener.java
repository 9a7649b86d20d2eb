package cn.egame.terminal.paysdk;

import java.util.Map;

/** Stand-in for the carrier billing SDK's result callback (not to be had). */
public interface EgamePayListener {
	void paySuccess(Map params);

	void payFailed(Map params, int error);

	void payCancel(Map params);
}
