package wallpaper.preview;

import androidx.recyclerview.widget.RecyclerView;

import databinding.WallpaperPreviewItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The row of the wallpaper a page is about; onAction runs on its unlock/apply button.
 */
public final class WallpaperPreviewViewHolder extends RecyclerView.ViewHolder {

    public final WallpaperPreviewItemBinding binding;

    public final Function0<Unit> onAction;

    public WallpaperPreviewViewHolder(WallpaperPreviewItemBinding binding, Function0<Unit> onAction) {
        super(binding.rootView);
        this.binding = binding;
        this.onAction = onAction;
    }
}
