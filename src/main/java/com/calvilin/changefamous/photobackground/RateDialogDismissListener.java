package com.calvilin.changefamous.photobackground;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class RateDialogDismissListener
  implements DialogInterface.OnDismissListener
{
  final SaveImageClickListener2 parent;

  RateDialogDismissListener(SaveImageClickListener2 paramSaveImageClickListener2)
  {
    this.parent = paramSaveImageClickListener2;
  }

  /**
   * Runs after the save dialog closes and decides between an interstitial and finishing the
   * activity.
   */
  public final void onDismiss(DialogInterface paramDialogInterface)
  {
    this.parent.activity.rated = this.parent.activity.preferences.getBoolean("rate", false);
    SharedPreferences.Editor localEditor;
    // Once "rate" is true the counter is never touched and the activity just finishes.
    if (!this.parent.activity.rated)
    {
      this.parent.activity.rateCount = this.parent.activity.preferences.getInt("count", 0);
      // Counter runs 0 to 4: saves one to four increment and finish, the fifth shows an ad, resets
      // to 0 and keeps the activity open.
      if (this.parent.activity.rateCount == 4)
      {
        this.parent.activity.showInterstitialAd();
        this.parent.activity.rateCount = 0;
        localEditor = this.parent.activity.preferences.edit();
        localEditor.putInt("count", this.parent.activity.rateCount);
        localEditor.commit();
      }
      else
      {
        AdvanceEditActivity localAdvanceEditActivity = this.parent.activity;
        localAdvanceEditActivity.rateCount = (1 + localAdvanceEditActivity.rateCount);
        localEditor = this.parent.activity.preferences.edit();
        localEditor.putInt("count", this.parent.activity.rateCount);
        localEditor.commit();
        this.parent.activity.finish();
      }
    }
    else
    {
      this.parent.activity.finish();
    }
  }
}
