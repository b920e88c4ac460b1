/*
 * Builds a keyboard panel with two horizontal font lists. The "my fonts" list is filled
 * immediately from CoolFontManager: an add action, an optional font from a lookup, stored fonts up
 * to 11 entries, and a "more" action when that cap is reached. The popular list starts with one
 * action item. It is filled later by ZalleRioListCallback, which receives this panel and appends
 * fonts to the adapter stored in the adapter field. Under the "Wind" theme, both list titles take
 * the theme's suggestion color.
 */
package app.zallerio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import common.CoolFontManager;

import theme.KeyboardSettings;

import panel.BasePanel;

public final class ZalleRioPanel extends BasePanel {

    public RecyclerView popularList;
    public RecyclerView myFontsList;
    /**
     * Adapter of the popular list. ZalleRioListCallback reads it and changes its items.
     */
    public ZalleRioActionAdapter adapter;
    public Context context;

    @Override
    public final View createView(Context context) {
        this.context = context;
        // Inflated with the application context and no parent. The context passed in is kept for
        // the layout managers.
        View contentView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.cool_font_layout_new, null);

        popularList = contentView.findViewById(R.id.rvPopular);
        myFontsList = contentView.findViewById(R.id.rvMyZalleRio);

        KeyboardSettings keyboardSettings = KeyboardSettings.SettingsHolder.INSTANCE;

        if ("Wind".equals(keyboardSettings.theme.name)) {
            TextView popular = contentView.findViewById(R.id.tvPopular);
            TextView myFontsTitle = contentView.findViewById(R.id.tvMyZalleRio);
            // Defaults to 0 when the theme defines no "colorSuggested" value.
            final int color = keyboardSettings.getColor("colorSuggested", 0);
            popular.setTextColor(color);
            myFontsTitle.setTextColor(color);
        }

        ArrayList mPopularList = new ArrayList<>();
        // The popular list starts with this one action item, which counts toward the 11-entry cap
        // in ZalleRioListCallback.
        mPopularList.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_zallerio, "popular"));

        // ZalleRioListCallback reads this field, so it must be set before the request below is
        // sent.
        adapter = new ZalleRioActionAdapter(mPopularList);

        popularList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        popularList.setAdapter(adapter);

        ArrayList myfonts = new ArrayList<>();
        myfonts.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_add, "nomal"));
        // When this lookup finds a font, it is placed right after the add action.
        ZalleRioResouce defaultR = CoolFontManager.getInstance().findFont("");
        if (defaultR != null) {
            myfonts.add(new ZalleRioItem(defaultR));
        }
        List<ZalleRioResouce> localFonts = CoolFontManager.getInstance().getAllFonts();
        for (ZalleRioResouce zalleRio : localFonts) {
            // The cap counts the add action and the optional font. If the lookup found a font, at
            // most 9 stored fonts fit (1 + 1 + 9 = 11), and a "more" item then makes 12. Without
            // that font, 10 stored fonts fit.
            if (myfonts.size() >= 11) break;
            myfonts.add(new ZalleRioItem(zalleRio));
        }

        if (myfonts.size() >= 11) {
            myfonts.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "nomal"));
        }

        // Held only by the RecyclerView. The callback changes the popular adapter, not this one.
        ZalleRioItemAdapter fontsAdapter = new ZalleRioItemAdapter(myfonts);

        myFontsList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        myFontsList.setAdapter(fontsAdapter);

        // The request runs asynchronously. Its reply reaches ZalleRioListCallback after this view
        // has been returned.
        RequestManager.getInstance().getService().getZalleRioList("1").enqueue(new ZalleRioListCallback(ZalleRioPanel.this));

        // A clickable root consumes touches on its empty areas but never takes focus.
        contentView.setClickable(true);
        contentView.setFocusable(false);
        contentView.setFocusableInTouchMode(false);
        return contentView;
    }
}
