/*
 * Start screen with a banner, an interstitial, start and more-apps buttons, four handlers that
 * open links from string resources, and a back action that leads to Exit_Activity. onCreate may
 * replace the interstitial up to twice, depending on two static flags held by other activities. It
 * resets each flag to true after use, so each branch runs only once per time the flag is cleared.
 */
package com.calvilin.changefamous.photobackground;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class TapToStartActivity extends Activity {

	Button startButton,moreAppsButton;
	InterstitialAd interstitial;
	
	/**
	 * Each of these four handlers opens the URL held in its string resource with ACTION_VIEW.
	 */
	public void mainAd11(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.rate_us_link_7))));
	}

	public void mainAd21(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.rate_us_link_14))));
	}

	public void mainAd31(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.rate_us_link_11))));
	}

	public void mainAd41(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.rate_us_link_10))));
	}
	
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called; after starting Exit_Activity the activity finishes
		// itself.
		Intent i=new Intent(TapToStartActivity.this,Exit_Activity.class);
		startActivity(i);
		finish();
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_taptostart);
		
		AdView adView = (AdView)this.findViewById(R.id.adView1);
		adView.loadAd(new AdRequest.Builder().build());
		
		interstitial = new InterstitialAd(this);
		
		interstitial.setAdUnitId(getString(R.string.Admob_interstitial));
	
		// This first ad starts loading before its listener is set, unlike the replacements below,
		// which set the listener first.
		interstitial.loadAd(new AdRequest.Builder().build());
		
		interstitial.setAdListener(new TapToStartAdListener(this));
		
		startButton = (Button) findViewById(R.id.taptostart_FamousP);
		moreAppsButton = (Button) findViewById(R.id.moreapps_FamousP);
		startButton.setOnClickListener(new TapToStartClickListener(this));

		moreAppsButton.setOnClickListener(new MoreAppsClickListener(this));

		
		// When the flag is false, a fresh interstitial with TapToStartAdCloseListener replaces the
		// field and the flag is set to true.
		if (!FullViewPhotoActivity.isActive)
		{
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getString(R.string.Admob_interstitial));
			interstitial.setAdListener(new TapToStartAdCloseListener(this));
			
			 interstitial.loadAd(new AdRequest.Builder().build());

			FullViewPhotoActivity.isActive = true;
		}
		
	
		// SaveFinalImageActivity.onHome clears this flag when its ad was not loaded. The last
		// assignment to interstitial wins, so if both flags were false the field ends up holding
		// the TapToStartAdFailListener ad.
		if (!SaveFinalImageActivity.showInterstitial)
		{
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getString(R.string.Admob_interstitial));
			
			interstitial.setAdListener(new TapToStartAdFailListener(this));
			
			 interstitial.loadAd(new AdRequest.Builder().build());
			

			// Restoring true means later launches of this screen skip this branch until onHome
			// clears the flag again.
			SaveFinalImageActivity.showInterstitial = true;
		}

	}
}
