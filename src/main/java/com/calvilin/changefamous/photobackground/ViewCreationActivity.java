/*
 * Lists saved creations in a grid. onCreate loads a banner and an interstitial ad, binds and
 * styles the views, starts a LoadFamousPhotosRunnable thread, and wires the grid and two buttons.
 * onResume runs after onCreate on first start and again on every return; it shows a non-cancelable
 * progress dialog and starts an ImageLoadRunnable thread that receives it, and
 * GalleryDismissListener runs when that dialog is dismissed. The runnables and listeners all get
 * this activity and work through its fields.
 */
package com.calvilin.changefamous.photobackground;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class ViewCreationActivity extends Activity {

	GridView gridView;
	/**
	 * Static, so one bitmap is shared by every instance and outlives the activity itself.
	 */
	static Bitmap backgroundBitmap;
	Button backButton, addNewButton;
	TextView stickersTextView, addNewTextView, noStickersTextView;
	Typeface labelFont;
	/**
	 * Starts as an empty array rather than null, so a length check before loading sees zero.
	 */
	Bitmap[] thumbnails = new Bitmap[0];
	String[] thumbnailNames;
	File savedFile;
	InterstitialAd interstitialAd;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewcreation);
		// To Load Banner Ad
		AdView adView = (AdView) findViewById(R.id.adView8);
		adView.loadAd(new AdRequest.Builder().build());

		interstitialAd = new InterstitialAd(this);
		// for Interstitial Ad
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));

		// For interstitial AD Listener
		interstitialAd.setAdListener(new ViewCreationAdListener(this));

		interstitialAd.loadAd(new AdRequest.Builder().build());

		gridView = (GridView) findViewById(R.id.gridview_FamousP);
		addNewTextView = (TextView) findViewById(R.id.addnewtext_FamousP);
		stickersTextView = (TextView) findViewById(R.id.stickers_FamousP);
		noStickersTextView = (TextView) findViewById(R.id.nostickers_FamousP);
		noStickersTextView.setVisibility(View.INVISIBLE);
		backButton = (Button) findViewById(R.id.bck_FamousP);
		addNewButton = (Button) findViewById(R.id.addnew_FamousP);

		labelFont = Typeface.createFromAsset(getAssets(),
				"Existence-Light.otf");
		addNewTextView.setTypeface(labelFont, Typeface.BOLD);
		stickersTextView.setTypeface(labelFont);
		noStickersTextView.setTypeface(labelFont);

		Thread loadThread = new Thread(new LoadFamousPhotosRunnable(this));
		loadThread.start();
		gridView.setOnItemClickListener(new ViewCreationItemClickListener(this));
		backButton.setOnClickListener(new ViewCreationCloseClickListener(this));
		addNewButton.setOnClickListener(new ViewCreationBoardClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hidden again on each resume, so it starts out invisible while thumbnails reload.
		noStickersTextView.setVisibility(View.INVISIBLE);
			final ProgressDialog progressDialog = ProgressDialog.show(
					ViewCreationActivity.this, "",
					getString(R.string.loading_famous), true);
			// Not cancelable, so back cannot close it while the thread works.
			progressDialog.setCancelable(false);
			Thread loadThumbsThread = new Thread(new ImageLoadRunnable(
					ViewCreationActivity.this, progressDialog));
			loadThumbsThread.start();
			progressDialog.setOnDismissListener(new GalleryDismissListener(
					ViewCreationActivity.this));
	}

}
