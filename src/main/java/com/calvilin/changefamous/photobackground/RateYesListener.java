package com.calvilin.changefamous.photobackground;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateYesListener implements DialogInterface.OnClickListener {
	final BoardActivity boardActivity;

	/**
	 * @param {@link BoardActivity} activity
	 */
	RateYesListener(BoardActivity activity) {
		boardActivity = activity;
	}

	/**
	 * Opens the store page and remembers "rate", so the rate dialog is not shown again
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		boardActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(boardActivity.getString(R.string.rate_us_link))));
		boardActivity.preferences.edit().putBoolean("rate", true).commit();
	}
}
