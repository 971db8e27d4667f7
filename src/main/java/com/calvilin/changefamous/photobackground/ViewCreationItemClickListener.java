/*
 * Opens FullViewPhotoActivity for a tapped creation, passing the thumbnail at the tapped position
 * through the static ViewCreationActivity.backgroundBitmap.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ViewCreationItemClickListener implements AdapterView.OnItemClickListener
{
	final ViewCreationActivity activity;

	
	ViewCreationItemClickListener(ViewCreationActivity viewcreationactivity)
	{
		activity = viewcreationactivity;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long l)
	{
		// This must be set before startActivity, because the bitmap travels through this static
		// field rather than through the intent.
		ViewCreationActivity.backgroundBitmap = activity.thumbnails[position];
		Intent intent = new Intent(activity,FullViewPhotoActivity.class);
		activity.startActivity(intent);
	}	
}
