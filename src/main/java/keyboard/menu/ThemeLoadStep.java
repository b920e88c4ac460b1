package keyboard.menu;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import onlinetheme.OnlineTheme;
import theme.KeyboardSettings;

/**
 * The theme panel's work steps.
 */
public final class ThemeLoadStep {

    /** The theme panel's load step: the online themes of the registry. */
    public static final Function1<Object, List<OnlineTheme>> ONLINE_THEMES =
            unused -> new ArrayList<>(KeyboardSettings.SettingsHolder.INSTANCE.onlineThemes);
}
