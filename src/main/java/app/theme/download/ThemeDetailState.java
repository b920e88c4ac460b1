package app.theme.download;

import com.ikeyboard.theme.anonymous.smoke.R;

/**
 * What the detail screen's action does for its theme. The order counts: the action opens the
 * tryout for the first two and downloads for DOWNLOADABLE and FAILED.
 */
public enum ThemeDetailState {
    DOWNLOADED(R.string.apply),
    APPLIED(R.string.apply),
    DOWNLOADABLE(R.string.download),
    DOWNLOADING(R.string.downloading),
    NOT_FOUND(R.string.theme_not_found),
    FAILED(R.string.download_retry);

    /** The action button's text. */
    public final int label;

    ThemeDetailState(int label) {
        this.label = label;
    }
}
