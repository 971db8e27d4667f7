package com.calvilin.changefamous.photobackground;

import android.graphics.Bitmap;
import android.view.View;

final class TextSaveClickListener  implements View.OnClickListener
{
	final TextActivity activity;

	TextSaveClickListener (TextActivity textactivity)
	{
		activity = textactivity;
	}

	public final void onClick(View view)
	{		
		// Renders the text layout to a bitmap and hands it to the board
		activity.rootLayout.setDrawingCacheEnabled(true); 		
	 	// The cache is enabled only around this read. The board's static image view must be set
	 	// before finish.
	 	Bitmap bitmap = Bitmap.createBitmap(activity.rootLayout.getDrawingCache());
	 	activity.rootLayout.setDrawingCacheEnabled(false);
	 	BoardActivity.textImageView.setImageBitmap(bitmap);	
	 	activity.finish();
	}	
}
