/*
 * Drives the stickers grid screen. grid writes the given bitmaps as Photo_i.png into
 * DCIM/Stickers, opens the screen and waits until its loading dialog closes. back pauses and
 * resumes the screen, then waits for the dialog that resuming opens. tap clicks the grid's first
 * item and returns a view from the dialog that opens. The tests cover a missing, blocked, empty or
 * filled folder, putting a sticker on the board, sharing it including a failed write, and picking
 * a photo from the gallery or the camera.
 */
package com.calvilin.changefamous.photobackground;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StickersGridTest {

	static Bitmap photo(int w, int h, int color) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		new Canvas(b).drawColor(color);
		return b;
	}

	/**
	 * Like StickerActivityTest.await, but runs the looper once more after the condition holds, so
	 * work posted just as it became true also runs.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(done.getAsBoolean());
	}

	/** Writes the stickers to DCIM/Stickers, opens the grid and waits for its loader. */
	static StickersGridViewActivity grid(Bitmap... stickers) throws Exception {
		dcim("Stickers").mkdirs();
		for (int i = 0; i < stickers.length; i++) {
			// Files are named Photo_0, Photo_1 and so on in argument order, and they stay in the
			// folder for the rest of the test.
			try (FileOutputStream out = new FileOutputStream(dcim("Stickers/Photo_" + i + ".png"))) {
				stickers[i].compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		StickersGridViewActivity a = Robolectric.buildActivity(StickersGridViewActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), StickersGridViewActivity.class)).setup().get();
		// The newest dialog right after setup is taken to be the loading dialog; the test waits
		// for it to close rather than for a fixed time.
		Dialog loading = ShadowDialog.getLatestDialog();
		waitFor(() -> !loading.isShowing());
		return a;
	}

	/** Coming back from another screen: the screen resumes and its loader closes the new dialog. */
	static void back(Activity a) throws Exception {
		// Calls onPause and onResume directly, standing in for a return from another screen.
		new Instrumentation().callActivityOnPause(a);
		new Instrumentation().callActivityOnResume(a);
		Dialog loading = ShadowDialog.getLatestDialog();
		waitFor(() -> !loading.isShowing());
	}

	static File dcim(String name) {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
	}

	static int count(Activity a) {
		return ((GridView) a.findViewById(R.id.gridview_FamousP)).getAdapter().getCount();
	}

	static View tap(StickersGridViewActivity a, int id) {
		GridView grid = a.findViewById(R.id.gridview_FamousP);
		// Clicks position 0 with id 0 on the first laid-out child, so the grid must show at least
		// one sticker.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d.findViewById(id);
	}

	@Test
	public void listsStickersOrSaysThereAreNone() throws Exception {
		// a file where the folder should be: nothing to list, yet the dialog closes
		assertTrue(dcim("Stickers").createNewFile());
		assertEquals(0, count(grid()));
		// Removed so the next grid() can create a real, empty folder.
		assertTrue(dcim("Stickers").delete());

		StickersGridViewActivity a = grid();
		assertEquals(0, count(a));
		assertEquals(View.VISIBLE, a.findViewById(R.id.nostickers_FamousP).getVisibility());

		// The folder was empty before this call, so exactly these two files are listed.
		a = grid(photo(40, 40, Color.RED), photo(50, 30, Color.GREEN));
		assertEquals(2, count(a));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.nostickers_FamousP).getVisibility());
	}

	@Test
	public void stickerGoesOnBoardOrIsShared() throws Exception {
		StickersGridViewActivity a = grid(photo(60, 40, Color.RED));
		tap(a, R.id.onboard_FamousP).performClick();
		Intent board = shadowOf(a).getNextStartedActivity();
		assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
		// The "add" extra makes the board place the tapped sticker, which must be its container's
		// last child at the full 60x40 size.
		assertEquals("add", board.getStringExtra("Stickers"));
		ViewGroup placed = Robolectric.buildActivity(BoardActivity.class, board).setup().get().findViewById(R.id.strel_FamousP);
		Bitmap sticker = ((BitmapDrawable) ((ImageView) placed.getChildAt(placed.getChildCount() - 1)).getDrawable()).getBitmap();
		assertEquals(60, sticker.getWidth());
		assertEquals(Color.RED, sticker.getPixel(30, 20));

		tap(a, R.id.share_FamousP).performClick();
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared stream must be the file URI of DCIM/share.png, holding the tapped sticker.
		assertEquals(Uri.fromFile(dcim("share.png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
		Bitmap shared = BitmapFactory.decodeFile(dcim("share.png").getPath());
		assertEquals(60, shared.getWidth());
		assertEquals(Color.RED, shared.getPixel(30, 20));

		// share.png cannot be written: the dialog closes and nothing is offered
		assertTrue(dcim("share.png").delete() && dcim("share.png").mkdir());
		tap(a, R.id.share_FamousP).performClick();
		Dialog sharing = ShadowDialog.getLatestDialog();
		waitFor(() -> !sharing.isShowing());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void pickedPhotoIsScaledToScreenAndCut() throws Exception {
		StickersGridViewActivity a = grid();
		a.findViewById(R.id.addnew_FamousP).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.gal_FamousP).performClick();
		IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		// Gallery picks use request code 1 and ask for any image type.
		assertEquals(1, pick.requestCode);
		assertEquals("image/*", pick.intent.getType());
		// Cleared so the null checks below see only screens started by the results.
		shadowOf(a).clearNextStartedActivities();

		Uri text = Uri.parse("content://media/external/file/2");
		// This URI serves text that is not an image; a successful result with it must start
		// nothing.
		shadowOf(a.getContentResolver()).registerInputStreamSupplier(text, () -> new ByteArrayInputStream("no picture".getBytes()));
		a.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(text));
		assertNull(shadowOf(a).getNextStartedActivity());

		Uri uri = Uri.parse("content://media/external/images/1");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		photo(200, 100, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, png);
		shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
		// receiveResult delivers the result against the pending pick, unlike the direct
		// onActivityResult call above.
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(CutPhotoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// Exactly one screen, the cut screen, must start for a decodable picture.
		assertNull(shadowOf(a).getNextStartedActivity());
		// The 200x100 picture is scaled to the display's width keeping its 2:1 ratio; a 320 px
		// wide display gives 320x160.
		int width = a.getResources().getDisplayMetrics().widthPixels;
		assertEquals(width, MainActivity.selectedBitmap.getWidth());
		assertEquals(width / 2, MainActivity.selectedBitmap.getHeight());
		// After resuming, the folder is still empty, so the "no stickers" view is shown.
		back(a);
		assertEquals(View.VISIBLE, a.findViewById(R.id.nostickers_FamousP).getVisibility());

		// else startActivity passes the file:// output to MediaStore.scanFile, not served here
		a.getApplicationInfo().targetSdkVersion = 30;
		a.findViewById(R.id.addnew_FamousP).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.cam_FamousP).performClick();
		IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
		// Camera capture uses request code 2 and must name an output location.
		assertEquals(2, camera.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
	}
}
