/*
 * Connects a ThemeListFragment to its EmptyLayout. When the empty view is inflated, it stores that
 * view's title and button in the fragment's public fields so that later error handling can set the
 * title text.
 */
package theme.list;

import android.view.View;

import com.google.android.exoplayer2.ui.h_2;
import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.widget.EmptyLayout;

public final class EmptyLayoutCallback implements EmptyLayout.EmptyLifeCycle {

    public final ThemeListFragment fragment;

    @Override
    public void onViewInflated(View container) {
        this.fragment.mTitleText = container.findViewById(R.id.empty_title);
        this.fragment.mActionButton = container.findViewById(R.id.empty_btn);
        View actionButton = this.fragment.mActionButton;
        // The button is looked up by id and may be absent, so the click listener is attached only
        // when it was found.
        if (actionButton != null) {
            actionButton.setOnClickListener(new h_2(this.fragment, 6));
        }
    }

    @Override
    public void onRetryClick() {
    }

    @Override
    public void onEmptyAction() {
    }

    public EmptyLayoutCallback(ThemeListFragment fragment) {
        this.fragment = fragment;
    }
}
