package com.calvilin.changefamous.photobackground;

import android.content.Intent;
import android.view.View;

final class TapToStartClickListener implements View.OnClickListener
{
	final TapToStartActivity activity;

	TapToStartClickListener(TapToStartActivity taptostartactivity)
	{
		activity = taptostartactivity;
	}

	public final void onClick(View view)
	{
		// When interstitialAd.a.a() is true, this listener only calls interstitialAd.a() and does
		// not navigate.
		if(activity.interstitialAd.a.a())
		{
			activity.interstitialAd.a();
		}
		else
		{
			Intent intent = new Intent(activity,MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}

}
