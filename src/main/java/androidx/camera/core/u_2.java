package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import onlinetheme.OnlineTheme;
import theme.KeyboardSettings;

/**
 * The app's own work steps (not part of CameraX).
 */
public final class u_2 {

    /** The theme panel's load step: the online themes of the registry. */
    public static final Function1<Object, List<OnlineTheme>> m =
            unused -> new ArrayList<>(KeyboardSettings.SettingsHolder.INSTANCE.onlineThemes);
}
