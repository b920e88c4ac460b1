package tabs;

import android.graphics.Color;

import kotlin.Pair;

/**
 * The home tabs' text look: colours and sizes, the selected tab's first.
 */
public final class TabColors {

    public static final Pair<Float, Float> sizes = new Pair<>(16f, 14f);

    public static Pair<Integer, Integer> colors() {
        return new Pair<>(Color.WHITE, Color.rgb(176, 190, 197));
    }
}
