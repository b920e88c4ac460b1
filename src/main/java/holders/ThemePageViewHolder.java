/*
 * Wraps a theme card's view binding together with the click function that receives the card's
 * ThemePageItem; both are fixed at construction.
 */
package holders;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemePageItem;

import databinding.MoreAppsItemNoTitleBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A theme card; a tap on its picture goes to itemClick.
 */
public final class ThemePageViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion();

    public final MoreAppsItemNoTitleBinding binding;

    public final Function1<ThemePageItem, Unit> itemClick;

    public ThemePageViewHolder(MoreAppsItemNoTitleBinding binding, Function1<ThemePageItem, Unit> itemClick) {
        super(binding.getRoot());
        this.binding = binding;
        // Held for listeners such as ItemClickListener, which invoke it with the tapped card's
        // item.
        this.itemClick = itemClick;
    }

    public static final class Companion {
    }
}
