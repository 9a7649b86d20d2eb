package com.belreno.util;

public class GameTools {
	/** 0 if the points coincide, 1 if the x distance is the larger (or equal), 2 if the y distance is. */
	public static int getDistance_XY(float x1, float y1, float x2, float y2) {
		float dx = Math.abs(x1 - x2), dy = Math.abs(y1 - y2);
		if (dx == 0 && dy == 0)
			return 0;
		return dx >= dy ? 1 : 2;
	}
}
