package utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.plugin.manager.App;

import boards.BoardManager;
import boards.BoardType;

/**
 * The keyboard service's shortcuts: toasts, its boards and starting the app's screens.
 */
public final class ServiceUtils {

    public static void showToast(int resId) {
        Toast.makeText(App.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /** A split keyboard needs a screen at least 600 dp wide, as a phone in landscape or a tablet. */
    public static boolean isSplitSupported() {
        return App.getContext().getResources().getConfiguration().screenWidthDp >= 600;
    }

    public static BoardManager getBoardManager() {
        return LatinIME.instance.boardManager;
    }

    public static void showBoard(BoardType type, Object extra) {
        getBoardManager().show(type, extra);
    }

    public static Object getBoard(BoardType type) {
        return getBoardManager().get(type);
    }

    public static void closeBoard(BoardType type) {
        getBoardManager().close(type);
    }

    /** Starts a screen of the app from the keyboard, in a task of its own. */
    public static void startActivity(Class<?> activity) {
        Context context = App.getContext();
        context.startActivity(new Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
