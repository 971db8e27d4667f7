package com.calvilin.changefamous.photobackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CutPhotoTest {

	/** The photo's colour at its centre; blue round it. */
	static final int ORANGE = 0xFFFF8800;

	/** Presses at the first point, drags through the others in 10 steps each, lifts at the last. */
	static void drag(View v, int... xy) {
		long t = SystemClock.uptimeMillis();
		touch(v, t, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
		for (int i = 2; i < xy.length; i += 2)
			for (int s = 1; s <= 10; s++)
				touch(v, t, MotionEvent.ACTION_MOVE, xy[i - 2] + (xy[i] - xy[i - 2]) * s / 10, xy[i - 1] + (xy[i + 1] - xy[i - 1]) * s / 10);
		touch(v, t, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(View v, long t, int action, int x, int y) {
		MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Opens the cut screen on a 320x240 photo, as the stickers grid does. */
	static CutPhotoActivity open() {
		Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(photo);
		c.drawColor(0xFF3366CC);
		Paint p = new Paint();
		p.setColor(ORANGE);
		c.drawCircle(160, 120, 70, p);
		MainActivity.selectedBitmap = photo;
		return Robolectric.buildActivity(CutPhotoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CutPhotoActivity.class)).setup().get();
	}

	/** Traces the rectangle (80,40)-(240,200) back to its start and clicks the given cut button. */
	static Intent traceAndCut(int button) {
		CutPhotoActivity a = open();
		drag(a.findViewById(R.id.viewSome_FamousP), 80, 40, 240, 40, 240, 200, 80, 200, 80, 40);
		a.findViewById(button).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void closedOutlineShowsCutControls() {
		CutPhotoActivity a = open();
		View panel = a.findViewById(R.id.brel_FamousP);
		assertEquals(View.INVISIBLE, panel.getVisibility());
		drag(a.findViewById(R.id.viewSome_FamousP), 80, 40, 240, 40, 240, 200, 80, 200, 80, 40);
		assertEquals(View.VISIBLE, panel.getVisibility());
	}

	/** Lifting the finger closes an outline of more than 12 points, not a shorter one. */
	@Test
	public void liftClosesOnlyALongOutline() {
		CutPhotoActivity a = open();
		View some = a.findViewById(R.id.viewSome_FamousP), panel = a.findViewById(R.id.brel_FamousP);
		drag(some, 80, 40, 240, 40);
		assertEquals(View.INVISIBLE, panel.getVisibility());
		drag(some, 240, 60, 240, 200);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(SomeView.pathPoints.get(0), SomeView.pathPoints.get(SomeView.pathPoints.size() - 1));
	}

	@Test
	public void cutOpensStickerWithPhotoInsideOutlineOnly() {
		Intent next = traceAndCut(R.id.cut_FamousP);
		assertEquals(StickerActivity.class.getName(), next.getComponent().getClassName());
		Bitmap cut = CutPhotoActivity.photoBitmap;
		assertEquals(ORANGE, cut.getPixel(160, 120));
		assertEquals(255, cut.getPixel(90, 190) >>> 24);
		// far outside, and on the line from (0,0) to the outline's start
		for (int[] xy : new int[][] {{10, 120}, {300, 230}, {160, 20}, {40, 20}})
			assertEquals(0, cut.getPixel(xy[0], xy[1]) >>> 24);
	}

	@Test
	public void resetClearsOutline() {
		CutPhotoActivity a = open();
		drag(a.findViewById(R.id.viewSome_FamousP), 80, 40, 240, 40, 240, 200, 80, 200, 80, 40);
		a.findViewById(R.id.reset_FamousP).performClick();
		assertTrue(SomeView.pathPoints.isEmpty());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.brel_FamousP).getVisibility());
	}
}
