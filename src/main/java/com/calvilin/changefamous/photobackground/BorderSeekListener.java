package com.calvilin.changefamous.photobackground;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.SeekBar;

/**
 * Sets the width of the sticker's white border: the silhouette is drawn again, shifted round a
 * circle of that radius, so it stands borderWidth pixels out from the cut-out on each side.
 */
final class BorderSeekListener implements SeekBar.OnSeekBarChangeListener
{
	final StickerActivity activity;

	BorderSeekListener(StickerActivity stickeractivity)
	{
		activity = stickeractivity;
	}

	public final void onProgressChanged(SeekBar seekbar, int i, boolean flag)
	{
		activity.borderWidth = i;
		Bitmap border = Bitmap.createBitmap(activity.maskedBitmap.getWidth(),
				activity.maskedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(border);
		// One copy every 2 pixels or so along the circle leaves no gap in the border.
		int steps = Math.max(8, (int) (Math.PI * i));
		for (int step = 0; step < steps; step++)
		{
			double angle = 2 * Math.PI * step / steps;
			canvas.drawBitmap(activity.maskedBitmap, (float) (i * Math.cos(angle)),
					(float) (i * Math.sin(angle)), null);
		}
		activity.borderImageView.setImageBitmap(border);
	}

	public final void onStartTrackingTouch(SeekBar seekbar)
	{
	}

	public final void onStopTrackingTouch(SeekBar seekbar)
	{
	}
}
