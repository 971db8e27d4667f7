package com.calvilin.changefamous.photobackground;

import android.graphics.PointF;

public class Vector2D extends PointF {

	private void normalize()
	{
		float length = (float) Math.sqrt(x*x + y*y);
		x = x/length;
		y = y/length;
	}
// Method that gives us angle between two vectors, in degrees
	public static float angleBetween(Vector2D v1, Vector2D v2)
	{
		// Both arguments are normalized in place, so the caller's vectors are changed by this
		// call.
		v1.normalize();
		v2.normalize();
		// The difference is not wrapped: (0,-1) to (-1,0) gives 180-(-90)=270, not -90.
		float angle=(float) ((180.0 / Math.PI) * (Math.atan2( v2.y, v2.x) - Math.atan2(v1.y, v1.x)));
		return angle;
	}

}
