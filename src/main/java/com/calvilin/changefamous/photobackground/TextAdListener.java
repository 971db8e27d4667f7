package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.AdListener;

final class TextAdListener  extends AdListener
{
	final TextActivity activity;

	TextAdListener(TextActivity textactivity)
	{
		activity = textactivity;
	}

	/**
	 * This override only calls interstitialAd.show() on the text activity.
	 */
	public final void onAdLoaded()
	{		
		activity.interstitialAd.show();
	}	
}
