package com.calvilin.changefamous.photobackground;

import android.view.View;

final class ColorPickerClickListener implements View.OnClickListener
{
	final TextActivity activity;

	ColorPickerClickListener(TextActivity textactivity)
	{
		activity = textactivity;
	}

	/**
	 * Builds a new yuku.ambilwarna.a on every click. Its result comes back through
	 * TextColorPickListener.
	 */
	public final void onClick(View view)
	{
		final yuku.ambilwarna.a mDialog = new yuku.ambilwarna.a(activity,new TextColorPickListener (this));        
    	mDialog.c.show();
	}	
}
