/*
 * Fills three horizontal theme lists in the keyboard menu: custom themes, the user's own themes
 * and online themes. Each list is a final ArrayList handed to its adapter and refilled in place.
 * refreshItems clears and refills the custom and own lists from the settings holder, then notifies
 * their adapters. The online list starts with a store card and is filled by work run in IO mode,
 * whose result goes to ThemeLoadCallback in UI mode. As a registered theme listener, the panel
 * refills the custom and own lists in onDataChanged.
 */
package keyboard.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.a0;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.anonymous.smoke.R;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.KeyboardThemeItem;

import java.util.ArrayList;
import java.util.List;

import adapters.ThemeAdapter;
import base.BaseViewHolder;
import callbacks.ThemeLoadCallback;
import themeinfo.ThemeInfo;
import theme.KeyboardSettings;
import theme.ThemeItem;
import theme.ThemeNotifier;

public final class ThemePanel extends BaseViewHolder implements ThemeNotifier.ThemeListener {

    public final AddThemeAction addClickListener;
    /**
     * Not assigned here; reportClick passes it as the click source.
     */
    public String source;
    public Context context;
    public LatinIME latinIme;
    /**
     * Final, so the instance handed to the adapter stays the one that refreshItems clears and
     * refills.
     */
    public final ArrayList customItems = new ArrayList<>();
    public CustomThemeAdapter customAdapter;
    public final ArrayList myItems = new ArrayList<>();
    public MyThemeAdapter myAdapter;
    public final ArrayList onlineItems = new ArrayList<>();
    public OnlineThemeAdapter onlineAdapter;

    public ThemePanel(Context context, View view, LatinIME latinIme) {
        super(view);
        this.context = context;
        this.latinIme = latinIme;

        final int textColor = KeyboardSettings.SettingsHolder.INSTANCE.getColor("colorSuggested", 0);
        TextView customThemeTV = view.findViewById(R.id.customThemeTV);
        TextView myThemeTV = view.findViewById(R.id.myThemeTV);
        TextView onlineThemeTV = view.findViewById(R.id.onlineThemeTV);
        myThemeTV.setTextColor(textColor);
        customThemeTV.setTextColor(textColor);
        onlineThemeTV.setTextColor(textColor);

        addClickListener = new AddThemeAction(this, 4);
        androidx.core.widget.b storeClickListener = new androidx.core.widget.b(this, 2);
        // The online list's store card is added once here, and refreshItems never touches this
        // list.
        onlineItems.add(
                new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_store, storeClickListener));
        bindRecycler(view.findViewById(R.id.customizedThemesRV),
                customAdapter = new CustomThemeAdapter(this, customItems, this.latinIme));
        bindRecycler(view.findViewById(R.id.myThemesRV),
                myAdapter = new MyThemeAdapter(this, myItems, this.latinIme));
        bindRecycler(view.findViewById(R.id.onlineThemesRV),
                onlineAdapter = new OnlineThemeAdapter(this, onlineItems, this.latinIme));
        WorkMan.getInstance().obtain(Void.class)
                .next(WorkMode.IO(), ThemeLoadStep.ONLINE_THEMES)
                .submit(WorkMode.UI(), new ThemeLoadCallback(this));
        // The lists are filled before the panel registers as a listener and requests loadThemes,
        // so the first display uses whatever themes the holder already has.
        refreshItems();
        KeyboardSettings.SettingsHolder.INSTANCE.addListener(this);
        KeyboardSettings.SettingsHolder.INSTANCE.loadThemes(null);
    }

    /**
     * Logs a click with the panel's source and the given type, except for the pair of source
     * toolbar with type theme_recom. A null source never equals toolbar, so it is always logged.
     */
    public static void reportClick(ThemePanel panel, String type) {
        if (!TextUtils.equals("toolbar", panel.source)
                || !TextUtils.equals("theme_recom", type)) {
            AppEventLogger.logClick(panel.source, type, "click", null);
        }
    }

    public final void refreshItems() {
        List<ThemeItem> customThemeItems = KeyboardSettings.SettingsHolder.INSTANCE.customThemes;
        customItems.clear();
        customItems.add(new ActionItem(R.color.accent_color, true, R.drawable.ic_customize, new a0(this, 10)));
        int count = 0;
        for (ThemeItem themeItem : customThemeItems) {
            if (count < 10) {
                customItems.add(new KeyboardThemeItem(themeItem));
                count++;
            }
        }
        // The more card is appended once 10 themes have been added, so exactly 10 themes also get
        // it. For example, 12 custom themes give 1 action card, then 10 themes, then 1 more card.
        if (count >= 10) {
            customItems.add(
                    new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more,
                            new CustomMoreAction(this, 4)));
        }
        customAdapter.notifyDataSetChanged();

        KeyboardSettings holder = KeyboardSettings.SettingsHolder.INSTANCE;
        List<ThemeItem> myThemes = holder.myThemes;
        List<ThemeItem> downloadedThemes = holder.downloadedThemes;
        List<ThemeInfo> localThemes = holder.getLocalThemes();
        myItems.clear();
        myItems.add(
                new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_add, addClickListener));
        // One cap of 10 is shared by own, downloaded and local themes, in that order. Example: 6
        // own and 7 downloaded themes give all 6 own, the first 4 downloaded, no local ones, and
        // then the more card.
        count = 0;
        for (ThemeItem themeItem : myThemes) {
            if (count < 10) {
                myItems.add(new KeyboardThemeItem(themeItem));
                count++;
            }
        }
        for (ThemeItem themeItem : downloadedThemes) {
            if (count < 10) {
                myItems.add(new KeyboardThemeItem(themeItem));
                count++;
            }
        }
        for (ThemeItem themeItem : localThemes) {
            if (count < 10) {
                myItems.add(new KeyboardThemeItem(themeItem));
                count++;
            }
        }
        if (count >= 10) {
            myItems.add(
                    new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more,
                            new MyMoreAction(this, 7)));
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Each list scrolls horizontally in normal order and gets its own ThemeScrollListener.
     */
    public final void bindRecycler(RecyclerView recyclerView, ThemeAdapter adapter) {
        recyclerView
                .setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ThemeScrollListener());
    }

    @Override
    public final void onDataChanged() {
        refreshItems();
    }
}
