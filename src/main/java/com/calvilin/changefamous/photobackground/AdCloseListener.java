package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.a_2;

/**
 * Bound to the activity's interstitialAd; its only action calls a() on it.
 */
final class AdCloseListener extends a_2
{
  final AdvanceEditActivity activity;

  AdCloseListener(AdvanceEditActivity paramAdvanceEditActivity)
  {
    this.activity = paramAdvanceEditActivity;
  }

  public final void b()
  {
    this.activity.interstitialAd.a();
  }
}
