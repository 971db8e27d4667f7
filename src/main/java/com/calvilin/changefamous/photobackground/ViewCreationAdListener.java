package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.AdListener;

final class ViewCreationAdListener  extends AdListener
{
	
	final ViewCreationActivity activity;

	ViewCreationAdListener(ViewCreationActivity viewcreationactivity)
	{
		activity = viewcreationactivity;
	}

	/**
	 * This override only calls interstitialAd.show() on the view-creation activity.
	 */
	public final void onAdLoaded()
	{	
		activity.interstitialAd.show();
	}

	
}
