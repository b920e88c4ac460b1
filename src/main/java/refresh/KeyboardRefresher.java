package refresh;

import com.android.inputmethod.latin.LatinIME;

import boards.BoardManager;

/**
 * Shows the keys again with the current theme, once the keyboard has its input view.
 */
public final class KeyboardRefresher {

    public static void refresh() {
        BoardManager boards = LatinIME.instance.boardManager;
        if (boards != null) {
            boards.keys.refresh();
        }
    }
}
