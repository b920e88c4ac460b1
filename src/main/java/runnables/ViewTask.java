package runnables;

import android.view.View;

import app.wallpaper.SetAsFragment;

import databinding.SetAsBinding;

/**
 * The app's own task posted on a view, once it is laid out; the case picks what it does for its host.
 */
public final class ViewTask implements Runnable {

    public final Object host;

    public final int type;

    /** The view is the one the task is posted on. */
    public ViewTask(Object host, View view, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 9:
                // A tap beside the set-as choices closes them.
                SetAsFragment fragment = (SetAsFragment) host;
                ((SetAsBinding) fragment.binding).touchView.setOnClickListener(v -> fragment.getParentFragmentManager().popBackStack());
                break;
        }
    }
}
