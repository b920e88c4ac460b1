/*
 * Wraps a dialog's views under a LinearLayout root: two progress bars, an image view, two text
 * views, a frame and a plain view, all stored by the constructor as given; getRoot returns the
 * private root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout download_progress_dialog_fragment.
 */
public final class DownloadProgressDialogBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout adContainer;

    public final AppCompatImageView ivDownloadComplete;

    public final ProgressBar loadingBar;

    public final ProgressBar pbDownloadPercent;

    public final AppCompatTextView tvAction;

    public final AppCompatTextView tvDownloadPercent;

    public final View viewBlocking;

    /**
     * loadingBar and pbDownloadPercent are both ProgressBar and sit side by side, as do tvAction
     * and tvDownloadPercent, so swapping either pair at the call site compiles but wires each
     * field to the other view.
     */
    public DownloadProgressDialogBinding(LinearLayout rootView, FrameLayout adContainer,
            AppCompatImageView ivDownloadComplete, ProgressBar loadingBar, ProgressBar pbDownloadPercent,
            AppCompatTextView tvAction, AppCompatTextView tvDownloadPercent, View viewBlocking) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.ivDownloadComplete = ivDownloadComplete;
        this.loadingBar = loadingBar;
        this.pbDownloadPercent = pbDownloadPercent;
        this.tvAction = tvAction;
        this.tvDownloadPercent = tvDownloadPercent;
        this.viewBlocking = viewBlocking;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
