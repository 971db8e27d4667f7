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
	 * This override only calls interstitialAd.a() on the text activity.
	 */
	public final void b()
	{		
		activity.interstitialAd.a();
	}	
}
