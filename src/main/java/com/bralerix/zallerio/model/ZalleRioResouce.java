package com.bralerix.zallerio.model;

/**
 * A cool font; mPreview is its sample text, which also tells fonts apart.
 */
public final class ZalleRioResouce {
    public String mPreview;
}
