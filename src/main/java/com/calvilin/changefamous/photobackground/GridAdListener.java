package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.AdListener;

/**
 * Each onAdLoaded() callback calls show() on the activity's interstitial.
 */
final class GridAdListener extends AdListener {
	final StickersGridViewActivity activity;

	GridAdListener(StickersGridViewActivity stickersgridviewactivity) {
		activity = stickersgridviewactivity;
	}

	@Override
	public final void onAdLoaded() {
		activity.interstitial.show();
	}
}
