/*
 * Holds the views of one theme list item, including a progress bar. Each is looked up by id once
 * when the holder is created.
 */
package theme.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.anonymous.smoke.R;

import recycler.BaseViewHolder;

public final class ThemeItemHolder extends BaseViewHolder {
    public View cardView;
    public ImageView imageView;
    public AppCompatImageView soundThemeIcon;
    public AppCompatImageButton deleteButton;
    public View selectedView;
    public ImageView imagePreviewHint;
    public View vipImage;
    public ProgressBar progressBar;

    public ThemeItemHolder(View view) {
        super(view);
        // findViewById returns null instead of throwing when an id is absent, so binding code must
        // allow for null in any field whose view the layout may omit.
        cardView = view.findViewById(R.id.card_view);
        imageView = view.findViewById(R.id.image_view);
        soundThemeIcon = view.findViewById(R.id.sound_super_theme_icon);
        deleteButton = view.findViewById(R.id.delete_button_action);
        selectedView = view.findViewById(R.id.selected);
        imagePreviewHint = view.findViewById(R.id.image_preview_hint);
        vipImage = view.findViewById(R.id.image_vip);
        // Unlike ThemeCardHolder, this holder adds a progress bar and stores no padding values.
        progressBar = view.findViewById(R.id.progress);
    }
}
