/*
 * Click handler that shows drawable b16 in the board activity's image view.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class BoardImage16Listener implements View.OnClickListener {
	final BoardActivity boardActivity;

	/**
	 * @param {@link BoardActivity} activity
	 */
	BoardImage16Listener(BoardActivity activity) {
		boardActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Repeated clicks just set the same drawable again.
		boardActivity.boardImageView.setImageResource(R.drawable.b16);
	}
}
