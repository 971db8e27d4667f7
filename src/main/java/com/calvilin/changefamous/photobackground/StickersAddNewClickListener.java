/*
 * Click handler that only calls showCameraGalleryDialog on the StickersGridViewActivity it was
 * built with.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class StickersAddNewClickListener implements View.OnClickListener
{
	final StickersGridViewActivity activity;

	StickersAddNewClickListener (StickersGridViewActivity stickersgridviewactivity)
	{
		activity = stickersgridviewactivity;
	}

	public final void onClick(View view)
	{
		activity.showCameraGalleryDialog();
	}
}
