package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.AdListener;

/**
 * Bound to the activity's interstitialAd; its only action calls show() on it.
 */
final class AdCloseListener extends AdListener
{
  final AdvanceEditActivity activity;

  AdCloseListener(AdvanceEditActivity paramAdvanceEditActivity)
  {
    this.activity = paramAdvanceEditActivity;
  }

  public final void onAdLoaded()
  {
    this.activity.interstitialAd.show();
  }
}
