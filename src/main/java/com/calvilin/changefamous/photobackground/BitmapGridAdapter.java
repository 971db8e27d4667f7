/*
 * Adapter that feeds a fixed array of bitmaps to a grid, one cell per array element, showing each
 * as a 200 by 200 image view built from the element at that position.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class BitmapGridAdapter extends BaseAdapter
{
	final StickersGridViewActivity activity;
	private Context context;
	private Bitmap[] bitmaps;
	
	public BitmapGridAdapter(StickersGridViewActivity stickersgridviewactivity, Context context, Bitmap[] b)
	{
		activity = stickersgridviewactivity;
		this.context = context;
		bitmaps = b;
	}

	public final int getCount()
	{
		return bitmaps.length;
	}

	public final Object getItem(int position)
	{
		return bitmaps[position];
	}

	public final long getItemId(int position)
	{
		// Each item reports the same id of 0, so cells are told apart only by position.
		return 0L;
	}

	public final View getView(int position, View view, ViewGroup viewgroup)
	{
		ImageView imageview;
		if(view == null)
		{
			imageview = new ImageView(context);
		} else
		{
			imageview = (ImageView)view;
		}
		// A recycled view from the grid is reused when one is passed in, but a new scaled copy of
		// the bitmap is made on each bind, with filtering off.
		imageview.setImageBitmap(Bitmap.createScaledBitmap(bitmaps[position], 200, 200, false));
		return imageview;
	}
}
