package com.calvilin.changefamous.photobackground;

import android.view.View;

final class AdvanceEditRefreshListener implements View.OnClickListener {
	final AdvanceEditActivity advanceEditActivity;

	/**
	 * @param {@link AdvanceEditActivity} activity
	 */
	AdvanceEditRefreshListener(AdvanceEditActivity activity) {
		advanceEditActivity = activity;
	}

	/**
	 * Resets the edit view and redraws it
	 */
	@Override
	public final void onClick(View view) {
		advanceEditActivity.editView.reset();
		// invalidate asks for a redraw so the reset state appears on screen at once.
		advanceEditActivity.editView.invalidate();
	}
}
