package com.calvilin.changefamous.photobackground;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Runs off the UI thread, saves the capture the same way SaveImageRunnable does, then offers it
 * through a share chooser.
 */
final class ShareRunnable implements Runnable {
	private final ProgressDialog progressDialog;
	final ShareClickListener shareClick;

	/**
	 * @param {@link ShareClickListener} click - the share click listener that
	 *        called it
	 * @param {@link ProgressDialog} dialog - progressDialog to be dismissed
	 *        after the save is done
	 */
	ShareRunnable(ShareClickListener click, ProgressDialog dialog) {
		shareClick = click;
		progressDialog = dialog;
	}

	/**
	 * Gets the captured image path and the time when it is saved and creates a
	 * new file and stores the image in the image path. Then shares the image
	 * using Intent
	 */
	@Override
	public final void run() {

		try {
			shareClick.boardActivity.photoPath = Environment
					.getExternalStorageDirectory()
					+ "/Famous Photo Background";
			shareClick.boardActivity.timeValue = System.currentTimeMillis();

			// Uses the same folder and naming as saving, for example Famous_Photo12345.png, so
			// every share also leaves a file behind.
			shareClick.boardActivity.photoFile = new File(
					shareClick.boardActivity.photoPath, "Famous_Photo"
							+ shareClick.boardActivity.timeValue
							+ ".png");
			// create parent directory if it does not exist
			File direct = new File(shareClick.boardActivity.photoPath);
			if (!direct.exists()) {
				direct.mkdirs();
			}

			try {
				shareClick.boardActivity.photoFile.createNewFile();
				FileOutputStream fos = new FileOutputStream(
						shareClick.boardActivity.photoFile);
				shareClick.boardActivity.bitmap.compress(
						Bitmap.CompressFormat.PNG, 100, fos);
				fos.close();
				// make it visible in Gallery
				Intent intent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri uri = Uri.fromFile(shareClick.boardActivity.photoFile);
				intent.setData(uri);
				shareClick.boardActivity.sendBroadcast(intent);
				// toasts need the UI thread
				shareClick.boardActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(
								shareClick.boardActivity.getApplicationContext(),
								"Share Image", Toast.LENGTH_LONG).show();
					}
				});

			} catch (Exception e) {
				// A failed write is logged and nothing is shared.
				e.printStackTrace();
				progressDialog.dismiss();
				return;
			}

			Uri myUri = Uri.fromFile(shareClick.boardActivity.photoFile);
			
			Intent s = new Intent(android.content.Intent.ACTION_SEND);
			s.setType("image/*");
			s.putExtra(android.content.Intent.EXTRA_SUBJECT,
					shareClick.boardActivity.getResources().getString(
							R.string.app_name));
			// The store link is appended directly after the share text, with no separator.
			s.putExtra(
					Intent.EXTRA_TEXT,
					shareClick.boardActivity.getResources().getString(
							R.string.sharetext_famous)
							+ "https://play.google.com/store/apps/details?id=com.example.changefamous.photobackground");
			s.putExtra(Intent.EXTRA_STREAM, myUri);
			shareClick.boardActivity.startActivity(Intent.createChooser(s,
					shareClick.boardActivity.getString(R.string.shareusing_famous)));
		} catch (Exception e) {
		}
		// This sits outside the try, so the dialog is dismissed even when sharing fails.
		progressDialog.dismiss();
	}
}
