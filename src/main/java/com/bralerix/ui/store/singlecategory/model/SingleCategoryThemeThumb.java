package com.bralerix.ui.store.singlecategory.model;

/**
 * A theme card of the store: the preview it shows, the key and package its detail opens with, and
 * whether it sits in the left column. The request method, download URL and name are not kept: the
 * detail screen loads the theme itself.
 */
public final class SingleCategoryThemeThumb {
    public final String preview;
    public final String pkgName;
    public final String key;
    public final boolean oddPosition;

    public SingleCategoryThemeThumb(String preview, String method, String pkgName, String downloadUrl, String key,
            String name, boolean oddPosition) {
        this.preview = preview;
        this.pkgName = pkgName;
        this.key = key;
        this.oddPosition = oddPosition;
    }
}
