/*
 * Feeds a mixed list of home items into one RecyclerView: titles, loading rows, native ads,
 * wallpaper rows and full wallpaper previews. getItemViewType maps each item's class to a layout
 * resource id, and onCreateViewHolder switches on that same id, so the two must be kept in step.
 * Any item class not listed gets the ad placeholder layout and holder. onBindViewHolder binds only
 * when the holder and item types agree. Each preview row hosts a horizontal RecyclerView driven by
 * a WallpaperDetailAdapter, and its action callback forwards to refreshAction.
 */
package wallpaper.preview;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.HorizontalRecyclerView;
import com.google.android.exoplayer2.ui.g_2;
import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Author;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;

import java.util.ArrayList;

import viewholder.AdPlaceholderViewHolder;
import viewholder.LoadingViewHolder;
import viewholder.NativeAdViewHolder;
import viewholder.TitleViewHolder;

import wallpaperlist.MoreWallpaperViewHolder;

import kotlin.Unit;

import databinding.WallpaperPreviewItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by position in every callback; nothing here sends change notifications, so whoever
     * edits this list must also notify the adapter.
     */
    public final ArrayList<Item> items = new ArrayList<>();
    public Function1<? super Wallpaper, Unit> onWallpaperClick;
    /**
     * Read when a preview row's action fires, not when the holder is created, so assigning it
     * later still takes effect for existing rows.
     */
    public Function0<Unit> refreshAction;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case R.layout.loading_item:
                holder = LoadingViewHolder.Companion.create(parent);
                break;
            case R.layout.title_item:
                holder = TitleViewHolder.Companion.create(parent);
                break;
            case R.layout.more_wallpaper_item:
                MoreWallpaperViewHolder vh = MoreWallpaperViewHolder.Companion.create(parent);
                holder = vh;
                // The click listener is set once per created holder and receives both the adapter
                // and the holder.
                vh.itemView.setOnClickListener(new MoreWallpaperClickListener(this, vh));
                break;
            case R.layout.native_ad_item:
                holder = NativeAdViewHolder.Companion.create(parent);
                break;
            case R.layout.wallpaper_preivew_item: {
                Function0<Unit> onAction = () -> {
                    if (refreshAction != null) {
                        refreshAction.invoke();
                    }
                    return Unit.INSTANCE;
                };
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_preivew_item, parent, false);
                // missingId names the next child to look up, so the thrown exception names the
                // first one absent from the inflated layout. For example, with previewRV found but
                // tvAction missing, the message names tvAction.
                int missingId = R.id.previewRV;
                HorizontalRecyclerView previewView = (HorizontalRecyclerView) ViewBindings.findChildViewById(view,
                        R.id.previewRV);
                if (previewView != null) {
                    missingId = R.id.tvAction;
                    AppCompatTextView actionView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                            R.id.tvAction);
                    if (actionView != null) {
                        missingId = R.id.tvAuthorName;
                        AppCompatTextView authorView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                R.id.tvAuthorName);
                        if (authorView != null) {
                            WallpaperPreviewItemBinding binding = new WallpaperPreviewItemBinding(
                                    (ConstraintLayout) view, previewView, actionView, authorView);
                            holder = new WallpaperPreviewViewHolder(binding, onAction);
                            // The switch is left here only when all three children were found;
                            // otherwise control falls out of the nested ifs into the throw.
                            break;
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                // Also reached for the ad placeholder layout id that getItemViewType returns as
                // its fallback.
                holder = AdPlaceholderViewHolder.Companion.create(parent);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        if (holder instanceof WallpaperPreviewViewHolder && item instanceof WallpaperPreviewItem) {
            WallpaperPreviewViewHolder previewHolder = (WallpaperPreviewViewHolder) holder;
            Context context = previewHolder.binding.rootView.getContext();
            Wallpaper wallpaper = ((WallpaperPreviewItem) item).getWallpaper();
            // A new detail adapter and layout manager are created on every bind, so a recycled
            // holder shows the wallpaper of its current item.
            WallpaperDetailAdapter detailAdapter = new WallpaperDetailAdapter(wallpaper);
            RecyclerView previewList = previewHolder.binding.previewRV;
            previewList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            previewList.setAdapter(detailAdapter);
            previewList.setHasFixedSize(true);
            TextView authorView = previewHolder.binding.tvAuthorName;
            boolean hasAuthorName = false;
            if (wallpaper != null) {
                Author author = wallpaper.getAuthor();
                if (author != null) {
                    String name = author.getName();
                    if (name != null && name.length() > 0) {
                        hasAuthorName = true;
                    }
                }
            }
            // The text is set in both cases, so a recycled holder does not keep a previous author.
            // A null wallpaper, a null author or an empty name gives an empty string; otherwise
            // the name gets an @ prefix, so a name x shows as @x.
            authorView.setText(hasAuthorName ? "@" + wallpaper.getAuthor().getName() : "");
            // The label is unlock when WallpaperKt.isLocked reports true for this wallpaper and
            // apply otherwise.
            previewHolder.binding.tvAction.setText(context.getString(WallpaperKt.isLocked(wallpaper)
                    ? R.string.unlock
                    : R.string.apply));
            previewHolder.binding.tvAction.setOnClickListener(new g_2(previewHolder, 6));
        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            ((NativeAdViewHolder) holder).bind(((NativeAdItem) item).getAd());
        } else if (item instanceof WallpaperItem && holder instanceof MoreWallpaperViewHolder) {
            ((MoreWallpaperViewHolder) holder).bind(((WallpaperItem) item).getWallpaper());
        } else if (item instanceof TitleItem && holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind((TitleItem) item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order and the first match wins; the returned id is the view type
        // matched in onCreateViewHolder.
        Item item = items.get(position);
        if (item instanceof WallpaperPreviewItem) {
            return R.layout.wallpaper_preivew_item;
        }
        if (item instanceof TitleItem) {
            return R.layout.title_item;
        }
        if (item instanceof NativeAdItem) {
            return R.layout.native_ad_item;
        }
        if (item instanceof LoadingItem) {
            return R.layout.loading_item;
        }
        if (item instanceof WallpaperItem) {
            return R.layout.more_wallpaper_item;
        }
        return R.layout.ad_placeholder_item;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
