package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.a_2;

final class BoardAdListener extends a_2 {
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
	public final void b() {
		// Relies on the activity's interstitialAd field, which must already be assigned.
		boardActivity.interstitialAd.a();
	}
}
