package com.calvilin.changefamous.photobackground;

import android.view.View;

final class AdvanceEditRedoClickListener implements View.OnClickListener {
	final AdvanceEditActivity advanceEditActivity;

	/**
	 * @param {@link AdvanceEditActivity} activity
	 */
	AdvanceEditRedoClickListener(AdvanceEditActivity activity) {
		advanceEditActivity = activity;
	}

	/**
	 * Redoes the last undone stroke and redraws the view
	 */
	@Override
	public final void onClick(View view) {
		advanceEditActivity.drawView.redo();
		// invalidate asks for a redraw so the restored stroke appears on screen at once.
		advanceEditActivity.drawView.invalidate();
	}
}
