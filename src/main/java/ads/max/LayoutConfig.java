package ads.max;

import androidx.annotation.IdRes;

/**
 * A layout a native ad of the MAX network is shown in: the layout and the group its media goes in.
 */
public interface LayoutConfig {

    int getLayoutResId();

    @IdRes
    int getMediaViewId();

    @IdRes
    void getTitleViewId();

    @IdRes
    void getBodyViewId();

    void onAttach();

    void onCreateView();

    void onDetach();

    void onRelease();
}
