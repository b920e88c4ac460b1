/*
 * Binds theme thumbnails into cards of a two-column grid. Each card gets padding from its thumb's
 * column flag, a preview loaded through Glide with a placeholder, and a tap that opens the theme's
 * detail screen.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.app.Item;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.anonymous.smoke.R;

import java.util.ArrayList;

import theme.holder.ThemeCardHolder;

/**
 * The theme store's two-column grid: each card shows a theme's preview and opens its detail.
 */
public final class ThemeListAdapter extends RecyclerView.Adapter<ThemeCardHolder> {

    /**
     * Filled by the caller. A thumb's oddPosition flag, not its index here, picks which side gets
     * the wide padding.
     */
    public final ArrayList<SingleCategoryThemeThumb> items = new ArrayList<>();

    private final Context context;

    public ThemeListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ThemeCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeCardHolder(LayoutInflater.from(context).inflate(R.layout.theme_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeCardHolder holder, int position) {
        SingleCategoryThemeThumb thumb = items.get(position);
        // The wide gap is at the screen edge: left for the left column, right for the right one.
        int left = thumb.oddPosition ? holder.largePadding : holder.smallPadding;
        // For a thumb with oddPosition true the padding is large, small, small, small (left, top,
        // right, bottom); otherwise it is small, small, large, small.
        int right = thumb.oddPosition ? holder.smallPadding : holder.largePadding;
        holder.hostView.setPadding(left, holder.smallPadding, right, holder.smallPadding);
        Glide.with(context).load(thumb.preview).placeholder(R.drawable.promotion_theme_placeholder).into(holder.imageView);
        // The detail item is built from the thumb's key and package name. The source passed is
        // "theme_store", and the position passed is the index this card was bound at.
        holder.cardView.setOnClickListener(view -> context.startActivity(ThemeDetailActivity.intentFactory
                .newItemIntent(context, new Item(thumb.key, thumb.pkgName), "theme_store", "", position, "")));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
