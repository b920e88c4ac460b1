/*
 * Inflates a layout and wraps it, exposing the root and completion view while keeping the progress
 * bar and its label private behind setProgress and setProgressText, so callers change progress
 * only through those two calls. inflate builds a detached tree and finds each child by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.anonymous.smoke.R;

/**
 * Views of layout sound_content, with setters for the download progress.
 */
public final class SoundContentBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final View completedView;

    private final ProgressBar progressBar;

    private final TextView progressTV;

    public SoundContentBinding(LinearLayout rootView, View completedView, ProgressBar progressBar,
            TextView progressTV) {
        this.rootView = rootView;
        this.completedView = completedView;
        this.progressBar = progressBar;
        this.progressTV = progressTV;
    }

    public static SoundContentBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.sound_content, null, false);
        return new SoundContentBinding((LinearLayout) root, root.findViewById(R.id.completedView),
                root.findViewById(R.id.progressBar), root.findViewById(R.id.progressTV));
    }

    /**
     * ProgressBar clamps the value into 0 to its max, so with a max of 100 a value of 150 shows as
     * a full bar; like any view call it belongs on the main thread.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * Sets the label as given; the caller formats it, e.g. "42%".
     */
    public void setProgressText(String text) {
        progressTV.setText(text);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
