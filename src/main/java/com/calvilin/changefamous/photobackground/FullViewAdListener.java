package com.calvilin.changefamous.photobackground;

import com.google.android.gms.ads.a_2;

/**
 * Each b() callback calls a() on the activity's interstitialAd.
 */
final class FullViewAdListener extends a_2 {
    final FullViewPhotoActivity activity;

    FullViewAdListener(FullViewPhotoActivity fullviewphotoactivity) {
        activity = fullviewphotoactivity;
    }

    @Override
    public final void b() {
        activity.interstitialAd.a();
    }
}
