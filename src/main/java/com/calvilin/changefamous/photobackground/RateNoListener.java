package com.calvilin.changefamous.photobackground;

import android.content.DialogInterface;

final class RateNoListener implements DialogInterface.OnClickListener
{
	final StickerActivity activity;

	RateNoListener(StickerActivity stickeractivity)
	{
		activity = stickeractivity;
	}

	/**
	 * Cancels the rate dialog; it is asked again on a later screen.
	 */
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
