/*
 * Robolectric tests that walk from the board screen into the text screen and check what comes back
 * to the board. openText starts BoardActivity with the "Stickers" extra set to "noadd", clicks the
 * add-new control, asserts that the started intent targets TextActivity, and builds that activity
 * from the intent. It keeps the board in a field so each test can inspect it once TextActivity
 * finishes. One test styles the text and accepts it; the other cancels.
 */
package com.calvilin.changefamous.photobackground;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

	/**
	 * Set only by openText, so each test must call openText before it reads the board.
	 */
	BoardActivity board;

	/** Add text on the board opens TextActivity. */
	TextActivity openText() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoardActivity.class).putExtra("Stickers", "noadd");
		board = Robolectric.buildActivity(BoardActivity.class, intent).setup().get();
		board.findViewById(R.id.addnew_FamousP).performClick();
		Intent next = shadowOf(board).getNextStartedActivity();
		assertEquals(TextActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(TextActivity.class, next).setup().get();
	}

	@Test
	public void typedColouredTextGoesOnTheBoard() {
		TextActivity t = openText();
		TextView preview = t.findViewById(R.id.text_FamousP);
		((EditText) t.findViewById(R.id.edtext_FamousP)).setText("Hello");
		assertEquals("Hello", preview.getText().toString());
		t.findViewById(R.id.tf7_FamousP).performClick();
		assertEquals(((TextView) t.findViewById(R.id.tf7_FamousP)).getTypeface(), preview.getTypeface());
		t.findViewById(R.id.textcolor_FamousP).performClick();
		// Idling the main looper runs posted work, so the colour dialog exists before
		// getLatestDialog reads it.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		// Top right of the saturation/brightness square: full colour of the hue (red, from black).
		View square = picker.findViewById(R.id.ambilwarna_viewSatBri);
		long now = SystemClock.uptimeMillis();
		// Only an ACTION_DOWN is sent; x 9999 is meant to exceed the square's width, and y 0 is
		// its top edge.
		square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 9999, 0, 0));
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idle again so the positive button's result reaches the preview before the colour is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.RED, preview.getCurrentTextColor());
		t.findViewById(R.id.done_FamousP).performClick();
		assertTrue(t.isFinishing());
		ImageView onBoard = board.findViewById(R.id.textimg_FamousP);
		Bitmap text = ((BitmapDrawable) onBoard.getDrawable()).getBitmap();
		// The image put on the board must match the width of the rt_FamousP view in TextActivity.
		assertEquals(t.findViewById(R.id.rt_FamousP).getWidth(), text.getWidth());
		boolean red = false;
		// Only the middle row is scanned, and a single exactly red pixel anywhere in it is enough
		// to pass.
		for (int x = 0; x < text.getWidth(); x++)
			red |= text.getPixel(x, text.getHeight() / 2) == Color.RED;
		assertTrue(red);
	}

	@Test
	public void cancelLeavesTheBoardAsItWas() {
		TextActivity t = openText();
		((EditText) t.findViewById(R.id.edtext_FamousP)).setText("Hello");
		t.findViewById(R.id.cancel_FamousP).performClick();
		assertTrue(t.isFinishing());
		// Cancel must leave textimg_FamousP with no drawable, so nothing reached the board.
		assertNull(((ImageView) board.findViewById(R.id.textimg_FamousP)).getDrawable());
	}
}
