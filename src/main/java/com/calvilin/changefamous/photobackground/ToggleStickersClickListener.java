/*
 * Shows or hides the stickers panel and remove-all button together, tracking the state in
 * toolsHidden; showing them closes the boards panel and sets boardsHidden. Each click first asks
 * the activity to load an interstitial ad, whether the panel opens or closes.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class ToggleStickersClickListener implements View.OnClickListener {
    final BoardActivity activity;

    ToggleStickersClickListener(BoardActivity boardactivity) {
        activity = boardactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadInterstitialAd();
        if (activity.toolsHidden) {
            activity.removeAllButton.setVisibility(View.VISIBLE);
            activity.stickersLayout.setVisibility(View.VISIBLE);
            activity.toolsHidden = false;
            activity.boardsLayout.setVisibility(View.INVISIBLE);
            activity.boardsHidden = true;
        } else {
            activity.removeAllButton.setVisibility(View.INVISIBLE);
            activity.stickersLayout.setVisibility(View.INVISIBLE);
            activity.toolsHidden = true;
        }
    }
}
