package app.home;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Holds the card pictures back while a tab page scrolls and loads them once it rests.
 */
public final class ThemeScrollListener extends RecyclerView.OnScrollListener {

    public final ThemeListFragment fragment;

    public ThemeScrollListener(ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(fragment).resumeRequests();
        } else {
            Glide.with(fragment).pauseRequests();
        }
    }
}
