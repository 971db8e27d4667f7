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
		// When interstitial.isLoaded() is true, this listener only calls interstitial.show() and does
		// not navigate.
		if(activity.interstitial.isLoaded())
		{
			activity.interstitial.show();
		}
		else
		{
			Intent intent = new Intent(activity,MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}

}
