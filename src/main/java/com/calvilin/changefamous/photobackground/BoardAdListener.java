package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.AdListener;

final class BoardAdListener extends AdListener {
	final BoardActivity boardActivity;

	/**
	 * @param {@link BoardActivity} activity
	 */
	BoardAdListener(BoardActivity activity) {
		boardActivity = activity;
	}

	/**
	 * Shows the board's interstitial ad
	 */
	@Override
	public final void onAdLoaded() {
		// Relies on the activity's interstitialAd field, which must already be assigned.
		boardActivity.interstitialAd.show();
	}
}
