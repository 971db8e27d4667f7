package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.AdListener;

final class TapToStartAdFailListener  extends AdListener
{
	final TapToStartActivity activity;

	TapToStartAdFailListener (TapToStartActivity taptostartactivity)
	{
		activity = taptostartactivity;
	}

	/**
	 * This override only calls interstitial.show() on the tap-to-start activity.
	 */
	public final void onAdLoaded()
	{
		activity.interstitial.show();
	}

	
}
