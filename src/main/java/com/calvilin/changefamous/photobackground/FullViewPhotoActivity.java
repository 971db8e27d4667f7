/*
 * Shows the finished picture from ViewCreationActivity full screen with back, share and home
 * buttons, a banner ad and an interstitial ad. Display, fonts and click listeners are all set up
 * once in onCreate.
 */
package com.calvilin.changefamous.photobackground;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FullViewPhotoActivity extends Activity {

	ImageView photoView;

	Bitmap photoBitmap;

	Button backButton, shareButton, homeButton;
	TextView shareTitleView, shareHintView, homeTextView;

	Typeface typeface;

	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullphotoview);

		AdView adView = (AdView) findViewById(R.id.adView5);
		// The banner ad is requested as soon as the layout is set.
		adView.loadAd(new AdRequest.Builder().build());

		// The listener is attached before loadAd, so it receives the load outcome.
		interstitialAd = new InterstitialAd(FullViewPhotoActivity.this);
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));

		interstitialAd.setAdListener(new FullViewAdListener(FullViewPhotoActivity.this));

		interstitialAd.loadAd(new AdRequest.Builder().build());

		photoView = (ImageView) findViewById(R.id.image_FamousP);

		shareTitleView = (TextView) findViewById(R.id.sharetext_FamousP);

		shareHintView = (TextView) findViewById(R.id.sharetxt_FamousP);

		homeTextView = (TextView) findViewById(R.id.hometxt_FamousP);

		backButton = (Button) findViewById(R.id.bck_FamousP);
		shareButton = (Button) findViewById(R.id.share_FamousP);
		homeButton = (Button) findViewById(R.id.home_FamousP);

		// Read from a static field, so ViewCreationActivity must fill it before this screen opens.
		photoBitmap = ViewCreationActivity.backgroundBitmap;

		photoView.setImageBitmap(photoBitmap);

		typeface = Typeface.createFromAsset(getAssets(), "Existence-Light.otf");

		shareTitleView.setTypeface(typeface);
		homeTextView.setTypeface(typeface);
		// Only the hint text uses the bold style of the font.
		shareHintView.setTypeface(typeface, Typeface.BOLD);

		backButton.setOnClickListener(new FullViewCloseClickListener(FullViewPhotoActivity.this));
		shareButton.setOnClickListener(new FullViewShareClickListener(FullViewPhotoActivity.this));
		homeButton.setOnClickListener(new FullViewToStartClickListener(FullViewPhotoActivity.this));

	}

	/**
	 * Static, so it is shared by all instances; it starts true when the class loads.
	 */
	public static boolean isActive = true;

}
