/*
 * Set on a MoreWallpaperViewHolder's view, it reads the holder's position at click time, not at
 * bind time, so a row moved since binding still sends its own wallpaper.
 */
package wallpaper.preview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.WallpaperItem;

import wallpaperlist.MoreWallpaperViewHolder;

/**
 * Hands the wallpaper of the clicked row to the adapter's onWallpaperClick.
 */
public final class MoreWallpaperClickListener implements View.OnClickListener {

    public final HomeItemAdapter adapter;

    public final MoreWallpaperViewHolder holder;

    public MoreWallpaperClickListener(HomeItemAdapter adapter, MoreWallpaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION occurs while a row is being removed or laid out. Nothing is sent then, nor
        // when no callback is set, and the item found must be a WallpaperItem.
        if (position != RecyclerView.NO_POSITION && adapter.onWallpaperClick != null) {
            adapter.onWallpaperClick.invoke(((WallpaperItem) adapter.items.get(position)).getWallpaper());
        }
    }
}
