/*
 * Shares a snapshot of rootLayout: StickerSaveListener.capture takes it on the UI thread, then a
 * worker thread writes it to DCIM/share.png with StickerSaveListener.write and starts an
 * ACTION_SEND chooser carrying a file Uri to it. Each share overwrites the same share.png. When
 * the write fails, the dialog is dismissed and no chooser appears.
 */
package com.calvilin.changefamous.photobackground;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

/**
 * Writes what rel_FamousP shows to DCIM/share.png and offers it through a share chooser.
 */
final class StickerShareListener implements View.OnClickListener
{
	final StickerActivity activity;

	StickerShareListener(StickerActivity stickeractivity)
	{
		activity = stickeractivity;
	}

	public final void onClick(View view)
	{
		final Bitmap sticker = StickerSaveListener.capture(activity);
		final ProgressDialog progressDialog = ProgressDialog.show(activity, "",
				activity.getString(R.string.plzwait_famous), true);
		progressDialog.setCancelable(false);
		new Thread(new Runnable()
		{
			public void run()
			{
				File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "share.png");
				if (!StickerSaveListener.write(sticker, file))
				{
					progressDialog.dismiss();
					return;
				}
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/*");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
				// The message is the share text followed directly by the rate link, with no
				// separator added between them.
				shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.sharetext_famous) + activity.getString(R.string.rate_us_link));
				shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
				activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.shareusing_famous)));
				progressDialog.dismiss();
			}
		}).start();
	}
}
