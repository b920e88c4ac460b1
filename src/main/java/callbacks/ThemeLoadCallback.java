package callbacks;

import com.bralerix.menu.model.KeyboardThemeItem;

import java.util.List;

import keyboard.menu.ThemePanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import theme.ThemeItem;

/**
 * Puts the loaded online themes into the theme panel's online row, after its store card.
 */
public final class ThemeLoadCallback implements Function1<List<? extends ThemeItem>, Unit> {

    public final ThemePanel panel;

    public ThemeLoadCallback(ThemePanel panel) {
        this.panel = panel;
    }

    @Override
    public Unit invoke(List<? extends ThemeItem> themes) {
        for (ThemeItem theme : themes) {
            panel.onlineItems.add(new KeyboardThemeItem(theme));
        }
        panel.onlineAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
