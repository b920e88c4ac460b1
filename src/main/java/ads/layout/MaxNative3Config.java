/*
 * Describes one native ad layout: the max_native3 layout resource and its mediaView id. The title
 * and body getters and the lifecycle callbacks are empty, and there is no state.
 */
package ads.layout;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.anonymous.smoke.R;

import ads.max.LayoutConfig;

public final class MaxNative3Config implements LayoutConfig {

    @Override
    public int getLayoutResId() {
        // Uses the same R.id.mediaView as the max_native2 config, so this layout must define a
        // view with that id as well.
        return R.layout.max_native3;
    }

    @Override
    public int getMediaViewId() {
        return R.id.mediaView;
    }

    @Override
    public @IdRes
    void getTitleViewId() {

    }

    @Override
    public @IdRes
    void getBodyViewId() {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onCreateView() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onRelease() {

    }
}
