/*
 * Companion.create inflates more_wallpaper_item, whose root must be an ImageView. bind loads the
 * wallpaper's thumbnail URL into it with Glide, centre-cropped.
 */
package wallpaperlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.anonymous.smoke.R;

/**
 * A row of another wallpaper: its thumbnail.
 */
public final class MoreWallpaperViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion();

    public MoreWallpaperViewHolder(ImageView itemView) {
        super(itemView);
    }

    public void bind(Wallpaper wallpaper) {
        // Glide.with(itemView) ties the request to the view's lifecycle. Loading into the same
        // view drops its earlier request, so a recycled row does not get a stale thumbnail.
        Glide.with(itemView).load(wallpaper.getThumbUrl()).centerCrop().into((ImageView) itemView);
    }

    public static final class Companion {
        public MoreWallpaperViewHolder create(ViewGroup parent) {
            return new MoreWallpaperViewHolder((ImageView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.more_wallpaper_item, parent, false));
        }
    }
}
