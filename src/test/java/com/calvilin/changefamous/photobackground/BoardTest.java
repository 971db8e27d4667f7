/*
 * Robolectric tests of BoardActivity, opened by board() with two red 40x40 PNG stickers in
 * DCIM/Stickers and the noadd extra. They cover saving to the Famous Photo Background folder and
 * showing the result in SaveFinalImageActivity, both share buttons, the panel toggles and Remove
 * all, placing the newest sticker on resume, the rate dialog on every fifth save, and picking a
 * gallery photo for CutPhotoActivity. Saves finish off the main thread, so waitFor polls while
 * idling the main looper.
 */
package com.calvilin.changefamous.photobackground;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {

	/**
	 * Encodes a solid 40x40 square of the given colour as PNG bytes, used for sticker files and
	 * for fake gallery streams alike.
	 */
	static byte[] png(int colour) {
		Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		b.eraseColor(colour);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** The board as My creations' Add new opens it, with two red stickers in DCIM/Stickers. */
	static BoardActivity board() throws Exception {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Stickers");
		// The mkdirs result is ignored because the folder may already exist from an earlier call
		// in the same test.
		dir.mkdirs();
		for (int i = 0; i < 2; i++)
			write(new File(dir, "Photo_" + i + ".png"), Color.RED);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoardActivity.class).putExtra("Stickers", "noadd");
		return Robolectric.buildActivity(BoardActivity.class, intent).setup().get();
	}

	static void write(File file, int colour) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(png(colour));
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitFor(BooleanSupplier done) throws Exception {
		// Polls up to 250 rounds with 20 ms sleeps, about 5 seconds, idling the main looper each
		// round so posted results run; the final idle and assert fail the test if the condition
		// never held.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			idle();
			Thread.sleep(20);
		}
		idle();
		assertTrue(done.getAsBoolean());
	}

	static Intent save(BoardActivity a, int button) throws Exception {
		a.findViewById(button).performClick();
		ShadowActivity s = shadowOf(a);
		// A save ends by starting another activity, so its arrival marks the worker as done; peek
		// leaves it queued for getNextStartedActivity to return.
		waitFor(() -> s.peekNextStartedActivity() != null);
		return s.getNextStartedActivity();
	}

	static void placeSticker(BoardActivity a) {
		HorizontalListView list = a.findViewById(R.id.hlv_FamousP);
		// Clicks the first entry of the horizontal sticker list, which these tests expect to add
		// one sticker view to strel_FamousP.
		list.performItemClick(list.getChildAt(0), 0, 0);
		idle();
	}

	@Test
	public void saveWritesBoardAndShowsIt() throws Exception {
		// a file where the folder should be: the save says it failed and the board stays
		File folder = new File(Environment.getExternalStorageDirectory(), "Famous Photo Background");
		assertTrue(folder.createNewFile());
		BoardActivity failed = board();
		failed.findViewById(R.id.b20_FamousP).performClick();
		Dialog saving = ShadowDialog.getLatestDialog();
		waitFor(() -> !saving.isShowing());
		assertEquals("Can't save image.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(failed).getNextStartedActivity());
		assertFalse(failed.isFinishing());
		assertTrue(folder.delete());

		BoardActivity a = board();
		a.findViewById(R.id.b1_FamousP).performClick(); // board b2 (pairings are crossed on purpose)
		placeSticker(a);
		Intent next = save(a, R.id.b20_FamousP);
		assertEquals(SaveFinalImageActivity.class.getName(), next.getComponent().getClassName());
		String name = next.getStringExtra("archivo");
		// The archivo extra carries the file name without .png: Famous_Photo followed by digits.
		assertTrue(a.isFinishing() && name.matches("Famous_Photo\\d+"));
		File file = new File(Environment.getExternalStorageDirectory() + "/Famous Photo Background", name + ".png");
		Bitmap saved = BitmapFactory.decodeFile(file.getPath());
		// Pixel (32,32) of drawable b2 gives the board colour expected at the saved image's
		// centre, while (20,20) must be covered by the placed red sticker.
		int green = BitmapFactory.decodeResource(a.getResources(), R.drawable.b2).getPixel(32, 32);
		assertEquals(green, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
		assertEquals(Color.RED, saved.getPixel(20, 20));
		SaveFinalImageActivity shown = Robolectric.buildActivity(SaveFinalImageActivity.class, next).setup().get();
		ImageView image = shown.findViewById(R.id.imgResultImage_FamousP);
		// sameAs compares size and pixels, so the final screen shows exactly what was written to
		// the file.
		assertTrue(saved.sameAs(((BitmapDrawable) image.getDrawable()).getBitmap()));
	}

	@Test
	public void shareButtonsWriteThePngAndOpenAChooser() throws Exception {
		// Both buttons must follow the same path: a chooser wrapping ACTION_SEND whose file Uri
		// points to a decodable PNG in Famous Photo Background.
		for (int button : new int[] {R.id.share_FamousP, R.id.saveBoard_FamousP}) {
			BoardActivity a = board();
			Intent chooser = save(a, button);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
			assertEquals("file", stream.getScheme());
			File file = new File(stream.getPath());
			assertEquals(new File(Environment.getExternalStorageDirectory(), "Famous Photo Background"), file.getParentFile());
			assertNotNull(BitmapFactory.decodeFile(file.getPath()));
		}
	}

	@Test
	public void togglesShowOnePanelAtATimeAndRemoveAllEmptiesTheBoard() throws Exception {
		BoardActivity a = board();
		View boards = a.findViewById(R.id.boardsrel_FamousP), stickers = a.findViewById(R.id.stickersrel_FamousP),
				removeAll = a.findViewById(R.id.removeall_FamousP), boardsToggle = a.findViewById(R.id.text_FamousP),
				stickersToggle = a.findViewById(R.id.board_FamousP);
		// boardsToggle is text_FamousP and stickersToggle is board_FamousP; the ids, not the
		// variable names, decide which panel opens.
		boardsToggle.performClick();
		assertEquals(View.VISIBLE, boards.getVisibility());
		// Opening the tools hides the boards panel and shows the stickers panel and Remove all
		// together.
		stickersToggle.performClick();
		assertEquals(View.INVISIBLE, boards.getVisibility());
		assertEquals(View.VISIBLE, stickers.getVisibility());
		assertEquals(View.VISIBLE, removeAll.getVisibility());
		placeSticker(a);
		placeSticker(a);
		RelativeLayout container = a.findViewById(R.id.strel_FamousP);
		assertEquals(2, container.getChildCount());
		removeAll.performClick();
		assertEquals(0, container.getChildCount());
		// Opening the boards hides both the stickers panel and Remove all.
		boardsToggle.performClick();
		assertEquals(View.VISIBLE, boards.getVisibility());
		assertEquals(View.INVISIBLE, stickers.getVisibility());
		assertEquals(View.INVISIBLE, removeAll.getVisibility());
		boardsToggle.performClick();
		assertEquals(View.INVISIBLE, boards.getVisibility());
		// Opening the boards earlier left toolsHidden true, so this first click shows the tools
		// and the second hides them again.
		stickersToggle.performClick();
		stickersToggle.performClick();
		assertEquals(View.INVISIBLE, stickers.getVisibility());
	}

	/** Back from saving a sticker, the board places the newest one, whatever order the folder lists. */
	@Test
	public void newestStickerIsPlacedOnReturn() throws Exception {
		File dir = new File(StickerActivityTest.dcim(), "Stickers");
		dir.mkdirs();
		// Photo_2 to Photo_8 come before board() writes Photo_0 and Photo_1, and Photo_9 is
		// written last in blue, so the folder's listing order cannot be what picks it.
		for (int i = 2; i < 9; i++)
			write(new File(dir, "Photo_" + i + ".png"), Color.RED);
		BoardActivity a = board();
		write(new File(dir, "Photo_9.png"), Color.BLUE);
		// Pause then resume is the return path on which the board places a sticker.
		new Instrumentation().callActivityOnPause(a);
		new Instrumentation().callActivityOnResume(a);
		RelativeLayout container = a.findViewById(R.id.strel_FamousP);
		// Exactly one sticker is placed, and a blue pixel shows it is Photo_9.
		assertEquals(1, container.getChildCount());
		ImageView placed = (ImageView) container.getChildAt(0);
		assertEquals(Color.BLUE, ((BitmapDrawable) placed.getDrawable()).getBitmap().getPixel(5, 5));
	}

	static long rateDialogs() {
		// Counts shown dialogs other than progress dialogs, which in these tests are the rate
		// dialogs.
		return ShadowDialog.getShownDialogs().stream().filter(d -> !(d instanceof ProgressDialog)).count();
	}

	@Test
	public void everyFifthSaveAsksForARatingUntilRated() throws Exception {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// With count at 3, the first save makes 4 and asks nothing; the second is the fifth, shows
		// the rate dialog and resets count to 0.
		prefs.edit().putInt("count", 3).commit();
		save(board(), R.id.b20_FamousP);
		assertEquals(0, rateDialogs());
		assertEquals(4, prefs.getInt("count", 0));
		BoardActivity a = board();
		save(a, R.id.b20_FamousP);
		waitFor(() -> rateDialogs() == 1);
		AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(rate.isShowing());
		assertEquals(0, prefs.getInt("count", 0));
		// The positive button must open rate_us_link with ACTION_VIEW and store rate as true.
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent store = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(a.getString(R.string.rate_us_link), store.getDataString());
		assertTrue(prefs.getBoolean("rate", false));
		// Setting 4 makes the next save the one that would otherwise ask.
		prefs.edit().putInt("count", 4).commit();
		// Once rated: no dialog, the counter untouched.
		save(board(), R.id.b20_FamousP);
		assertEquals(1, rateDialogs());
		assertEquals(4, prefs.getInt("count", 0));
	}

	@Test
	public void galleryPhotoOpensCutPhotoOnce() throws Exception {
		BoardActivity a = board();
		// bck_FamousP opens a dialog whose gal_FamousP button closes it and starts an image picker
		// with request code 1.
		a.findViewById(R.id.bck_FamousP).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.gal_FamousP).performClick();
		assertFalse(dialog.isShowing());
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());
		assertEquals(1, pick.requestCode);
		// The picker was also recorded as a plain start; taking it here means the later null
		// checks only see new starts.
		shadowOf(a).getNextStartedActivity(); // the pick itself
		Uri text = Uri.parse("content://photos/2");
		// A stream that is not a picture: delivering it must start nothing.
		shadowOf(a.getContentResolver()).registerInputStreamSupplier(text, () -> new ByteArrayInputStream("no picture".getBytes()));
		a.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(text));
		assertNull(shadowOf(a).getNextStartedActivity());
		Uri uri = Uri.parse("content://photos/1");
		shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png(Color.BLUE)));
		// Cleared so the checks below prove this result is what set it.
		MainActivity.selectedBitmap = null;
		// receiveResult goes through the activity's result path; exactly one CutPhotoActivity
		// start must follow.
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(CutPhotoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(a).getNextStartedActivity());
		// The 40px-wide picked photo is expected at the full screen width.
		assertEquals(a.getResources().getDisplayMetrics().widthPixels, MainActivity.selectedBitmap.getWidth());
		assertEquals(Color.BLUE, MainActivity.selectedBitmap.getPixel(0, 0));
	}
}
