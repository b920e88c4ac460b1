/*
 * Holds the views of a theme detail screen under a ConstraintLayout root: five image views, four
 * text views, two progress bars and a frame, each stored by the constructor as given. AdObserver
 * casts the detail activity's binding to this type and reads adContainer to place the native ad.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout theme_detail_activity.
 */
public final class ThemeDetailBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FrameLayout adContainer;

    public final AppCompatImageView closeIV;

    public final AppCompatTextView descTV;

    public final AppCompatImageView iconIV;

    public final AppCompatImageView ivDownloadComplete;

    public final ProgressBar loadingBar;

    public final AppCompatTextView nameTV;

    public final ProgressBar pbDownloadPercent;

    public final AppCompatImageView promotionIV;

    public final AppCompatTextView tvAction;

    /**
     * Typed AppCompatImageView, so it takes images, not text.
     */
    public final AppCompatImageView tvDownload;

    public final AppCompatTextView tvDownloadPercent;

    /**
     * Same-typed arguments (two ProgressBar, five image views, four text views) mean a swapped
     * argument compiles; keep the call's order matched to this list.
     */
    public ThemeDetailBinding(ConstraintLayout rootView, FrameLayout adContainer,
            AppCompatImageView closeIV, AppCompatTextView descTV, AppCompatImageView iconIV,
            AppCompatImageView ivDownloadComplete, ProgressBar loadingBar, AppCompatTextView nameTV,
            ProgressBar pbDownloadPercent, AppCompatImageView promotionIV, AppCompatTextView tvAction,
            AppCompatImageView tvDownload, AppCompatTextView tvDownloadPercent) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.closeIV = closeIV;
        this.descTV = descTV;
        this.iconIV = iconIV;
        this.ivDownloadComplete = ivDownloadComplete;
        this.loadingBar = loadingBar;
        this.nameTV = nameTV;
        this.pbDownloadPercent = pbDownloadPercent;
        this.promotionIV = promotionIV;
        this.tvAction = tvAction;
        this.tvDownload = tvDownload;
        this.tvDownloadPercent = tvDownloadPercent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
