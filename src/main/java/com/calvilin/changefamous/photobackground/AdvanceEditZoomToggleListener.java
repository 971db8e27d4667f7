package com.calvilin.changefamous.photobackground;

import android.view.View;

final class AdvanceEditZoomToggleListener implements View.OnClickListener {
	final AdvanceEditActivity advanceEditActivity;

	/**
	 * @param {@link AdvanceEditActivity} activity
	 */
	AdvanceEditZoomToggleListener(AdvanceEditActivity activity) {
		advanceEditActivity = activity;
	}

	/**
	 * When zoom is enabled, attaches a sticker touch listener to the edit view,
	 * hides the stroke layout and enables the brush; otherwise removes the
	 * touch listener and enables zoom
	 */
	@Override
	public final void onClick(View view) {
		// The flag flips on every click, so the two branches alternate.
		if (advanceEditActivity.zoomEnabled) {
			// A new touch listener is made on each toggle; setting null later returns touches to
			// the edit view's own handling.
			advanceEditActivity.drawView.setOnTouchListener(new StickerTouchListener());
			advanceEditActivity.zoomEnabled = false;
			advanceEditActivity.zoomButton.setBackgroundResource(R.drawable.zoom1);
			advanceEditActivity.strokeLayout.setVisibility(View.GONE);
			advanceEditActivity.brushEnabled = true;
			advanceEditActivity.brushButton.setBackgroundResource(R.drawable.brush);	
		} else {advanceEditActivity.drawView.setOnTouchListener(null);
		advanceEditActivity.zoomEnabled = true;
		advanceEditActivity.zoomButton.setBackgroundResource(R.drawable.zoom);
		
		}
	}
}
