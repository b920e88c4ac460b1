/*
 * Paints an image view's background with the fixed home color.
 */
package background;

import android.app.Activity;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ikeyboard.theme.anonymous.smoke.R;

/**
 * The home screen's background.
 */
public final class Backgrounds {

    public static void apply(Activity activity, ImageView imageView) {
        // ContextCompat resolves the color resource across API levels.
        imageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_home_color));
    }
}
