/*
 * Robolectric tests of the advanced editor: open() reaches it through CutPhotoTest.traceAndCut,
 * strokes are dragged across the draw view, and results are checked on the saved PNG or by drawing
 * the view into a bitmap. They cover erasing with undo and redo, the zoom mode that pans instead
 * of erasing, width changes and the switch back to brush, the every-fifth-save counter, and a save
 * that fails because a plain file occupies the Stickers folder's place.
 */
package com.calvilin.changefamous.photobackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AdvanceEditTest {

	static AdvanceEditActivity open() {
		// The cut step must hand over to AdvanceEditActivity; that same intent then builds and
		// sets up the editor.
		Intent next = CutPhotoTest.traceAndCut(R.id.adedit_FamousP);
		assertEquals(AdvanceEditActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(AdvanceEditActivity.class, next).setup().get();
	}

	/** Clicks Save and waits until its dialog has closed; returns the new sticker. */
	static Bitmap save(AdvanceEditActivity a) throws Exception {
		a.findViewById(R.id.save_FamousP).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		// The save writes on another thread, so the test polls until the progress dialog closes,
		// then idles the main looper to run what was posted back.
		StickerActivityTest.await(() -> !progress.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		File png = new File(a.savedFilePath);
		assertEquals(new File(StickerActivityTest.dcim(), "Stickers"), png.getParentFile());
		assertTrue(png.getName().matches("Photo_\\d+\\.png"));
		return StickerActivityTest.decode(png);
	}

	/** What the editor shows. */
	static Bitmap shown(View draw) {
		Bitmap b = Bitmap.createBitmap(draw.getWidth(), draw.getHeight(), Bitmap.Config.ARGB_8888);
		draw.draw(new Canvas(b));
		return b;
	}

	/** Erased: alpha under 8 (Draw's erase colour is a resource id, so DST_IN leaves alpha 1). */
	static boolean erased(int pixel) {
		// The top byte of the ARGB int is alpha; >>> keeps it unsigned, so an opaque pixel gives
		// 255 and counts as kept.
		return pixel >>> 24 < 8;
	}

	/** A stroke along y=120 erases there; y=170 keeps the photo. */
	@Test
	public void strokeErasesAndUndoRedo() throws Exception {
		AdvanceEditActivity a = open();
		View draw = a.findViewById(R.id.draw_FamousP);
		// The drag is horizontal at y=120, so (160,120) lies on the stroke and (160,170) sits 50
		// pixels below it.
		CutPhotoTest.drag(draw, 100, 120, 220, 120);
		Bitmap png = save(a);
		assertTrue(erased(png.getPixel(160, 120)));
		assertEquals(CutPhotoTest.ORANGE, png.getPixel(160, 170));

		a.findViewById(R.id.undo_FamousP).performClick();
		assertEquals(CutPhotoTest.ORANGE, shown(draw).getPixel(160, 120));
		a.findViewById(R.id.redo_FamousP).performClick();
		assertTrue(erased(shown(draw).getPixel(160, 120)));
	}

	@Test
	public void zoomTogglePansInsteadOfErasing() {
		AdvanceEditActivity a = open();
		View draw = a.findViewById(R.id.draw_FamousP);
		a.findViewById(R.id.zoom_FamousP).performClick();
		assertEquals(View.GONE, a.findViewById(R.id.strokerel_FamousP).getVisibility());
		CutPhotoTest.drag(draw, 100, 120, 150, 150);
		// Dragging from (100,120) to (150,150) moves 50 right and 30 down, which the view takes as
		// its translation.
		assertEquals(50, draw.getTranslationX(), 0.01);
		assertEquals(30, draw.getTranslationY(), 0.01);
		assertEquals(CutPhotoTest.ORANGE, shown(draw).getPixel(120, 120));
	}

	/**
	 * The stroke after a width change outlives the next one's Undo; zoom keeps what was erased;
	 * Brush erases again.
	 */
	@Test
	public void widthZoomAndBrushKeepErasing() {
		AdvanceEditActivity a = open();
		View draw = a.findViewById(R.id.draw_FamousP);
		CutPhotoTest.drag(draw, 100, 120, 220, 120);
		((SeekBar) a.findViewById(R.id.strokeseek_FamousP)).setProgress(40);
		CutPhotoTest.drag(draw, 100, 160, 220, 160);
		CutPhotoTest.drag(draw, 100, 80, 220, 80);
		a.findViewById(R.id.undo_FamousP).performClick();
		assertTrue(erased(shown(draw).getPixel(160, 160)));
		assertEquals(CutPhotoTest.ORANGE, shown(draw).getPixel(160, 80));

		a.findViewById(R.id.zoom_FamousP).performClick();
		// Idles so anything the zoom toggle posted has run before the pixels are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(erased(shown(draw).getPixel(160, 120)));
		assertTrue(erased(shown(draw).getPixel(160, 160)));

		a.findViewById(R.id.brush_FamousP).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.strokerel_FamousP).getVisibility());
		CutPhotoTest.drag(draw, 100, 80, 220, 80);
		assertTrue(erased(shown(draw).getPixel(160, 80)));
		// No drag happened while zoomed and the brush drag must erase rather than move, so the
		// translation is still 0.
		assertEquals(0, draw.getTranslationX(), 0.01);
	}

	/** Every fifth save keeps the editor open and restarts the count; the others finish it. */
	@Test
	public void fifthSaveStaysOpenOthersFinish() throws Exception {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// Starting from 4, the first save is the fifth: the editor stays and count returns to 0;
		// the next save sets 1 and finishes the editor.
		prefs.edit().putInt("count", 4).commit();
		AdvanceEditActivity a = open();
		save(a);
		assertFalse(a.isFinishing());
		assertEquals(0, prefs.getInt("count", -1));
		save(a);
		assertTrue(a.isFinishing());
		assertEquals(1, prefs.getInt("count", -1));
	}

	/** A save that cannot write closes its dialog, says so, and neither counts nor leaves. */
	@Test
	public void failedSaveSaysSoAndStays() throws Exception {
		// A plain file named Stickers takes the folder's place, so the save cannot create the
		// folder.
		assertTrue(new File(StickerActivityTest.dcim(), "Stickers").createNewFile());
		AdvanceEditActivity a = open();
		a.findViewById(R.id.save_FamousP).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		StickerActivityTest.await(() -> !progress.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Can't save image.", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		// No count key at all shows the failed save never touched the counter.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(a).contains("count"));
	}
}
