/*
 * Click handler that first asks the board activity to load an interstitial ad, then shows drawable
 * b04 in the board image view.
 */
package com.calvilin.changefamous.photobackground;

import android.view.View;

final class SetBoardImageB04Listener
  implements View.OnClickListener
{
  final BoardActivity activity;

  SetBoardImageB04Listener(BoardActivity paramBoardActivity)
  {
    this.activity = paramBoardActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.loadInterstitialAd();
    this.activity.boardImageView.setImageResource(R.drawable.b04);
  }
}
