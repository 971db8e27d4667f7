/*
 * Shows or hides the boards panel, with boardsHidden as the current state. Showing it also hides
 * the stickers panel and the remove-all button and sets toolsHidden, so opening the boards closes
 * the stickers.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class ToggleBoardsClickListener implements View.OnClickListener {
    final BoardActivity activity;

    ToggleBoardsClickListener(BoardActivity boardactivity) {
        activity = boardactivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.boardsHidden) {
            activity.boardsLayout.setVisibility(View.VISIBLE);
            activity.boardsHidden = false;
            activity.removeAllButton.setVisibility(View.INVISIBLE);
            activity.stickersLayout.setVisibility(View.INVISIBLE);
            activity.toolsHidden = true;
        } else {
            activity.boardsLayout.setVisibility(View.INVISIBLE);
            activity.boardsHidden = true;
        }
    }
}
