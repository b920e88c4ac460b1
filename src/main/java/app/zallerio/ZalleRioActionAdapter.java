package app.zallerio;

import java.util.ArrayList;

import adapters.ThemeAdapter;

/**
 * The fonts panel's popular row.
 */
public final class ZalleRioActionAdapter extends ThemeAdapter {

    public ZalleRioActionAdapter(ArrayList items) {
        super(items);
    }
}
