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
 * Runs off the UI thread and writes boardActivity.bitmap to external storage, then opens the final
 * screen and finishes the board.
 */
final class SaveImageRunnable implements Runnable {
	private final ProgressDialog progressDialog;
	final SaveImageClickListener saveClick;

	/**
	 * @param {@link SaveImageClickListener} click - the save image click
	 *        listener that called it
	 * @param {@link ProgressDialog} dialog - progressDialog to be dismissed
	 *        after the save is done
	 */
	SaveImageRunnable(SaveImageClickListener click, ProgressDialog dialog) {
		saveClick = click;
		progressDialog = dialog;
	}

	/**
	 * Gets the image path and the time when it is saved, creates a new file
	 * and stores the image in it. Then opens the final image screen
	 */
	@Override
	public final void run() {

		try {
			saveClick.boardActivity.photoPath = Environment
					.getExternalStorageDirectory()
					+ "/Famous Photo Background";
			saveClick.boardActivity.timeValue = System.currentTimeMillis();

			// The name uses the current milliseconds; for example, 12345 gives
			// Famous_Photo12345.png.
			saveClick.boardActivity.photoFile = new File(
					saveClick.boardActivity.photoPath, "Famous_Photo"
							+ saveClick.boardActivity.timeValue + ".png");
			// create parent directory if it does not exist
			File direct = new File(saveClick.boardActivity.photoPath);
			if (!direct.exists()) {
				direct.mkdirs();
			}
			try {
				saveClick.boardActivity.photoFile.createNewFile();
				FileOutputStream fos = new FileOutputStream(
						saveClick.boardActivity.photoFile);
				saveClick.boardActivity.bitmap.compress(
						Bitmap.CompressFormat.PNG, 100, fos);
				fos.close();
				// make it visible in Gallery
				Intent intent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri uri = Uri.fromFile(saveClick.boardActivity.photoFile);
				intent.setData(uri);
				saveClick.boardActivity.sendBroadcast(intent);
				// toasts need the UI thread
				saveClick.boardActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(saveClick.boardActivity.getApplicationContext(),
								"Save Succeessfully", Toast.LENGTH_LONG).show();
					}
				});
			} catch (Exception e) {
				// A failed write says so and leaves the board open; it is not counted as a save.
				e.printStackTrace();
				saveClick.boardActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(saveClick.boardActivity.getApplicationContext(),
								"Can't save image.", Toast.LENGTH_LONG).show();
						progressDialog.setOnDismissListener(null);
						progressDialog.dismiss();
					}
				});
				return;
			}

			// Keeps the dialog up for at least one second before moving on.
			Thread.sleep(1000);
			progressDialog.dismiss();
			Intent saveIntent = new Intent(saveClick.boardActivity,
					SaveFinalImageActivity.class);
			// The extra carries the name without the .png extension, for example
			// Famous_Photo12345.
			saveIntent.putExtra("archivo", "Famous_Photo"
					+ saveClick.boardActivity.timeValue);
			saveClick.boardActivity.startActivity(saveIntent);
			saveClick.boardActivity.finish();
		} catch (Exception e) {
			// Other failures are caught and ignored, and nothing after the failing step runs.
			e.toString();
		}

	}
}
