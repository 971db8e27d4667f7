package com.calvilin.changefamous.photobackground;

final class TextColorPickListener implements yuku.ambilwarna.h
{
	final ColorPickerClickListener parent;

	TextColorPickListener (ColorPickerClickListener colorpickerclicklistener)
	{
		parent = colorpickerclicklistener;
	}

	/**
	 * The int received here is passed straight to setTextColor as a color value.
	 */
	public final void a(int i)
	{
		parent.activity.previewText.setTextColor(i);
	}

	
}
