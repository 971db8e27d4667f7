package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.a_2;

/**
 * Each b() callback calls a() on the activity's interstitialAd.
 */
final class MainAdListener extends a_2 {
	final MainActivity activity;

	MainAdListener(MainActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void b() {
		activity.interstitialAd.a();
	}
}
