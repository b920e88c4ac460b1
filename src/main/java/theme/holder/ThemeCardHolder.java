/*
 * Holds the views of one theme card. Each view is found by id once, in the constructor, so binding
 * code can reuse the fields without looking them up again.
 */
package theme.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.anonymous.smoke.R;

import recycler.BaseViewHolder;
import ui.DimensUtils;

public final class ThemeCardHolder extends BaseViewHolder {
    /**
     * The view given to the constructor, the same one passed to the superclass.
     */
    public View hostView;
    public View cardView;
    public ImageView imageView;
    public AppCompatImageView soundThemeIcon;
    public AppCompatImageButton deleteButton;
    public View selectedView;
    public ImageView imagePreviewHint;
    public View vipImage;

    /**
     * Pixel sizes from DimensUtils.dpToPx for 6 and 14, computed once per holder when it is
     * created.
     */
    public int smallPadding = DimensUtils.dpToPx(6.0F);
    public int largePadding = DimensUtils.dpToPx(14.0F);

    public ThemeCardHolder(View view) {
        super(view);
        hostView = view;
        // findViewById returns null for ids the layout lacks, so callers must allow any of these
        // fields to be null.
        cardView = view.findViewById(R.id.card_view);
        imageView = view.findViewById(R.id.image_view);
        soundThemeIcon = view.findViewById(R.id.sound_super_theme_icon);
        deleteButton = view.findViewById(R.id.delete_button_action);
        selectedView = view.findViewById(R.id.selected);
        imagePreviewHint = view.findViewById(R.id.image_preview_hint);
        vipImage = view.findViewById(R.id.image_vip);
    }
}
