/*
 * Shows one wallpaper as three fixed pages in a horizontal list, each laying a scene image over
 * the wallpaper image. onCreateViewHolder inflates the page layout and checks its children by
 * hand. onBindViewHolder loads both images with Glide into the holder's binding.
 */
package wallpaper.preview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import databinding.WallpaperDetailItemBinding;

import graphics.PlaceholderDrawables;

public final class WallpaperDetailAdapter extends RecyclerView.Adapter {

    public final Wallpaper wallpaper;

    public WallpaperDetailAdapter(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_detail_item, parent, false);
        // missingId advances with each successful lookup, so the exception names the first missing
        // child, checking sceneIV before wallpaperIV.
        int missingId = R.id.sceneIV;
        AppCompatImageView sceneView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.sceneIV);
        if (sceneView != null) {
            missingId = R.id.wallpaperIV;
            AppCompatImageView wallpaperView = (AppCompatImageView) ViewBindings.findChildViewById(view,
                    R.id.wallpaperIV);
            if (wallpaperView != null) {
                WallpaperDetailItemBinding binding = new WallpaperDetailItemBinding((FrameLayout) view, sceneView,
                        wallpaperView);
                return new DetailViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        int sceneId = 0;
        // Position 1 gets the desktop scene and position 2 the lockscreen scene; position 0 keeps
        // sceneId at 0 rather than a drawable id.
        if (position == 1) {
            sceneId = R.drawable.preview_desktop;
        } else if (position == 2) {
            sceneId = R.drawable.preview_lockscreen;
        }
        Wallpaper wallpaper = this.wallpaper;
        Context context = viewHolder.itemView.getContext();
        RequestBuilder<Drawable> builder;
        if (wallpaper != null) {
            // With a wallpaper, the full image loads center-cropped, with a placeholder and a
            // thumbnail request running alongside it. The same image is used on all three pages.
            builder = Glide.with(context).load(wallpaper.getContent().getImageUrl())
                    .thumbnail(Glide.with(context)
                            .load(wallpaper.getThumbUrl())).placeholder(R.drawable.promotion_keyboard_placeholder).centerCrop();
        } else {
            // Without a wallpaper, a generated placeholder drawable is loaded instead.
            builder = Glide.with(context)
                    .load(PlaceholderDrawables.create(context.getResources()));
        }
        builder.into(viewHolder.binding.wallpaperIV);

        Glide.with(context).load(sceneId).into(viewHolder.binding.sceneIV);
    }

    @Override
    public int getItemCount() {
        // Fixed at three pages, matching the positions onBindViewHolder assigns scenes for.
        return 3;
    }

    /**
     * Holds the binding so onBindViewHolder can reach both image views without further lookups.
     */
    public static final class DetailViewHolder extends RecyclerView.ViewHolder {
        public final WallpaperDetailItemBinding binding;

        public DetailViewHolder(WallpaperDetailItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
