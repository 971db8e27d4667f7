package com.calvilin.changefamous.photobackground;

import android.view.View;

final class CloseBoardClickListener implements View.OnClickListener {
	final BoardActivity boardActivity;

	/**
	 * @param {@link BoardActivity} activity
	 */
	CloseBoardClickListener(BoardActivity activity) {
		boardActivity = activity;
	}

	/**
	 * Close the board activity
	 */
	@Override
	public final void onClick(View view) {
		// Only finishes; nothing is captured or saved before the board closes.
		boardActivity.finish();
	}
}
