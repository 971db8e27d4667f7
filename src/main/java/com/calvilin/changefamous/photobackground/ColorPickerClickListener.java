package com.calvilin.changefamous.photobackground;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

final class ColorPickerClickListener implements View.OnClickListener
{
	final TextActivity activity;

	ColorPickerClickListener(TextActivity textactivity)
	{
		activity = textactivity;
	}

	/**
	 * Builds a new AmbilWarnaDialog on every click, starting from the preview's current colour.
	 * Its result comes back through TextColorPickListener.
	 */
	public final void onClick(View view)
	{
		final AmbilWarnaDialog mDialog = new AmbilWarnaDialog(activity,activity.previewText.getCurrentTextColor(),new TextColorPickListener (this));        
    	mDialog.show();
	}	
}
