/*
 * States a horizontal list can be in: idle, dragged by touch, or flinging.
 */
package com.calvilin.changefamous.photobackground;

public enum HorizontalListScrollState {
	SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL, SCROLL_STATE_FLING
}
