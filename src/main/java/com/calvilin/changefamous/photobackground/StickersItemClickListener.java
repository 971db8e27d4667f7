/*
 * Opens a dialog for a tapped sticker in the grid, offering to place it on the board or to share
 * it. Both buttons get listeners built from this object and the tapped position, and those
 * listeners reach the activity's stickerBitmaps through this listener's activity field. The two
 * labels use the activity's typeface in bold.
 */
package com.calvilin.changefamous.photobackground;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

final class StickersItemClickListener  implements AdapterView.OnItemClickListener
{
	final StickersGridViewActivity activity;

	StickersItemClickListener (StickersGridViewActivity stickersgridviewactivity)
	{
		activity = stickersgridviewactivity;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, final int position, long l)
	{		
    	Dialog stickerDialog = new Dialog(activity);
		stickerDialog.setContentView(R.layout.dialog_sticker);
		stickerDialog.setTitle(activity.getResources().getString(R.string.usesticker_famous));
				
		TextView onBoardText = (TextView) stickerDialog.findViewById(R.id.onboardtext_FamousP);
		onBoardText.setTypeface(activity.typeface,Typeface.BOLD);
	   
	    Button onBoard = (Button) stickerDialog.findViewById(R.id.onboard_FamousP);	    
	    // The dialog is passed along so that each button can dismiss it after acting.
	    onBoard.setOnClickListener(new StickerAddClickListener (this,position,stickerDialog));
	       
	    TextView shareText = (TextView) stickerDialog.findViewById(R.id.sharetext_FamousP);
	    shareText.setTypeface(activity.typeface,Typeface.BOLD);

	    Button share = (Button) stickerDialog.findViewById(R.id.share_FamousP);	       
	    share.setOnClickListener(new StickerShareClickListener  (this,position,stickerDialog));
		stickerDialog.show();	
	}	
}
