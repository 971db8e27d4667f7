package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.AdListener;

/**
 * Each onAdLoaded() callback calls show() on the activity's interstitial.
 */
final class SaveFinalAdListener extends AdListener {
	final SaveFinalImageActivity activity;

	SaveFinalAdListener(SaveFinalImageActivity savefinalimageactivity) {
		activity = savefinalimageactivity;
	}

	@Override
	public final void onAdLoaded() {
		activity.interstitial.show();
	}
}
