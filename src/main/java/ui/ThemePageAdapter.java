/*
 * Fills a RecyclerView from a mixed list of keyboard previews, titles, loading rows, native ads,
 * theme pages and ad placeholders. getItemViewType maps each item's class to a layout resource id,
 * onCreateViewHolder switches on that same id to inflate views and build holders, and
 * onBindViewHolder fills a holder only when both holder and item have the expected classes. The
 * public items list is read by all three callbacks, and theme page clicks are forwarded to
 * itemClickListener.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.widget.RatioCardView;

import clicklistener.FunctionClickListener;

import databinding.MoreAppsItemNoTitleBinding;
import databinding.PreviewKeyboardItemBinding;

import kotlin.jvm.functions.Function1;

import holders.PreviewKeyboardViewHolder;
import holders.ThemePageViewHolder;

import kotlin.jvm.internal.Intrinsics;

import itemclick.ItemClickListener;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import viewholder.AdPlaceholderViewHolder;
import viewholder.LoadingViewHolder;
import viewholder.NativeAdViewHolder;
import viewholder.TitleViewHolder;

public final class ThemePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list; each element is cast to Item, so a non-Item element fails with ClassCastException
     * in getItemViewType or onBindViewHolder.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Receives clicked theme pages; while null, ItemClickLambda drops the clicks.
     */
    public Function1<? super ThemePageItem, Unit> itemClickListener;

    /**
     * Each branch needs both holder and item to match; any other pairing, including loading and
     * placeholder rows, leaves the holder unbound.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Item item = (Item) items.get(i);
        if ((holder instanceof PreviewKeyboardViewHolder) && (item instanceof PreviewItem)) {
            PreviewKeyboardViewHolder previewHolder = (PreviewKeyboardViewHolder) holder;
            PreviewItem previewItem = (PreviewItem) item;

            // Click handler shared by the preview and its apply button
            final class PreviewClickLambda extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    ((Boolean) o).booleanValue();
                    Objects.requireNonNull(ThemePageAdapter.this);
                    return Unit.INSTANCE;
                }

                public PreviewClickLambda() {
                    super(1);
                }
            }
            PreviewClickLambda previewClick = new PreviewClickLambda();
            if (previewItem != null) {
                // The container is set to the package name and both views get listeners wrapping
                // the same click lambda before refresh redraws the preview.
                previewHolder.binding.keyboardContainer.set(previewItem.getPackageName());
                previewHolder.binding.keyboardContainer.setOnClickListener(new FunctionClickListener(previewClick, 9));
                previewHolder.binding.applyV.setOnClickListener(new com.google.android.exoplayer2.ui.j_2(previewClick, 4));
                previewHolder.binding.keyboardContainer.refresh();
            }
        } else if ((holder instanceof TitleViewHolder) && (item instanceof TitleItem)) {
            ((TitleViewHolder) holder).bind((TitleItem) item);
        } else if ((holder instanceof ThemePageViewHolder) && (item instanceof ThemePageItem)) {
            ThemePageViewHolder themeHolder = (ThemePageViewHolder) holder;
            ThemePageItem themePageItem = (ThemePageItem) item;
            Intrinsics.checkNotNullParameter(themePageItem, "data");
            PageItem pageItem = themePageItem.getPageItem();
            String thumbUrlGif = pageItem.getThumbUrlGif();
            // Prefers the GIF thumbnail: a null or zero-length thumbUrlGif falls back to
            // getThumbUrl, any non-empty value is loaded as is.
            boolean noGif = thumbUrlGif == null || thumbUrlGif.length() == 0;
            String thumbUrl = noGif ? pageItem.getThumbUrl() : pageItem.getThumbUrlGif();
            // The request uses the item view's context, and the placeholder drawable shows until
            // the image arrives.
            Glide.with(themeHolder.itemView.getContext()).load(thumbUrl)
                    .placeholder(R.drawable.promotion_theme_placeholder).into(themeHolder.binding.previewIV);
            themeHolder.binding.previewIV.setOnClickListener(new ItemClickListener(themeHolder, themePageItem, 2));
        } else if ((holder instanceof NativeAdViewHolder) && (item instanceof NativeAdItem)) {
            ((NativeAdViewHolder) holder).bind(((NativeAdItem) item).getAd());
        }
    }

    /**
     * The view type is the layout id returned by getItemViewType; any id not listed, such as
     * ad_placeholder_item, falls to the default AdPlaceholderViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        switch (i) {
            case R.layout.loading_item:
                holder = LoadingViewHolder.Companion.create(parent);
                break;
            case R.layout.more_apps_item_no_title: {
                // Forwards clicks on a theme page to the adapter's listener
                final class ItemClickLambda extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object o) {
                        ThemePageItem themePageItem = (ThemePageItem) o;
                        Intrinsics.checkNotNullParameter(themePageItem, "it");
                        Function1<? super ThemePageItem, Unit> listener = ThemePageAdapter.this.itemClickListener;
                        if (listener != null) {
                            listener.invoke(themePageItem);
                        }
                        return Unit.INSTANCE;
                    }

                    public ItemClickLambda() {
                        super(1);
                    }
                }
                ItemClickLambda modifiedItemClickListener = new ItemClickLambda();
                // Inflated with attachToRoot false because RecyclerView attaches holder views
                // itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_apps_item_no_title, parent, false);
                RatioImageView previewView = (RatioImageView) ViewBindings.findChildViewById(view, R.id.previewIV);
                // A layout without previewIV fails at once with an exception naming the missing
                // resource.
                if (previewView == null) {
                    String message = "Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.previewIV));
                    throw new NullPointerException(message);
                }
                // The layout root must be a RatioCardView, or this cast throws ClassCastException.
                RatioCardView cardView = (RatioCardView) view;
                MoreAppsItemNoTitleBinding binding = new MoreAppsItemNoTitleBinding(cardView, previewView);
                // The lambda reads itemClickListener at click time, so a listener set after the
                // holder was created still receives clicks.
                holder = new ThemePageViewHolder(binding, modifiedItemClickListener);
                break;
            }
            case R.layout.native_ad_item:
                holder = NativeAdViewHolder.Companion.create(parent);
                break;
            case R.layout.preview_keyboard_item: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_keyboard_item, parent, false);
                // id of the first required child view that is missing
                int missingId = R.id.KeyboardContainer;
                KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(view,
                        R.id.KeyboardContainer);
                if (keyboardContainer != null) {
                    missingId = R.id.applyV;
                    RippleTextView applyView = (RippleTextView) ViewBindings.findChildViewById(view, R.id.applyV);
                    if (applyView != null) {
                        missingId = R.id.keyPopupTV;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                            missingId = R.id.keyboardBackgroundIV;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.keyboardBackgroundIV) != null) {
                                missingId = R.id.keyboardView;
                                if ((KeyboardView) ViewBindings.findChildViewById(view, R.id.keyboardView) != null) {
                                    missingId = R.id.moreOptionIV;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.moreOptionIV) != null) {
                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.stickerIV) != null) {
                                            FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(view,
                                                    R.id.stripeView);
                                            if (stripeView != null) {
                                                // keyPopupTV, keyboardBackgroundIV, keyboardView,
                                                // moreOptionIV and stickerIV are only checked for
                                                // presence; the binding keeps the root, container,
                                                // apply view and stripe view.
                                                PreviewKeyboardItemBinding binding = new PreviewKeyboardItemBinding(
                                                        rootLayout, keyboardContainer, applyView, stripeView);
                                                holder = new PreviewKeyboardViewHolder(binding);
                                                // Leaves the switch only when every lookup
                                                // succeeded; every other path reaches the throw
                                                // below.
                                                break;
                                            }
                                            missingId = R.id.stripeView;
                                        } else {
                                            missingId = R.id.stickerIV;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            case R.layout.title_item:
                holder = TitleViewHolder.Companion.create(parent);
                break;
            default:
                holder = AdPlaceholderViewHolder.Companion.create(parent);
                break;
        }
        return holder;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Checked in this order; an item matching none of the classes gets ad_placeholder_item, which
     * onCreateViewHolder handles in its default branch.
     */
    @Override
    public final int getItemViewType(int i) {
        Item item = (Item) items.get(i);
        if (item instanceof PreviewItem) {
            return R.layout.preview_keyboard_item;
        }
        if (item instanceof TitleItem) {
            return R.layout.title_item;
        }
        if (item instanceof LoadingItem) {
            return R.layout.loading_item;
        }
        return item instanceof NativeAdItem ? R.layout.native_ad_item : item instanceof ThemePageItem ? R.layout.more_apps_item_no_title : R.layout.ad_placeholder_item;
    }
}
