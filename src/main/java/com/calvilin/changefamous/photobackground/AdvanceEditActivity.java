/*
 * Holds the erase screen's state in package-visible fields: the Draw view, its buttons, the stroke
 * seek bar and the preferences. onCreate inflates the layout, looks up each view, then gives
 * `this` to one listener per control, and those listeners read and change these fields directly. A
 * save fills savedBitmap, and dismissing its progress dialog reads the preferences into rated and
 * saveCount.
 */
package com.calvilin.changefamous.photobackground;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Erases parts of the cut-out (CutPhotoActivity.photoBitmap) with finger strokes, then saves it
 * as a sticker.
 */
public class AdvanceEditActivity extends Activity {

	InterstitialAd interstitialAd;
	Draw drawView;
	/**
	 * True while strokes erase; the zoom button turns it off and hands touches to a
	 * StickerTouchListener.
	 */
	boolean zoomEnabled = true;
	Button zoomButton;
	/**
	 * The brush button acts only while this is true, and sets it back to false when it restores
	 * erasing.
	 */
	boolean brushEnabled;
	Button brushButton;
	Button undoButton, redoButton, saveButton;
	LinearLayout strokeLayout;
	SeekBar strokeSeekBar;
	Bitmap savedBitmap;
	String savedFilePath;
	SharedPreferences preferences;
	boolean rated;
	/**
	 * Reloaded from the "count" preference on each save dismissal and kept between 0 and 4.
	 */
	int saveCount;

	/**
	 * Creates and starts loading a new interstitial. AdCloseListener shows it once loaded.
	 */
	public final void showInterstitialAd() {
		// A new ad object on each call, so the field refers to the latest request.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
		interstitialAd.setAdListener(new AdCloseListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, or every findViewById below returns null.
		setContentView(R.layout.activity_advanceedit);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		drawView = (Draw) findViewById(R.id.draw_FamousP);
		zoomButton = (Button) findViewById(R.id.zoom_FamousP);
		brushButton = (Button) findViewById(R.id.brush_FamousP);
		undoButton = (Button) findViewById(R.id.undo_FamousP);
		redoButton = (Button) findViewById(R.id.redo_FamousP);
		saveButton = (Button) findViewById(R.id.save_FamousP);
		strokeLayout = (LinearLayout) findViewById(R.id.strokerel_FamousP);
		strokeSeekBar = (SeekBar) findViewById(R.id.strokeseek_FamousP);

		strokeSeekBar.setOnSeekBarChangeListener(new StrokeWidthChangeListener(this));
		zoomButton.setOnClickListener(new AdvanceEditZoomToggleListener(this));
		brushButton.setOnClickListener(new AdvanceEditBrushClickListener(this));
		undoButton.setOnClickListener(new AdvanceEditUndoClickListener(this));
		redoButton.setOnClickListener(new AdvanceEditRedoClickListener(this));
		saveButton.setOnClickListener(new AdvanceEditSaveClickListener(this));
	}
}
