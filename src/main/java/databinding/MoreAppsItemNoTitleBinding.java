/*
 * Holds one list item, a RatioCardView root and the RatioImageView inside it, both stored by the
 * constructor; getRoot returns the card itself.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;
import com.common.widgets.RatioImageView;

/**
 * Views of layout more_apps_item_no_title.
 */
public final class MoreAppsItemNoTitleBinding implements ViewBinding {

    private final RatioCardView rootView;

    public final RatioImageView previewIV;

    public MoreAppsItemNoTitleBinding(RatioCardView rootView, RatioImageView previewIV) {
        this.rootView = rootView;
        this.previewIV = previewIV;
    }

    @Override
    public RatioCardView getRoot() {
        return rootView;
    }
}
