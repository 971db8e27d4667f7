package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.a_2;

/**
 * Each b() callback calls a() on the activity's interstitialAd.
 */
final class CutPhotoAdListener extends a_2 {
    final CutPhotoActivity activity;

    CutPhotoAdListener(CutPhotoActivity cutphotoactivity) {
        activity = cutphotoactivity;
    }

    @Override
    public final void b() {
        activity.interstitialAd.a();
    }
}
