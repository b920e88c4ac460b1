/*
 * Fills one keyboard menu cell layout from a mixed item list, with look and tap chosen by the
 * item's runtime type. Action items set their own background, icon and runnable. Themes show their
 * preview and name, and a tap applies the theme and refreshes the keyboard. Every other item is
 * handled as a font.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.Item;
import com.bralerix.menu.model.KeyboardThemeItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.ikeyboard.theme.anonymous.smoke.R;

import java.util.List;

import common.CoolFontManager;
import refresh.KeyboardRefresher;
import theme.KeyboardSettings;
import theme.ThemeItem;

/**
 * A row of keyboard menu cells. A tap on an action card runs its action, on a theme applies it and
 * on a font adds it to the user's fonts.
 */
public abstract class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied, so the caller's changes show after the usual notify calls.
     */
    public final List<Item> items;

    public ThemeAdapter(List<Item> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.keyboard_menu_cell, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        Item item = items.get(position);
        // Recycled cells keep the previous item's text, icon and background, so all three are
        // reset before the type branch sets its own.
        cell.setText(null);
        cell.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        cell.setBackgroundResource(R.drawable.img_card_bg);
        if (item instanceof ActionItem) {
            ActionItem card = (ActionItem) item;
            cell.setBackgroundResource(card.background);
            cell.setCompoundDrawablesWithIntrinsicBounds(0, card.icon, 0, 0);
            // A null action sets a null listener, which also clears the recycled cell's earlier
            // tap.
            cell.setOnClickListener(card.action == null ? null : v -> card.action.run());
        } else if (item instanceof KeyboardThemeItem) {
            ThemeItem theme = ((KeyboardThemeItem) item).theme;
            Drawable picture = theme.getDrawable("keyboard_preview");
            // Without a "keyboard_preview" drawable, the cell keeps the default card background
            // set above.
            if (picture != null) {
                cell.setBackground(picture);
            }
            cell.setText(theme.name);
            cell.setOnClickListener(v -> {
                KeyboardSettings.SettingsHolder.INSTANCE.applyTheme(theme);
                KeyboardRefresher.refresh();
            });
        } else {
            // Anything that is neither an action nor a theme is cast to a font item here, so the
            // list may hold only these three kinds.
            ZalleRioItem font = (ZalleRioItem) item;
            cell.setText(TextUtils.isEmpty(font.font.mPreview) ? cell.getContext().getString(R.string.font_plain) : font.font.mPreview);
            cell.setOnClickListener(v -> CoolFontManager.getInstance().addFont(font.font));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
