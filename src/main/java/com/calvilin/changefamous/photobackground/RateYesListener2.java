package com.calvilin.changefamous.photobackground;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page and remembers "rate", so the sticker screen stops asking.
 */
final class RateYesListener2 implements DialogInterface.OnClickListener
{
	final StickerActivity activity;

	RateYesListener2(StickerActivity stickeractivity)
	{
		activity = stickeractivity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.rate_us_link))));
		activity.prefs.edit().putBoolean("rate", true).commit();
	}
}
