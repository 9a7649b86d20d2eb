package com.kbz.tools;

/** Stand-in for the studio library com.kbz (not to be had): angle helper. */
public class GameMath {
	/**
	 * Direction from (x1, y1) to (x2, y2) in degrees, 0 to 360, counter-clockwise as seen on the
	 * y-down screen: 0 right, 90 up. Callers move along (cos, -sin) and draw with setRotation(360 - angle).
	 */
	public static float calcNormalAngle(float x1, float y1, float x2, float y2) {
		float angle = (float) Math.toDegrees(Math.atan2(y1 - y2, x2 - x1));
		return angle < 0 ? angle + 360 : angle;
	}
}
