/*
 * Exercises the board's horizontal sticker strip with Robolectric. Setup writes twelve coloured
 * PNGs to DCIM/Stickers, opens the board, clicks the board button to show the strip and keeps the
 * list view for the tests. Each test feeds the list synthetic touches through touch and drag,
 * which share one running clock in the time field. One test scrolls, taps a sticker onto the board
 * and checks the scroll stops at the end; the other swaps the data and checks the list lays itself
 * out from the start.
 */
package com.calvilin.changefamous.photobackground;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {

	BoardActivity board;
	HorizontalListView list;

	/** A dozen stickers (80 px each in the list, 4 fit the 320 px width); the stickers panel open. */
	@Before
	public void openStickersPanel() throws Exception {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Stickers");
		dir.mkdirs();
		// Each 30x30 sticker is filled with its own hue, i times 30 degrees, so the positions can
		// be told apart by colour.
		for (int i = 0; i < 12; i++) {
			Bitmap b = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
			b.eraseColor(Color.HSVToColor(new float[] {i * 30, 1, 1}));
			try (FileOutputStream out = new FileOutputStream(new File(dir, "s" + i + ".png"))) {
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		// With "noadd" the board starts with no sticker placed, which the tap test depends on when
		// it expects exactly one child after tapping.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoardActivity.class).putExtra("Stickers", "noadd");
		board = Robolectric.buildActivity(BoardActivity.class, intent).setup().get();
		board.findViewById(R.id.board_FamousP).performClick();
		// Runs the main looper's pending work, so the strip is laid out before its visible
		// positions are read.
		shadowOf(Looper.getMainLooper()).idle();
		list = board.findViewById(R.id.hlv_FamousP);
		// Checks the precondition for both tests: before any drag, positions 0 to 3 are the
		// visible ones.
		assertEquals(3, list.getLastVisiblePosition());
	}

	/**
	 * Shared by every event; each touch uses the old value as the down time and the value 20 ms
	 * later as the event time, so events are evenly spaced.
	 */
	long time = SystemClock.uptimeMillis();

	void touch(int action, float x) {
		// The y stays at 40 so every event falls inside the strip's row.
		list.dispatchTouchEvent(MotionEvent.obtain(time, time += 20, action, x, 40, 0));
	}

	/** Drags the list left by the distance; ends with CANCEL so it doesn't fling. */
	void drag(int distance) {
		// Starts near the right edge so a left drag has room; ten equal steps, e.g. distance 200
		// gives x 280, 260 and so on down to 100.
		touch(MotionEvent.ACTION_DOWN, 300);
		for (int i = 1; i <= 10; i++)
			touch(MotionEvent.ACTION_MOVE, 300 - distance * i / 10f);
		// CANCEL rather than UP, so the gesture ends without a release velocity.
		touch(MotionEvent.ACTION_CANCEL, 300 - distance);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void dragShowsLaterStickersAndTapPlacesTheOneTapped() {
		// A 200 px scroll puts list x 200 at the left edge: position 2 (160 to 240) is partly
		// shown and position 6 (480 to 560) reaches the right edge, hence 2 to 6.
		drag(200);
		assertEquals(2, list.getFirstVisiblePosition());
		assertEquals(6, list.getLastVisiblePosition());
		// x 130 is 330 px into the list: the fifth sticker (position 4).
		touch(MotionEvent.ACTION_DOWN, 130);
		touch(MotionEvent.ACTION_UP, 130);
		// Advances the looper clock 400 ms so any delayed messages the tap posted get to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		RelativeLayout container = board.findViewById(R.id.strel_FamousP);
		assertEquals(1, container.getChildCount());
		ImageView placed = (ImageView) container.getChildAt(0);
		// assertSame demands the very Bitmap object from the board's array, not just matching
		// pixels.
		assertSame(board.stickerBitmaps[4], ((BitmapDrawable) placed.getDrawable()).getBitmap());
		// A drag past the end stops with the last sticker at the right edge.
		drag(2000);
		assertEquals(11, list.getLastVisiblePosition());
		assertEquals(320, list.getChildAt(list.getChildCount() - 1).getRight());
	}

	@Test
	public void dataChangeLaysTheListOutAgain() {
		drag(200);
		Bitmap blue = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		blue.eraseColor(Color.BLUE);
		// Replaces the board's array with two items; the adapter is only told of the change on the
		// next line.
		board.stickerBitmaps = new Bitmap[] {blue, blue};
		((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
		shadowOf(Looper.getMainLooper()).idle();
		// The earlier 200 px scroll must be dropped, since two 80 px items fit on screen without
		// scrolling.
		assertEquals(0, list.getFirstVisiblePosition());
		assertEquals(2, list.getChildCount());
		ImageView first = (ImageView) list.getChildAt(0);
		assertEquals(0, first.getLeft());
		// The point (40,40) lies outside the 30 px source, so getPixel there only passes if the
		// drawable holds a larger copy that is still blue.
		assertEquals(Color.BLUE, ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(40, 40));
	}
}
