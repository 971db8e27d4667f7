/*
 * Tests the sticker screen that opens after a cut. open builds StickerActivity from the intent
 * produced by CutPhotoTest.traceAndCut, so each test starts from a real traced rectangle and the
 * cut bitmap it left behind. save clicks Save, waits for a new toast and decodes the file in
 * DCIM/Stickers whose name sorts last. await polls a condition while draining the main looper, and
 * rateDialogs counts shown dialogs other than progress dialogs. The tests cover the white
 * silhouette, saving with and without a border, the one-time rate prompt, and sharing.
 */
package com.calvilin.changefamous.photobackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

	static File dcim() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	}

	static StickerActivity open() {
		// Also sets CutPhotoActivity.photoBitmap, which the tests compare against.
		return Robolectric.buildActivity(StickerActivity.class, CutPhotoTest.traceAndCut(R.id.cut_FamousP)).setup().get();
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 250 rounds of 20 ms, about 5 s; each round runs posted main-thread work, and the
		// sleep gives any background work time to finish.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Clicks Save, waits for its toast and returns the newest sticker. */
	static Bitmap save(StickerActivity s) throws Exception {
		// Counted before the click, so only a toast shown by this save ends the wait.
		int toasts = ShadowToast.shownToastCount();
		s.findViewById(R.id.save_FamousP).performClick();
		await(() -> ShadowToast.shownToastCount() > toasts);
		File newest = null;
		for (File f : new File(dcim(), "Stickers").listFiles())
			if (newest == null || f.getName().compareTo(newest.getName()) > 0) newest = f;
		return decode(newest);
	}

	/** decodeStream, as decodeFile needs java.io opened to Robolectric. */
	static Bitmap decode(File f) throws java.io.IOException {
		try (FileInputStream in = new FileInputStream(f)) {
			// decodeStream returns null for data that is not an image, and that null would reach
			// the caller.
			return BitmapFactory.decodeStream(in);
		}
	}

	static long rateDialogs() {
		// ProgressDialogs are left out, so the count is of other dialogs such as the rate prompt.
		return ShadowDialog.getShownDialogs().stream().filter(d -> !(d instanceof ProgressDialog)).count();
	}

	static Bitmap shown(int id, StickerActivity s) {
		return ((BitmapDrawable) ((ImageView) s.findViewById(id)).getDrawable()).getBitmap();
	}

	@Test
	public void showsCutOutOverWhiteSilhouette() {
		StickerActivity s = open();
		assertSame(CutPhotoActivity.photoBitmap, shown(R.id.image, s));
		Bitmap border = shown(R.id.imageborder_FamousP, s);
		// The silhouette is opaque white inside the cut and fully transparent at (10,120), outside
		// it.
		assertEquals(0xFFFFFFFF, border.getPixel(160, 120));
		assertEquals(0, border.getPixel(10, 120) >>> 24);
		// the cut-out is drawn after (over) the silhouette
		assertSame(s.findViewById(R.id.image), s.rootLayout.getChildAt(1));
	}

	/** Save at border 0 and 20: the PNG's centre is the cut-out's; its top edge is 80 px above. */
	@Test
	public void saveWritesStickerWithBorderThenAsksToRate() throws Exception {
		StickerActivity s = open();
		Bitmap png = save(s);
		// The traced square runs from y 40 to 200, so its top edge is 80 px above the centre; at
		// border 0 a point 90 px up lies 10 px outside it and must be transparent.
		assertEquals(CutPhotoTest.ORANGE, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
		assertEquals(0, png.getPixel(png.getWidth() / 2, png.getHeight() / 2 - 90) >>> 24);
		assertEquals(0, png.getPixel(2, 2) >>> 24);
		// The first save shows exactly one rate prompt.
		assertEquals(1, rateDialogs());

		AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
		// Accepting the prompt must store "rate" as true and open the rate link.
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(s).getBoolean("rate", false));
		assertEquals(Uri.parse(s.getString(R.string.rate_us_link)), shadowOf(s).getNextStartedActivity().getData());

		((SeekBar) s.findViewById(R.id.borderseek_FamousP)).setProgress(20);
		// Lets the seek bar's change take effect before the next save.
		shadowOf(Looper.getMainLooper()).idle();
		png = save(s);
		assertEquals(CutPhotoTest.ORANGE, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
		// With border 20 the white ring reaches 100 px above the centre: 90 px up is white, and
		// 110 px up is transparent again.
		assertEquals(0xFFFFFFFF, png.getPixel(png.getWidth() / 2, png.getHeight() / 2 - 90));
		assertEquals(0, png.getPixel(png.getWidth() / 2, png.getHeight() / 2 - 110) >>> 24);
		// Still 1, because ShadowDialog keeps every dialog shown; once rated, a second save must
		// not add another prompt.
		assertEquals(1, rateDialogs());
	}

	@Test
	public void noRateDialogOnceRated() throws Exception {
		// commit writes at once, so the flag is stored before the screen opens.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putBoolean("rate", true).commit();
		save(open());
		assertEquals(0, rateDialogs());
	}

	@Test
	public void shareWritesShareImageAndOpensChooser() throws Exception {
		StickerActivity s = open();
		s.findViewById(R.id.share_FamousP).performClick();
		// Sharing finishes later, so the test waits until some activity has been started.
		await(() -> shadowOf(s).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(s).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		File file = new File(dcim(), "share.png");
		// The shared stream must be the file URI of DCIM/share.png, and that file must decode to
		// the cut-out.
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		Bitmap png = decode(file);
		assertNotNull(png);
		assertEquals(CutPhotoTest.ORANGE, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
	}
}
