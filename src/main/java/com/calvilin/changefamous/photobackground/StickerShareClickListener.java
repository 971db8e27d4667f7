/*
 * Dialog button handler that shares the sticker at the captured position. It stores the bitmap in
 * StickersGridViewActivity.sourceBitmap, shows a wait dialog that cannot be cancelled, and hands
 * that dialog to ShareImageRunnable on a new thread.
 */
package com.calvilin.changefamous.photobackground;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

final class StickerShareClickListener  implements View.OnClickListener
{
	final StickersItemClickListener itemClickListener;
	private final int position;
	private final Dialog stickerDialog;

	StickerShareClickListener  (StickersItemClickListener stickersitemclicklistener, int i, 
		Dialog dialog)
	{
		itemClickListener = stickersitemclicklistener;
		position = i;
		stickerDialog = dialog;
	}

	public final void onClick(View view)
	{
		// This is set before the thread starts, because ShareImageRunnable reads the bitmap from
		// this static field.
		StickersGridViewActivity.sourceBitmap = itemClickListener.activity.stickerBitmaps[position];
	    ProgressDialog progress = ProgressDialog.show(itemClickListener.activity, "",itemClickListener.activity.getString(R.string.plzwait_famous), true);  
	    progress.setCancelable(false);
	    (new Thread(new ShareImageRunnable (this,progress))).start();     
	    stickerDialog.dismiss();
	}	
	
	
}
