package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ikeyboard.theme.anonymous.smoke.R;

/**
 * Holds a content view (its child in the layout) and, once set up, a loading wheel and an empty view
 * with a title and a button; each is shown or hidden on its own.
 */
public final class EmptyLayout extends FrameLayout {

    private EmptyLifeCycle emptyLifeCycle;

    private View contentView;

    private View loadingView;

    private View emptyView;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyLifeCycle(EmptyLifeCycle lifeCycle) {
        emptyLifeCycle = lifeCycle;
    }

    /** Adds the loading and empty views, both hidden, and hands the empty view to the lifecycle. */
    public void setup() {
        contentView = getChildAt(0);
        loadingView = new ProgressBar(getContext());
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout, this, false);
        addView(emptyView);
        if (emptyLifeCycle != null) {
            emptyLifeCycle.onViewInflated(emptyView);
        }
        showLoading(false);
        showEmpty(false);
    }

    public void showContent(boolean show) {
        contentView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showEmpty(boolean show) {
        emptyView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showLoading(boolean show) {
        loadingView.setVisibility(show ? VISIBLE : GONE);
    }

    public interface EmptyLifeCycle {
        void onViewInflated(View container);

        void onRetryClick();

        void onEmptyAction();
    }
}
