package com.calvilin.changefamous.photobackground;

import android.view.View;

final class AdvanceEditBrushClickListener implements View.OnClickListener {
	final AdvanceEditActivity advanceEditActivity;

	/**
	 * @param {@link AdvanceEditActivity} activity
	 */
	AdvanceEditBrushClickListener(AdvanceEditActivity activity) {
		advanceEditActivity = activity;
	}

	/**
	 * After zoom has been turned on, goes back to erasing and shows the stroke layout again;
	 * otherwise does nothing
	 */
	@Override
	public final void onClick(View view) {
		if (advanceEditActivity.brushEnabled) {
			advanceEditActivity.drawView.setOnTouchListener(null);
			advanceEditActivity.zoomEnabled = true;
			advanceEditActivity.zoomButton.setBackgroundResource(R.drawable.zoom);
			advanceEditActivity.strokeLayout.setVisibility(View.VISIBLE);
			advanceEditActivity.brushEnabled = false;
		}
	}
}
