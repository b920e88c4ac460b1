package androidx.core.widget;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import theme.list.ThemeStoreActivity;
import keyboard.menu.ThemePanel;
import tryout.TryoutViewModel;
import utils.ServiceUtils;

/**
 * The app's own task whose case picks what it does for its host (not part of AndroidX).
 */
public final class b implements Runnable {

    public final Object host;

    public final int type;

    public b(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 6: {
                // The keyboard could not be shown: once the layout settled, show the theme's
                // keyboard preview with the activate button.
                TryoutViewModel viewModel = ((TryoutKeyboardActivity) host).getViewModel();
                viewModel.previewState.setValue(Boolean.TRUE);
                viewModel.activateState.setValue(Boolean.TRUE);
                break;
            }
            case 2: {
                // The theme panel's store card opens the theme store: the server themes not yet had.
                ThemePanel.reportClick((ThemePanel) host, "theme_recom");
                ServiceUtils.startActivity(ThemeStoreActivity.class);
                break;
            }
        }
    }
}
