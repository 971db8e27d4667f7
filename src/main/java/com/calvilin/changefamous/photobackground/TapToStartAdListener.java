/*
 * Ad listener for TapToStartActivity that starts MainActivity and finishes the tap-to-start screen
 * once the ad is closed; loading the ad does nothing here.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class TapToStartAdListener extends AdListener
{
	final TapToStartActivity activity;

	TapToStartAdListener(TapToStartActivity taptostartactivity)
	{
		activity = taptostartactivity;
	}

	public final void onAdClosed()
	{
		Intent intent = new Intent(activity.getApplicationContext(),MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

	public final void onAdLoaded()
	{
	}
}
