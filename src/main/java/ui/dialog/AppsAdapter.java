/*
 * Shows a mixed RecyclerView list of theme page items and native ads. getItemViewType gives each
 * position a layout resource id. onCreateViewHolder turns that id into an AppItemHolder or a
 * NativeAdViewHolder. onBindViewHolder then loads a theme thumbnail with Glide or binds the ad. A
 * click on a theme row sends the row's currently bound item to the callback.
 */
package ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;

import java.util.List;

import viewholder.NativeAdViewHolder;

import listeners.FunctionClickListener;

import databinding.AppItemBinding;

import image.CornerRadiusTransformation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so later changes to it appear only once the
     * adapter is notified.
     */
    public final List<Item> items;
    public final Function1<ThemePageItem, Unit> onItemClick;

    public AppsAdapter(List<? extends Item> items, Function1<? super ThemePageItem, Unit> onItemClick) {
        this.items = (List<Item>) items;
        this.onItemClick = (Function1<ThemePageItem, Unit>) onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type, native_ad_item included, falls through to a native ad holder.
        if (viewType == R.layout.exit_app_apps_item) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.exit_app_apps_item, parent, false);
            int i = R.id.nameTV;
            TextView nameTv = ViewBindings.findChildViewById(root, i);
            if (nameTv != null) {
                i = R.id.previewIV;
                ImageView previewIv = ViewBindings.findChildViewById(root, i);
                if (previewIv != null) {
                    RatioFrameLayout rootView = (RatioFrameLayout) root;
                    AppItemBinding binding = new AppItemBinding(rootView, previewIv);
                    return new AppItemHolder(binding, onItemClick);
                }
            }
            // i holds the id of the first view that was not found
            String name = root.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return NativeAdViewHolder.Companion.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        if (holder instanceof AppItemHolder && item instanceof ThemePageItem) {
            AppItemHolder appItemHolder = (AppItemHolder) holder;
            ThemePageItem themeItem = (ThemePageItem) item;
            // currentItem is set before the image load, so a click during loading already reports
            // this item. A recycled holder has it overwritten on each bind.
            appItemHolder.currentItem = themeItem;
            PageItem pageItem = themeItem.getPageItem();
            // The corner radius is read in pixels from more_apps_item_corner. The placeholder
            // shows until the thumbnail arrives.
            int radius = appItemHolder.itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
            RequestBuilder load = Glide.with(appItemHolder.itemView.getContext())
                    .load(pageItem.getThumbUrl())
                    .placeholder(R.drawable.promotion_theme_placeholder)
                    .transform(new CornerRadiusTransformation(radius));
            load.into(appItemHolder.binding.previewIV);
        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            NativeAdViewHolder nativeHolder = (NativeAdViewHolder) holder;
            nativeHolder.bind(((NativeAdItem) item).getAd());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // The item layout resource doubles as the view type
    @Override
    public int getItemViewType(int position) {
        // Example: for the list [ThemePageItem, NativeAdItem], positions 0 and 1 return
        // exit_app_apps_item and native_ad_item. Any other Item subtype also gets native_ad_item.
        Item item = items.get(position);
        if (item instanceof ThemePageItem) {
            return R.layout.exit_app_apps_item;
        } else {
            return R.layout.native_ad_item;
        }
    }

    public static final class AppItemHolder extends RecyclerView.ViewHolder {
        public final AppItemBinding binding;
        public ThemePageItem currentItem;
        public final Function1<ThemePageItem, Unit> onClick;

        public AppItemHolder(AppItemBinding binding, Function1<? super ThemePageItem, Unit> onClick) {
            super(binding.rootView);
            this.binding = binding;
            this.onClick = (Function1<ThemePageItem, Unit>) onClick;
            // With a null callback no listener is set and the row does not respond to clicks.
            if (onClick != null) {
                final class ItemClick extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object view) {
                        AppItemHolder holder = AppItemHolder.this;
                        // currentItem is read at click time, so the click follows the last bound
                        // item. Before the first bind it is null and the click is ignored.
                        ThemePageItem theme = holder.currentItem;
                        if (theme != null) {
                            holder.onClick.invoke(theme);
                        }
                        return Unit.INSTANCE;
                    }

                    ItemClick() {
                        // super(1) sets the lambda's arity to one argument, the clicked view,
                        // which invoke ignores.
                        super(1);
                    }

                }
                itemView.setOnClickListener(new FunctionClickListener(new ItemClick()));
            }
        }

        public static final class Companion {
        }

        public static final Companion companion = new Companion();
    }
}
