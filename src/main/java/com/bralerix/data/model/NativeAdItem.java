package com.bralerix.data.model;

import ads.Ad;

/**
 * A row that shows a native ad.
 */
public final class NativeAdItem implements Item {

    private final Ad ad;

    public NativeAdItem(Ad ad) {
        this.ad = ad;
    }

    public Ad getAd() {
        return ad;
    }
}
