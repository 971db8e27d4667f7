package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.AdListener;

/**
 * Each onAdLoaded() callback calls show() on the activity's interstitial.
 */
final class StickerAdListener extends AdListener {
	final StickerActivity activity;

	StickerAdListener(StickerActivity stickeractivity) {
		activity = stickeractivity;
	}

	@Override
	public final void onAdLoaded() {
		activity.interstitial.show();
	}
}
