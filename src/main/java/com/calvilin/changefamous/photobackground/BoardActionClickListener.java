package com.calvilin.changefamous.photobackground;

import android.view.View;

final class BoardActionClickListener implements View.OnClickListener {
	final BoardActivity boardActivity;

	/**
	 * @param {@link BoardActivity} activity
	 */
	BoardActionClickListener(BoardActivity activity) {
		boardActivity = activity;
	}

	/**
	 * Shows dialog for Camera and Gallery options for choosing image
	 */
	@Override
	public final void onClick(View view) {
		// The activity owns this dialog and handles whichever image source the user picks.
		boardActivity.showCameraGalleryDialog();

	}
}
