package com.calvilin.changefamous.photobackground;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.View;

final class SaveImageClickListener implements View.OnClickListener {
	final BoardActivity boardActivity;

	/**
	 * @param {@link BoardActivity} activity
	 */
	SaveImageClickListener(BoardActivity activity) {
		boardActivity = activity;
	}

	/**
	 * Cache the image and hide the controls before saving
	 */
	@Override
	public final void onClick(View view) {
		// ///////////to hide the slider///////////////////
		boardActivity.boardsLayout.setVisibility(View.INVISIBLE);
		// Controls are hidden before the capture so they do not appear in the saved image.
		boardActivity.saving = true;
		boardActivity.removeAllButton.setVisibility(View.INVISIBLE);
		boardActivity.stickersLayout.setVisibility(View.INVISIBLE);
		boardActivity.controlsHidden = true;
		// The logo is visible only while the drawing cache is read, so it appears in the image but
		// not on screen.
		boardActivity.logoLayout.setVisibility(View.VISIBLE);
		boardActivity.mainLayout.setDrawingCacheEnabled(true);// to take screenshot
		boardActivity.bitmap = Bitmap.createBitmap(boardActivity.mainLayout
				.getDrawingCache());
		boardActivity.mainLayout.setDrawingCacheEnabled(false);
		boardActivity.logoLayout.setVisibility(View.INVISIBLE);

		// progress dialog while the image is saved
		final ProgressDialog progressDialog = ProgressDialog.show(
				boardActivity, "",
				boardActivity.getString(R.string.save_image__famous), true);
		// Non-cancelable so back cannot interrupt the save; dismissing it after a save triggers
		// the rating check.
		progressDialog.setCancelable(false);
		Thread saveThread = new Thread(new SaveImageRunnable(this,
				progressDialog));
		saveThread.start();
		progressDialog.setOnDismissListener(new SaveDialogDismissListener(
				this));
	}
}
