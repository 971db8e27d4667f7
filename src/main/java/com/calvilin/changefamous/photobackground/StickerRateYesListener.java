package com.calvilin.changefamous.photobackground;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page and remembers "rate", so the sticker screen stops asking.
 */
final class StickerRateYesListener implements DialogInterface.OnClickListener
{
	final StickerActivity activity;

	StickerRateYesListener(StickerActivity stickeractivity)
	{
		activity = stickeractivity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.rate_us_link))));
		activity.prefs.edit().putBoolean("rate", true).commit();
	}
}
