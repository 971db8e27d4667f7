package com.calvilin.changefamous.photobackground;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Main menu: opens the saved creations or the sticker grid.
 */
public class MainActivity extends Activity {

	/**
	 * The picked photo, scaled to the screen. BoardActivity and StickersGridViewActivity set it
	 * before they start CutPhotoActivity, which cuts it.
	 */
	static Bitmap selectedBitmap;
	Button creationButton, stickersButton;
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
		interstitialAd.setAdListener(new MainAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());

		creationButton = (Button) findViewById(R.id.mycreation_FamousP);
		stickersButton = (Button) findViewById(R.id.mystickers_FamousP);
		creationButton.setOnClickListener(new MainToCreationClickListener(this));
		stickersButton.setOnClickListener(new MainToStickersGridClickListener(this));
	}
}
