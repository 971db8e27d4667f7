/*
 * When the watched dialog is dismissed, rebuilds the grid with a new BitmapGridAdapter over the
 * activity's stickerBitmaps, so the grid shows whatever that array holds at that moment.
 */
package com.calvilin.changefamous.photobackground;

import android.content.DialogInterface;

final class StickersDialogDismissListener  implements DialogInterface.OnDismissListener
{
	final StickersGridViewActivity activity;

	StickersDialogDismissListener(StickersGridViewActivity stickersgridviewactivity)
	{
		activity = stickersgridviewactivity;
	}

	public final void onDismiss(DialogInterface dialoginterface)
	{
		activity.gridView.setAdapter(new BitmapGridAdapter(activity,activity.getApplicationContext(),activity.stickerBitmaps));
	}

	
}
