/*
 * Lets the user choose one of four keyboard layouts: normal, split, one-handed or floating. The
 * constructor makes this panel the click listener of all four option groups and tints their labels
 * and icons with the theme's suggestion color. It hides split where unsupported, then marks the
 * current mode as activated and shows that mode's selection marker. onClick turns off the modes
 * that conflict with the choice and turns the chosen one on. It then calls clearReferences, which
 * closes the menu and layout boards and nulls the groups. Some branches return early, leaving the
 * menu open and the groups in place.
 */
package keyboard.menu;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import java.util.Objects;

import base.BaseViewHolder;
import boards.BoardType;
import controllers.BoardController;
import refresh.KeyboardRefresher;
import services.ServiceLocator;
import services.ServiceType;
import settings.SettingsService;
import state.KeyboardState;
import theme.KeyboardSettings;
import ui.DimensUtils;
import utils.ServiceUtils;

public final class LayoutMenuPanel extends BaseViewHolder implements View.OnClickListener {

    public Context context;
    public int textColor;
    public LatinIME latinIme;
    public ViewGroup floatGroup;
    public ViewGroup normalGroup;
    public ViewGroup splitGroup;
    public ViewGroup oneHandGroup;
    public AppCompatTextView splitText;
    public AppCompatTextView floatText;
    public AppCompatTextView normalText;
    public AppCompatTextView oneHandText;
    public AppCompatImageView normalImg;
    public AppCompatImageView floatImg;
    public AppCompatImageView splitImg;
    public AppCompatImageView oneHandImg;
    /**
     * Read once in the constructor. When false, the split option is hidden and a stored split
     * setting is never shown as selected.
     */
    public boolean splitSupported;

    public LayoutMenuPanel(Context context, View view) {
        super(view);
        this.context = context;
        latinIme = LatinIME.instance;
        // The passed view must be a SettingsLinearLayout; the cast throws otherwise.
        SettingsLinearLayout root = (SettingsLinearLayout) view;

        normalGroup = root.findViewById(R.id.normal);
        splitGroup = root.findViewById(R.id.split);
        oneHandGroup = root.findViewById(R.id.one_hand);
        floatGroup = root.findViewById(R.id.fl_float);

        normalText = root.findViewById(R.id.normal_text);
        splitText = root.findViewById(R.id.split_text);
        oneHandText = root.findViewById(R.id.one_hand_text);
        floatText = root.findViewById(R.id.float_text);

        normalImg = root.findViewById(R.id.normal_img);
        splitImg = root.findViewById(R.id.split_img);
        oneHandImg = root.findViewById(R.id.one_hand_img);
        floatImg = root.findViewById(R.id.float_img);

        normalGroup.setOnClickListener(this);
        splitGroup.setOnClickListener(this);
        oneHandGroup.setOnClickListener(this);
        floatGroup.setOnClickListener(this);

        splitSupported = ServiceUtils.isSplitSupported();
        textColor = KeyboardSettings.SettingsHolder.INSTANCE.getColor("colorSuggested", 0);
        normalText.setTextColor(textColor);
        splitText.setTextColor(textColor);
        oneHandText.setTextColor(textColor);
        floatText.setTextColor(textColor);
        // Icons are tinted only after textColor has been set, because setTintedIcon reads that
        // field.
        setTintedIcon(normalImg, R.drawable.menu_layout_normal);
        setTintedIcon(splitImg, R.drawable.menu_layout_slip);
        setTintedIcon(oneHandImg, R.drawable.menu_layout_one_hand);
        setTintedIcon(floatImg, R.drawable.menu_layout_float);

        SettingsService service = (SettingsService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        // All groups start deactivated, and the if/else chain below activates exactly one of them.
        normalGroup.setActivated(false);
        splitGroup.setActivated(false);
        oneHandGroup.setActivated(false);
        floatGroup.setActivated(false);
        if (!splitSupported) {
            splitGroup.setVisibility(View.GONE);
        }

        // The selection marker gets a margin of 35 dp on large screens and 12 dp otherwise,
        // applied on all four sides.
        int margin;
        if (SettingsService.isLargeScreen()) {
            margin = DimensUtils.dpToPx(this.context, 35);
        } else {
            margin = DimensUtils.dpToPx(this.context, 12);
        }
        // Order of precedence when several settings hold: one-handed first, then split (only if
        // supported), then floating, then normal.
        int selectId;
        if (SettingsService.isOneHandMode()) {
            oneHandGroup.setActivated(true);
            selectId = R.id.one_hand_selected;
        } else if (splitSupported && service.isSplitMode()) {
            splitGroup.setActivated(true);
            selectId = R.id.split_selected;
        } else if (KeyboardState.getInstance().isFloating()) {
            floatGroup.setActivated(true);
            selectId = R.id.float_selected;
        } else {
            normalGroup.setActivated(true);
            selectId = R.id.normal_selected;
        }
        // Only the current mode's marker is made visible. Its layout params must be
        // MarginLayoutParams for setMargins to apply, and the cast throws otherwise.
        View selectedView = root.findViewById(selectId);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) selectedView
                .getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        selectedView.setLayoutParams(params);
        selectedView.setVisibility(View.VISIBLE);

    }

    @Override
    public final void onClick(View v) {
        // Without a context, or once clearReferences has nulled the groups after an earlier
        // handled click, a click only closes the menu and layout boards again.
        if (context == null) {
            clearReferences();
            return;
        }
        if (normalGroup == null || splitGroup == null || oneHandGroup == null
                || floatGroup == null) {
            clearReferences();
            return;
        }
        // All groups are deactivated and the clicked view is activated before any mode changes, so
        // the early returns below still leave the clicked option highlighted.
        normalGroup.setActivated(false);
        splitGroup.setActivated(false);
        oneHandGroup.setActivated(false);
        floatGroup.setActivated(false);

        // Captured before any branch runs, because the branches set or clear the one-handed flag
        // while their checks need its prior value.
        boolean wasOneHanded = SettingsService.isOneHandMode();

        v.setActivated(true);

        SettingsService service = (SettingsService) ServiceLocator
                .getService(ServiceType.SERVICE_SETTING);
        // A click whose id matches no case changes no mode but still reaches clearReferences.
        switch (v.getId()) {
            case R.id.normal: {
                AppEventLogger.logEvent(latinIme, "keyboard_menu_layout", "normal", "item");
                Objects.requireNonNull(KeyboardState.getInstance());
                // When the keyboard floats, only the floating flag is cleared and the menu stays open.
                if (KeyboardState.getInstance().isFloating()) {
                    KeyboardState.getInstance().setFloating(false);
                    return;
                }
                // Leaving one-handed mode clears the flag, closes all boards and shows the input
                // board again. It then looks up the input board's controller and calls exitOneHand
                // only if a controller is found.
                if (wasOneHanded) {
                    SettingsService.setOneHandMode(false);
                    LatinIME.instance.boardManager.closeBoards();
                    ServiceUtils.showBoard(BoardType.BOARD_INPUT, null);
                    BoardController controller = (BoardController) ServiceUtils.getBoard
                            (BoardType.BOARD_INPUT);
                    if (controller != null) {
                        controller.exitOneHand();
                    }
                }
                // Split mode is turned off with a keyboard refresh followed by a relayout of the
                // board manager.
                if (service.isSplitMode()) {
                    service.setSplitMode(false);
                    KeyboardRefresher.refresh();
                    ServiceUtils.getBoardManager().relayout();
                }
                break;
            }
            case R.id.one_hand: {
                // Choosing one-handed while already one-handed returns without closing the menu.
                if (wasOneHanded) {
                    return;
                }
                AppEventLogger.logEvent(latinIme, "keyboard_menu_layout", "one_hand", "item");
                Objects.requireNonNull(KeyboardState.getInstance());
                // From floating, only flags change: one-handed is set and floating is cleared. The
                // method returns before the boards are reopened and before enterOneHand, leaving
                // the menu open.
                if (KeyboardState.getInstance().isFloating()) {
                    SettingsService.setOneHandMode(true);
                    KeyboardState.getInstance().setFloating(false);
                    return;
                }
                // Split is cleared here with a refresh but no relayout, since the boards are
                // closed and the input board is shown again right after.
                if (service.isSplitMode()) {
                    service.setSplitMode(false);
                    KeyboardRefresher.refresh();
                }
                SettingsService.setOneHandMode(true);
                LatinIME.instance.boardManager.closeBoards();
                ServiceUtils.showBoard(BoardType.BOARD_INPUT, null);
                BoardController controller = (BoardController) ServiceUtils
                        .getBoard(BoardType.BOARD_INPUT);
                if (controller != null) {
                    controller.enterOneHand();
                }
                break;
            }
            case R.id.split: {
                // Already in split mode: no setting changes, but the menu still closes.
                if (service.isSplitMode()) {
                    break;
                }
                // Floating and one-handed are both cleared before split is set. On this path the
                // boards are reopened before the one-handed flag is cleared.
                if (KeyboardState.getInstance().isFloating()) {
                    KeyboardState.getInstance().setFloating(false);
                }
                if (wasOneHanded) {
                    LatinIME.instance.boardManager.closeBoards();
                    ServiceUtils.showBoard(BoardType.BOARD_INPUT, null);
                    SettingsService.setOneHandMode(false);
                    BoardController controller = (BoardController) ServiceUtils.getBoard(
                            BoardType.BOARD_INPUT);
                    if (controller != null) {
                        controller.exitOneHand();
                    }
                }
                // The split flag is set before the refresh and relayout, so both run with split
                // mode on.
                service.setSplitMode(true);
                KeyboardRefresher.refresh();
                ServiceUtils.getBoardManager().relayout();
                AppEventLogger.logEvent(latinIme, "keyboard_menu_layout", "split", "item");
                break;
            }
            case R.id.fl_float: {
                // If the keyboard already floats, this returns with the menu left open.
                if (KeyboardState.getInstance().isFloating()) {
                    return;
                }
                // Split and the one-handed flag are cleared before floating is set. No
                // controller's exitOneHand is called on this path.
                if (service.isSplitMode()) {
                    service.setSplitMode(false);
                    KeyboardRefresher.refresh();
                }
                if (wasOneHanded) {
                    SettingsService.setOneHandMode(false);
                }
                KeyboardState.getInstance().setFloating(true);
                AppEventLogger.logEvent(latinIme, "keyboard_menu_layout", "float", "item");
                break;
            }
        }
        clearReferences();
    }

    /**
     * Nulls the four groups so later clicks take the early exit in onClick, then closes the menu
     * board and the layout board.
     */
    public final void clearReferences() {
        normalGroup = null;
        splitGroup = null;
        oneHandGroup = null;
        floatGroup = null;
        ServiceUtils.closeBoard(BoardType.BOARD_MENU);
        ServiceUtils.closeBoard(BoardType.BOARD_LAYOUT);
    }

    /**
     * Loads the drawable and multiplies its colors by textColor with a PorterDuff filter. A null
     * image view or a drawable that fails to load is skipped.
     */
    public final void setTintedIcon(AppCompatImageView img, int resId) {
        if (img == null) {
            return;
        }
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
        if (drawable != null) {
            drawable.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
            img.setImageDrawable(drawable);
        }
    }

}
