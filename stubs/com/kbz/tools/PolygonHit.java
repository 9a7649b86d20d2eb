package com.kbz.tools;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;

/** Stand-in for the studio library com.kbz (not to be had): hit test of convex hit polygons. */
public class PolygonHit {
	public static boolean isHitPolygons(Polygon p1, Polygon p2) {
		return Intersector.overlapConvexPolygons(p1, p2);
	}

	/** Whether hit boxes should be drawn (debug); nothing draws them. */
	public static void setShowRect(boolean show) {
	}
}
