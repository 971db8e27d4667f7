/*
 * Checks how a sticker on the board answers one-finger drags, two-finger spreads and two-finger
 * turns. Setup hands a 200x200 red bitmap to the board through
 * StickersGridViewActivity.sourceBitmap and opens it with "add", which places it as the
 * container's first child. touch builds events with one pointer per (x, y) pair, ids 0 up to n-1,
 * and advances the shared time field 20 ms per event. Moves are sent either to the board container
 * or straight to the sticker.
 */
package com.calvilin.changefamous.photobackground;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerTouchListenerTest {

	BoardActivity board;
	ViewGroup container;
	View sticker;
	long time = SystemClock.uptimeMillis();

	/** A 200 px sticker placed by the stickers grid's "on board" (the "add" extra). */
	@Before
	public void placeSticker() {
		Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		StickersGridViewActivity.sourceBitmap = b;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoardActivity.class).putExtra("Stickers", "add");
		board = Robolectric.buildActivity(BoardActivity.class, intent).setup().get();
		container = board.findViewById(R.id.strel_FamousP);
		sticker = container.getChildAt(0);
		// Confirms the sticker starts at its bitmap's 200 px size, so later scale checks start
		// from 1.
		assertEquals(200, sticker.getWidth());
	}

	/** Sends an event with one finger per (x, y) pair to the view. */
	void touch(View target, int action, float... xy) {
		// An odd trailing value is ignored, since n rounds down.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// After the coordinates come metaState 0, buttonState 0, x and y precision 1, deviceId 0,
		// edgeFlags 0, source 0 and flags 0.
		target.dispatchTouchEvent(MotionEvent.obtain(time, time += 20, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/**
	 * Packs pointer index 1 into the action's index bits, so these mean that the second finger
	 * goes down or up.
	 */
	static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
			SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	@Test
	public void oneFingerMovesTheSticker() {
		// Sent through the board: the finger moves from (50,50) to (110,130), so the sticker must
		// move by 60 and 80.
		touch(container, MotionEvent.ACTION_DOWN, 50, 50);
		touch(container, MotionEvent.ACTION_MOVE, 80, 90);
		touch(container, MotionEvent.ACTION_MOVE, 110, 130);
		touch(container, MotionEvent.ACTION_UP, 110, 130);
		assertEquals(60, sticker.getTranslationX(), 0.01);
		assertEquals(80, sticker.getTranslationY(), 0.01);
	}

	@Test
	public void twoFingerSpreadDoublesTheScale() {
		// The fingers start 80 px apart (60 to 140) and spread to 160 px (20 to 180), a ratio of
		// 2.
		touch(sticker, MotionEvent.ACTION_DOWN, 60, 100);
		touch(sticker, SECOND_DOWN, 60, 100, 140, 100);
		touch(sticker, MotionEvent.ACTION_MOVE, 40, 100, 160, 100);
		touch(sticker, MotionEvent.ACTION_MOVE, 20, 100, 180, 100);
		touch(sticker, SECOND_UP, 20, 100, 180, 100);
		// After the second finger lifts, this 10 px move of the remaining finger must leave the
		// translation at 0.
		touch(sticker, MotionEvent.ACTION_MOVE, 30, 100);
		touch(sticker, MotionEvent.ACTION_UP, 30, 100);
		assertEquals(2, sticker.getScaleX(), 0.001);
		assertEquals(2, sticker.getScaleY(), 0.001);
		assertEquals(0, sticker.getTranslationX(), 0.01);
	}

	/** Sent through the board, which maps each event into the turning sticker's own axes. */
	@Test
	public void twoFingerTurnOf90DegreesTurnsItBy90() {
		touch(container, MotionEvent.ACTION_DOWN, 100, 100);
		// The second finger starts 60 px to the right of the first.
		touch(container, SECOND_DOWN, 100, 100, 160, 100);
		for (int deg = 30; deg <= 90; deg += 30) {
			double r = Math.toRadians(deg);
			// The second finger moves around a 60 px circle about (100,100) at 30, 60 and 90
			// degrees; the distance stays 60, so scale must stay 1. With y pointing down, the 90
			// degree point is straight below.
			touch(container, MotionEvent.ACTION_MOVE, 100, 100, 100 + 60 * (float) Math.cos(r), 100 + 60 * (float) Math.sin(r));
		}
		// (100,160) is the 90 degree point, where the turn ends.
		touch(container, SECOND_UP, 100, 100, 100, 160);
		touch(container, MotionEvent.ACTION_UP, 100, 100);
		assertEquals(90, sticker.getRotation(), 0.01);
		assertEquals(1, sticker.getScaleX(), 0.001);
	}
}
