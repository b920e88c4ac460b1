package app.zallerio;

import java.util.ArrayList;

import adapters.ThemeAdapter;

/**
 * The fonts panel's row of the user's fonts.
 */
public final class ZalleRioItemAdapter extends ThemeAdapter {

    public ZalleRioItemAdapter(ArrayList items) {
        super(items);
    }
}
