/*
 * Click handler that closes the StickersGridViewActivity it was built with by calling finish on
 * it.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class StickersCloseClickListener implements View.OnClickListener
{
	final StickersGridViewActivity activity;

	StickersCloseClickListener (StickersGridViewActivity stickersgridviewactivity)
	{
		activity = stickersgridviewactivity;
	}

	public final void onClick(View view)
	{
		activity.finish();
	}

	
}
