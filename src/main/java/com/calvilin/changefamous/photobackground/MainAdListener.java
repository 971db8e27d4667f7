package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.AdListener;

/**
 * Each onAdLoaded() callback calls show() on the activity's interstitialAd.
 */
final class MainAdListener extends AdListener {
	final MainActivity activity;

	MainAdListener(MainActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onAdLoaded() {
		activity.interstitialAd.show();
	}
}
