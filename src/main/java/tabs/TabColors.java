package tabs;

import android.graphics.Color;

import kotlin.Pair;

/**
 * The home tabs' text colours, the selected tab's first.
 */
public final class TabColors {

    public static Pair<Integer, Integer> colors() {
        return new Pair<>(Color.WHITE, Color.rgb(176, 190, 197));
    }
}
