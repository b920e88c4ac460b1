package com.bralerix.ui.tryout;

import android.util.Log;

import ads.Ad;

/**
 * Listens to the tryout's "native4" ad while the screen is open.
 */
public final class TryoutAdListener implements Ad.Listener {

    @Override
    public void onAdLoaded(Ad ad) {
        Log.i("TryoutAdListener", ad.placement + " ready");
    }
}
