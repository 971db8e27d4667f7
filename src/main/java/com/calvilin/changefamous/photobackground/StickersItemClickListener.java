package com.calvilin.changefamous.photobackground;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

/**
 * Opens a dialog for a tapped sticker, offering to add it to the board or share it.
 */
final class StickersItemClickListener  implements AdapterView.OnItemClickListener
{
	final StickersGridViewActivity activity;

	StickersItemClickListener (StickersGridViewActivity stickersgridviewactivity)
	{
		activity = stickersgridviewactivity;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, final int position, long l)
	{		
    	// A new dialog is built on every tap. Both buttons get the same position and dialog, so
    	// either one can dismiss it.
    	Dialog open_PhotoDialog = new Dialog(activity);
		// setContentView must run before the findViewById calls below, or they find nothing.
		open_PhotoDialog.setContentView(R.layout.dialog_sticker);
		open_PhotoDialog.setTitle(activity.getResources().getString(R.string.usesticker_famous).toString());
				
		TextView t1 = (TextView) open_PhotoDialog.findViewById(R.id.onboardtext_FamousP);
		t1.setTypeface(activity.typeface,Typeface.BOLD);
	   
	    Button onBoard = (Button) open_PhotoDialog.findViewById(R.id.onboard_FamousP);	    
	    onBoard.setOnClickListener(new StickerAddClickListener (this,position,open_PhotoDialog));
	       
	    TextView t2 = (TextView) open_PhotoDialog.findViewById(R.id.sharetext_FamousP);
	    t2.setTypeface(activity.typeface,Typeface.BOLD);

	    Button share = (Button) open_PhotoDialog.findViewById(R.id.share_FamousP);	       
	    share.setOnClickListener(new StickerShareClickListener  (this,position,open_PhotoDialog));
		open_PhotoDialog.show();	
	}	
}
