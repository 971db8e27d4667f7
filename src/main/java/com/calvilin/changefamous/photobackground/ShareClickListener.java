package com.calvilin.changefamous.photobackground;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.View;

final class ShareClickListener implements View.OnClickListener {
	final BoardActivity boardActivity;

	/**
	 * @param {@link BoardActivity} activity
	 */
	ShareClickListener(BoardActivity activity) {
		boardActivity = activity;
	}

	/**
	 * Cache the image and hide the controls before sharing
	 */
	@Override
	public final void onClick(View view) {

		// ///////////to hide the slider///////////////////
		boardActivity.boardsLayout.setVisibility(View.INVISIBLE);
		// Same capture steps as saving: controls are hidden, and the logo is shown only while the
		// cache is read.
		boardActivity.saving = true;
		boardActivity.removeAllButton.setVisibility(View.INVISIBLE);
		boardActivity.stickersLayout.setVisibility(View.INVISIBLE);
		boardActivity.controlsHidden = true;
		boardActivity.logoLayout.setVisibility(View.VISIBLE);
		boardActivity.mainLayout.setDrawingCacheEnabled(true);// to take screenshot
		boardActivity.bitmap = Bitmap.createBitmap(boardActivity.mainLayout
				.getDrawingCache());
		boardActivity.mainLayout.setDrawingCacheEnabled(false);
		boardActivity.logoLayout.setVisibility(View.INVISIBLE);

		// progress dialog while the image is prepared for sharing

		final ProgressDialog progressDialog = ProgressDialog.show(
				boardActivity, "",
				boardActivity.getString(R.string.plzwait_famous), true);
		// No dismiss listener is set here, so sharing never advances the rating counter;
		// ShareRunnable dismisses the dialog.
		progressDialog.setCancelable(false);

		Thread shareThread = new Thread(new ShareRunnable(this, progressDialog));
		shareThread.start();
	}
}
