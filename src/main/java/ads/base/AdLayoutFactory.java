package ads.base;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Makes the views a native ad is shown in.
 */
public interface AdLayoutFactory {

    AdViewHolder inflate(ViewGroup parent);

    void onDetached();

    void onAttached();

    void onResume();

    void onPause();

    void onDestroy();

    ImageView.ScaleType getScaleType();
}
