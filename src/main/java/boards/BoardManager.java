package boards;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.ikeyboard.theme.anonymous.smoke.R;

import org.greenrobot.eventbus.EventBus;

import java.util.EnumMap;

import app.zallerio.ZalleRioPanel;
import controllers.BoardController;
import events.ClipboardEvent;
import keyboard.menu.ClipboardPanel;
import keyboard.menu.LayoutMenuPanel;
import keyboard.menu.ThemePanel;
import settings.SettingsService;
import toolbar.ToolbarManager;

/**
 * The keyboard's input view: a toolbar of menu entries over the boards. The keys are always there;
 * a menu board (one panel) or the layout board lies over them until closed.
 */
public final class BoardManager {

    public final View root;

    /** The keys: the stand-in renderer shows the current theme's keyboard picture. */
    public KeyboardPreviewView keys;

    private final LatinIME ime;
    private final Context context;
    private final FrameLayout container;
    private final EnumMap<BoardType, BoardController> boards = new EnumMap<>(BoardType.class);
    /** The theme panel is made once, as it stays a listener of the theme registry. */
    private View themeView;

    public BoardManager(LatinIME ime) {
        this.ime = ime;
        context = new ContextThemeWrapper(ime, R.style.Theme_AppCompat);
        root = LayoutInflater.from(context).inflate(R.layout.keyboard_input_view, null);
        container = root.findViewById(R.id.boards);
        root.findViewById(R.id.menu_keyboard).setOnClickListener(v -> closeBoards());
        openOnClick(R.id.menu_theme, BoardType.BOARD_MENU, R.layout.keyboard_theme_panel);
        openOnClick(R.id.menu_clipboard, BoardType.BOARD_MENU, R.layout.keyboard_clipboard_panel);
        openOnClick(R.id.menu_font, BoardType.BOARD_MENU, R.layout.cool_font_layout_new);
        openOnClick(R.id.menu_layout, BoardType.BOARD_LAYOUT, null);
        // The clip entry pastes the first clip of the clipboard.
        TextView clip = root.findViewById(R.id.toolbar_clip);
        clip.setOnClickListener(v -> EventBus.getDefault().post(new ClipboardEvent(17, clip.getText().toString())));
        ToolbarManager.getInstance().clipView = clip;
        ToolbarManager.getInstance().update();
        show(BoardType.BOARD_INPUT, null);
        relayout();
    }

    private void openOnClick(int entry, BoardType type, Integer panel) {
        root.findViewById(entry).setOnClickListener(v -> show(type, panel));
    }

    /** Shows a new board of the type over the others; a menu board shows the panel of the layout extra. */
    public void show(BoardType type, Object extra) {
        close(type);
        View view = create(type, extra);
        // Taps stay on the top board.
        view.setClickable(true);
        container.addView(view);
        boards.put(type, new BoardController(view));
    }

    private View create(BoardType type, Object extra) {
        switch (type) {
            case BOARD_INPUT:
                keys = new KeyboardPreviewView(context, null);
                keys.setScaleType(ImageView.ScaleType.FIT_XY);
                keys.set("");
                return keys;
            case BOARD_LAYOUT: {
                View view = LayoutInflater.from(context).inflate(R.layout.keyboard_layout_menu, container, false);
                new LayoutMenuPanel(context, view);
                return view;
            }
            default: {
                int layout = (Integer) extra;
                if (layout == R.layout.cool_font_layout_new) {
                    return new ZalleRioPanel().createView(context);
                }
                if (layout == R.layout.keyboard_theme_panel) {
                    if (themeView == null) {
                        themeView = LayoutInflater.from(context).inflate(layout, container, false);
                        new ThemePanel(context, themeView, ime).source = "toolbar";
                    }
                    return themeView;
                }
                View view = LayoutInflater.from(context).inflate(layout, container, false);
                new ClipboardPanel(context, view);
                return view;
            }
        }
    }

    public BoardController get(BoardType type) {
        return boards.get(type);
    }

    public void close(BoardType type) {
        BoardController board = boards.remove(type);
        if (board != null) {
            container.removeView(board.view);
        }
    }

    /** Closes the boards over the keys. */
    public void closeBoards() {
        close(BoardType.BOARD_MENU);
        close(BoardType.BOARD_LAYOUT);
    }

    /** Lays the keys out for the one-handed setting. */
    public void relayout() {
        if (SettingsService.isOneHandMode()) {
            boards.get(BoardType.BOARD_INPUT).enterOneHand();
        } else {
            boards.get(BoardType.BOARD_INPUT).exitOneHand();
        }
    }
}
