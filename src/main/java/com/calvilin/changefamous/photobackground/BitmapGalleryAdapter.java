/*
 * Grid adapter over a fixed array of bitmaps. Each position indexes straight into the array, and
 * each cell is a single ImageView showing that bitmap.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class BitmapGalleryAdapter extends BaseAdapter
{
  final ViewCreationActivity activity;
  private Bitmap[] bitmaps;
  private Context context;

  public BitmapGalleryAdapter(ViewCreationActivity paramViewCreationActivity, Context paramContext, Bitmap[] paramArrayOfBitmap)
  {
    this.activity = paramViewCreationActivity;
    this.context = paramContext;
    this.bitmaps = paramArrayOfBitmap;
  }

  public final int getCount()
  {
    return this.bitmaps.length;
  }

  public final Object getItem(int paramInt)
  {
    return this.bitmaps[paramInt];
  }

  public final long getItemId(int paramInt)
  {
    // Every item reports id 0, so callers must tell items apart by position.
    return 0L;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ImageView localImageView;
    // A recycled view is reused as it is, so any convertView passed in must be an ImageView.
    if (paramView == null)
      localImageView = new ImageView(this.context);
    else
      localImageView = (ImageView)paramView;
    // A new 120x160 copy is scaled, without filtering, on every call. Each cell has the same size
    // whatever the source's shape.
    Bitmap localBitmap = Bitmap.createScaledBitmap(this.bitmaps[paramInt], 120, 160, false);
    localImageView.setImageBitmap(localBitmap);
    return localImageView;
  }
}
