package observers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.anonymous.smoke.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import databinding.ThemeDetailBinding;

/**
 * LiveData observer whose case picks what it does for its host.
 */
public final class ThemeObserver implements Observer<Object> {

    public final Object host;

    public final int type;

    public ThemeObserver(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 6: {
                // The loaded theme's name and preview; the smaller preview when there is one.
                ThemeDetailActivity activity = (ThemeDetailActivity) host;
                ThemeDetailBinding binding = (ThemeDetailBinding) activity.getBinding();
                Theme theme = (Theme) value;
                binding.nameTV.setText(theme.name);
                Glide.with(activity).load(theme.previewCompress != null ? theme.previewCompress : theme.preview)
                        .placeholder(R.drawable.promotion_theme_placeholder).into(binding.promotionIV);
                break;
            }
        }
    }
}
