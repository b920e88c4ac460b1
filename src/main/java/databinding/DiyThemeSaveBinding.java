/*
 * Inflates one layout and wraps its views, so a caller gets every child from a single inflate
 * call. inflate builds the tree, finds each child by id and hands them to the constructor in
 * order; getRoot returns the root to add to a container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.anonymous.smoke.R;

/**
 * Views of layout diy_theme_save.
 */
public final class DiyThemeSaveBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final View bgAdView;

    public final ProgressBar loadingIV;

    public final AppCompatTextView tvAdUnlock;

    public final AppCompatTextView tvDiyThemeSaveApply;

    public DiyThemeSaveBinding(FrameLayout rootView, View bgAdView, ProgressBar loadingIV,
            AppCompatTextView tvAdUnlock, AppCompatTextView tvDiyThemeSaveApply) {
        this.rootView = rootView;
        this.bgAdView = bgAdView;
        this.loadingIV = loadingIV;
        this.tvAdUnlock = tvAdUnlock;
        this.tvDiyThemeSaveApply = tvDiyThemeSaveApply;
    }

    /**
     * With a null parent and attachToRoot false, the tree is built detached and the root gets no
     * layout params from a parent, so the caller must attach it; a child id absent from the layout
     * gives a null field, and a root that is not a FrameLayout fails the cast.
     */
    public static DiyThemeSaveBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.diy_theme_save, null, false);
        return new DiyThemeSaveBinding((FrameLayout) root, root.findViewById(R.id.bgAdView),
                root.findViewById(R.id.loadingIV), root.findViewById(R.id.tvAdUnlock),
                root.findViewById(R.id.tvDiyThemeSaveApply));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
