package com.calvilin.changefamous.photobackground;

import android.app.Dialog;

/**
 * The board's gallery option: the same pick, for BoardActivity.onActivityResult.
 */
final class GalleryOptionListener extends GalleryClickListener
{
	GalleryOptionListener(BoardActivity boardactivity, Dialog dialog)
	{
		super(boardactivity, dialog);
	}
}
