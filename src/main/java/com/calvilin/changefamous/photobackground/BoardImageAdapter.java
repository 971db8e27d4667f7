/*
 * Feeds the activity's stickerBitmaps array to a list or grid view: the count and the items are
 * read from that array on every call, and each cell is an ImageView showing an 80 by 80 copy of
 * the matching bitmap.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class BoardImageAdapter extends BaseAdapter {

	private Context context;
	final BoardActivity activity;

	public BoardImageAdapter(BoardActivity boardactivity, Context context) {
		activity = boardactivity;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return activity.stickerBitmaps.length;
	}

	@Override
	public final Object getItem(int position) {
		return activity.stickerBitmaps[position];
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(context);
		} else {
			imageView = (ImageView) convertView;
		}
		// A new scaled copy is made on every call, even when convertView is reused, and filtering
		// is off, so the scaling does not smooth.
		imageView.setImageBitmap(Bitmap.createScaledBitmap(
				activity.stickerBitmaps[position], 80, 80, false));
		return imageView;
	}
}
