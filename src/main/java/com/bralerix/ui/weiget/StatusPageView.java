/*
 * Overlays two children created in code, a centred ProgressBar and a full-size error text, both
 * hidden at first and toggled independently by the two setters, so both can be visible at once. A
 * tap on the error text calls whichever retry listener is stored at that moment, and does nothing
 * when none is set.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikeyboard.theme.anonymous.smoke.R;

import kotlin.jvm.functions.Function0;

/**
 * Loading and error overlay of a page; tapping the error runs the retry listener.
 */
public final class StatusPageView extends FrameLayout {

    private final ProgressBar loadingView;

    private final TextView errorView;

    /**
     * Null until setRetryListener is called; passing null clears it again.
     */
    private Function0<?> retryListener;

    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        errorView = new TextView(context);
        errorView.setText(R.string.load_failed_retry);
        errorView.setGravity(Gravity.CENTER);
        errorView.setOnClickListener(view -> {
            if (retryListener != null) {
                retryListener.invoke();
            }
        });
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added after the spinner, so it draws on top and covers the whole frame.
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both start GONE; callers turn each on when needed.
        setLoadingVisible(false);
        setErrorVisible(false);
    }

    public void setRetryListener(Function0<?> listener) {
        retryListener = listener;
    }

    public void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setErrorVisible(boolean visible) {
        errorView.setVisibility(visible ? VISIBLE : GONE);
    }
}
