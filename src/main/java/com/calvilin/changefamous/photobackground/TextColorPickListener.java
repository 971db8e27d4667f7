/*
 * Colour dialog callback: OK applies the picked colour to the TextActivity preview text through
 * the parent click listener, and cancel leaves the colour as it was.
 */
package com.calvilin.changefamous.photobackground;

import yuku.ambilwarna.AmbilWarnaDialog;

final class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final ColorPickerClickListener parent;

	TextColorPickListener (ColorPickerClickListener colorpickerclicklistener)
	{
		parent = colorpickerclicklistener;
	}

	public final void onOk(AmbilWarnaDialog dialog, int i)
	{
		parent.activity.previewText.setTextColor(i);
	}

	public final void onCancel(AmbilWarnaDialog dialog)
	{
	}

	
}
