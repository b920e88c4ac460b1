/*
 * Shows downloadable themes in a two-column grid backed by a ThemeListAdapter, with an EmptyLayout
 * that switches between loading, empty and content states. loadThemes puts the layout into its
 * loading state and enqueues a Retrofit call. The call's ThemeListRequestCallback later fills the
 * adapter or calls showError. The view fields are public because the callbacks read and write them
 * directly. They stay null until onViewCreated, so each use is null-checked.
 */
package theme.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.anonymous.smoke.R;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.widget.EmptyLayout;

import adapter.ThemeListAdapter;

import base.BaseFragment;

/**
 * 主题列表
 */
public final class ThemeListFragment extends BaseFragment {
    public EmptyLayout mEmptyLayout;
    public RecyclerView mContentRecyclerView;
    /**
     * Set by EmptyLayoutCallback when the empty view is inflated; showError writes the error
     * message into it.
     */
    public TextView mTitleText;
    public TextView mActionButton;
    public ThemeListAdapter mThemeAdapter;

    public static final ThemeListFragment.Companion companion = new ThemeListFragment.Companion();



    public ThemeListFragment() {
    }

    @Override
    public final void onViewCreated(View view) {
        this.mEmptyLayout = view.findViewById(R.id.emptyLayout);
        EmptyLayout emptyLayout = this.mEmptyLayout;
        if (emptyLayout != null) {
            // The lifecycle callback is registered before setup() is called, so it is already in
            // place for whatever setup triggers.
            emptyLayout.setEmptyLifeCycle(new EmptyLayoutCallback(this));
        }

        emptyLayout = this.mEmptyLayout;
        if (emptyLayout != null) {
            emptyLayout.setup();
        }


        this.mContentRecyclerView = view.findViewById(R.id.contentContainer);
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        RecyclerView recyclerView = this.mContentRecyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        this.mThemeAdapter = new ThemeListAdapter(this.getContext());
        recyclerView = this.mContentRecyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(this.mThemeAdapter);
        }



    }


    @Override
    public final void initData() {
    }

    @Override
    public final void onReleaseViews() {
        releaseRequests();
        releaseViews();
    }

    @Override
    public final void onLoadIfEmpty() {
        // A missing adapter counts as zero items, so a load still starts before the views exist,
        // and a list that already has items is not fetched again.
        ThemeListAdapter adapter = this.mThemeAdapter;
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        if (itemCount == 0) {
            this.loadThemes();
        }

    }

    public final void loadThemes() {
        EmptyLayout emptyLayout = this.mEmptyLayout;
        if (emptyLayout != null) {
            emptyLayout.showContent(false);
        }

        emptyLayout = this.mEmptyLayout;
        if (emptyLayout != null) {
            emptyLayout.showEmpty(false);
        }

        emptyLayout = this.mEmptyLayout;
        if (emptyLayout != null) {
            emptyLayout.showLoading(true);
        }

        // The call is passed to the base class through addRequest, whose releaseRequests runs in
        // onReleaseViews.
        retrofit2.Call<ResultData<ThemeList>> call = RequestManager.getInstance().getService().getThemeList("");
        call.enqueue(new ThemeListRequestCallback(this));
        addRequest(call);
    }

    public static final void showError(ThemeListFragment fragment, String message) {
        // Static so the request callback can call it. It does nothing once the fragment is
        // detached or not added; otherwise it shows the empty state with the given message as its
        // title.
        if (!fragment.isDetached() && fragment.isAdded()) {
            EmptyLayout emptyLayout = fragment.mEmptyLayout;
            if (emptyLayout != null) {
                emptyLayout.showContent(false);
            }

            emptyLayout = fragment.mEmptyLayout;
            if (emptyLayout != null) {
                emptyLayout.showEmpty(true);
            }

            emptyLayout = fragment.mEmptyLayout;
            if (emptyLayout != null) {
                emptyLayout.showLoading(false);
            }

            TextView titleText = fragment.mTitleText;
            if (titleText != null) {
                titleText.setText(message);
            }

        }
    }

    public static final class Companion {
    }
}
