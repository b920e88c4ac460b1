/*
 * Holds a dialog's RecyclerView, close image, progress bar and a text view under a LinearLayout
 * root; each kept view is stored once by the constructor.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout redeem_dialog_fragment.
 */
public final class RedeemDialogBinding implements ViewBinding {

    /**
     * Public and final, so callers may read the root directly as well as through getRoot; both
     * give the same LinearLayout.
     */
    public final LinearLayout rootView;

    public final RecyclerView appsRV;

    public final ImageView closeIV;

    public final ProgressBar loadingPB;

    public final TextView moreAppsTV;

    public RedeemDialogBinding(LinearLayout rootView, RecyclerView appsRV, ImageView closeIV,
            LinearLayout contentLayout, FrameLayout ctaLayout, FrameLayout listLayout, ProgressBar loadingPB,
            TextView moreAppsTV, TextView titleTV) {
        this.rootView = rootView;
        this.appsRV = appsRV;
        this.closeIV = closeIV;
        this.loadingPB = loadingPB;
        this.moreAppsTV = moreAppsTV;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
