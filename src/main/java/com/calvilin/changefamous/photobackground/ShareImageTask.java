/*
 * Shares the full-view photo from a background thread: the activity's photoBitmap is written as
 * PNG to share.png in the public DCIM folder, then a share chooser opens with that file, a subject
 * and a text. The progress dialog passed in is dismissed on every path, including a failed write.
 */
package com.calvilin.changefamous.photobackground;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

final class ShareImageTask implements Runnable {
    final FullViewShareClickListener shareClickListener;
    private final ProgressDialog dialog;

    ShareImageTask(FullViewShareClickListener fullviewshareclicklistener, ProgressDialog progressdialog) {
        shareClickListener = fullviewshareclicklistener;
        dialog = progressdialog;
    }

    @Override
    public final void run() {
        try {
            String s = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/share";
            // The file name is fixed, so each share overwrites the image written by the one
            // before.
            File file = new File(s + ".png");
            try {
                if (!file.exists())
                    file.createNewFile();

                FileOutputStream fileoutputstream = new FileOutputStream(file);
                // PNG is lossless, so the quality value 10 is ignored by the compressor.
                shareClickListener.activity.photoBitmap.compress(Bitmap.CompressFormat.PNG, 10, fileoutputstream);
                fileoutputstream.flush();
                fileoutputstream.close();
            } catch (Exception exception1) {
                // A failed write is logged and nothing is shared.
                exception1.printStackTrace();
                dialog.dismiss();
                return;
            }
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, shareClickListener.activity.getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, shareClickListener.activity.getResources().getString(R.string.sharetext_famous) + "https://play.google.com/store/apps/details?id=com.example.changefamous.photobackground");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            shareClickListener.activity.startActivity(Intent.createChooser(intent, shareClickListener.activity.getString(R.string.shareusing_famous)));
        } catch (Exception exception) {
        }
        // Reached after the chooser is started or after any later error, which the outer catch
        // drops without logging.
        dialog.dismiss();
    }
}
