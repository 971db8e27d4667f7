/*
 * Robolectric test of ViewCreationActivity, the grid of saved pictures in Famous Photo Background:
 * a plain file in the folder's place, an empty folder, then two PNGs. It goes on to tap one into
 * FullViewPhotoActivity, share it, go home, and check that Add new opens the board with noadd.
 * open() builds the activity and waits for its loading dialog to close before anything is checked.
 */
package com.calvilin.changefamous.photobackground;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

	static Intent next(Activity from, Class<?> cls) {
		// Takes the next started activity and fails unless its component is cls.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return next;
	}

	static ViewCreationActivity open() throws Exception {
		ViewCreationActivity creations = Robolectric.buildActivity(ViewCreationActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ViewCreationActivity.class)).setup().get();
		Dialog loading = ShadowDialog.getLatestDialog();
		// Waits until the loading dialog closes, so the grid's adapter is filled before the test
		// reads it.
		StickersGridTest.waitFor(() -> !loading.isShowing());
		return creations;
	}

	@Test
	public void savedPicturesShowAndOpenInFullView() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "Famous Photo Background");
		// a file where the folder should be: nothing to list, yet the dialog closes
		assertTrue(dir.createNewFile());
		assertEquals(0, ((GridView) open().findViewById(R.id.gridview_FamousP)).getAdapter().getCount());
		assertTrue(dir.delete());

		ViewCreationActivity empty = open();
		empty.findViewById(R.id.addnew_FamousP).performClick();
		// Back from Add new with an empty folder, the no-stickers text must be visible.
		StickersGridTest.back(empty);
		assertEquals(View.VISIBLE, empty.findViewById(R.id.nostickers_FamousP).getVisibility());

		dir.mkdirs();
		int[] colors = {Color.RED, Color.BLUE};
		for (int i = 0; i < 2; i++) {
			// Widths 80 and 90 tell the two files apart; red and blue fill them.
			Bitmap b = Bitmap.createBitmap(80 + 10 * i, 60, Bitmap.Config.ARGB_8888);
			new Canvas(b).drawColor(colors[i]);
			try (FileOutputStream out = new FileOutputStream(new File(dir, "Famous_Photo" + i + ".png"))) {
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		ViewCreationActivity creations = open();
		GridView grid = creations.findViewById(R.id.gridview_FamousP);
		assertEquals(2, grid.getAdapter().getCount());

		// thumbnailNames[1] names the file behind the tapped item, whatever order the folder
		// lists.
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		FullViewPhotoActivity full = Robolectric.buildActivity(FullViewPhotoActivity.class, next(creations, FullViewPhotoActivity.class)).setup().get();
		Bitmap tapped = BitmapFactory.decodeFile(dir + "/" + creations.thumbnailNames[1]);
		Bitmap shown = ((BitmapDrawable) ((ImageView) full.findViewById(R.id.image_FamousP)).getDrawable()).getBitmap();
		// The full view must show the very Bitmap held in the static backgroundBitmap, not just an
		// equal one.
		assertSame(ViewCreationActivity.backgroundBitmap, shown);
		assertEquals(tapped.getWidth(), shown.getWidth());
		assertEquals(tapped.getPixel(5, 5), shown.getPixel(5, 5));

		full.findViewById(R.id.share_FamousP).performClick();
		StickersGridTest.waitFor(() -> shadowOf(full).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(full).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		// Sharing writes DCIM/share.png, whose width and pixel must match the tapped file.
		Bitmap shared = BitmapFactory.decodeFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/share.png");
		assertEquals(tapped.getWidth(), shared.getWidth());
		assertEquals(tapped.getPixel(5, 5), shared.getPixel(5, 5));

		full.findViewById(R.id.home_FamousP).performClick();
		// Home must start TapToStartActivity and finish the full view.
		next(full, TapToStartActivity.class);
		assertTrue(full.isFinishing());

		creations.findViewById(R.id.addnew_FamousP).performClick();
		Intent board = next(creations, BoardActivity.class);
		assertEquals("noadd", board.getStringExtra("Stickers"));
		// Building the board from that intent must complete without throwing.
		Robolectric.buildActivity(BoardActivity.class, board).setup();
	}
}
