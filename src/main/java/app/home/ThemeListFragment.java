/*
 * Shows one tab's themes as a two-column grid. setupContent reads the tab name and request key
 * from the fragment arguments, hands the key to the view model, starts loading, and configures the
 * RecyclerView. setupListeners observes the view model's state, result and event streams, routes
 * item clicks to the theme detail screen with a logged card_click, and wires the status page's
 * retry to reset the error flag and reload. onResume logs a tab_show event carrying the same tab
 * name.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.weiget.StatusPageView;

import java.util.Objects;

import com.bralerix.event.app.AppEventLogger;
import base.BindingFragment;
import callbacks.EventObserver;
import callbacks.ResultObserver;
import callbacks.StateObserver;
import kotlin.jvm.internal.Intrinsics;
import databinding.ThemeListBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import ui.ThemePageAdapter;

public final class ThemeListFragment extends BindingFragment {
    /**
     * The view model is created on first access through a store provider that wraps an owner
     * provider holding this fragment.
     */
    public final Lazy viewModelLazy;

    /**
     * Empty until setupContent reads the "tab_name" argument; click and resume events log whatever
     * value it holds at that moment.
     */
    public String tabName;
    /**
     * Created once per fragment instance, so it outlives view recreation and is re-attached to
     * each new RecyclerView in setupContent.
     */
    public final ThemePageAdapter themeAdapter;

    public static final Companion companion = new Companion();

    public ThemeListFragment() {
        ThemeOwnerProvider themeOwnerProvider = new ThemeOwnerProvider(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemeListViewModel.class), new ThemeStoreProvider(themeOwnerProvider), null);
        this.tabName = "";
        this.themeAdapter = new ThemePageAdapter();
    }

    public final ThemeListViewModel getViewModel() {
        return (ThemeListViewModel) this.viewModelLazy.getValue();
    }

    // Binds the layout's views; throws if a required view is missing.
    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_theme_home, viewGroup, false);
        // i3 tracks the ID being looked up, so the exception names whichever of the two views is
        // missing.
        int i3 = R.id.recyclerList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i3);
        if (recyclerView != null) {
            i3 = R.id.statusPage;
            StatusPageView statusPageView = (StatusPageView) ViewBindings.findChildViewById(inflate, i3);
            if (statusPageView != null) {
                return new ThemeListBinding((FrameLayout) inflate, recyclerView, statusPageView);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        // Observers are bound to the view lifecycle owner, so they are removed when the view is
        // destroyed and added again when it is recreated.
        getViewModel().stateData.observe(getViewLifecycleOwner(), new StateObserver(this, 5));
        getViewModel().resultData.observe(getViewLifecycleOwner(), new ResultObserver(this, 5));
        getViewModel().eventData.observe(getViewLifecycleOwner(), new EventObserver(this, 6));
        // Opens the detail page of the clicked theme and reports the click.
        final class ThemeItemClickAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                ThemePageItem themePageItem = (ThemePageItem) obj;
                Intrinsics.checkNotNullParameter(themePageItem, "themeItem");
                ThemeListFragment themeListFragment = ThemeListFragment.this;
                PageItem pageItem = themePageItem.getPageItem();
                ThemeDetailActivity.IntentFactory intentFactory = ThemeDetailActivity.intentFactory;
                FragmentActivity requireActivity = themeListFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The intent carries the clicked item's converted form, the current tab name and
                // the fixed values "more_apps", 0 and "".
                Intent intent = intentFactory.newItemIntent(requireActivity, pageItem.toItem(), themeListFragment.tabName, "more_apps", 0, "");
                // setFlags replaces any flags the factory put on the intent. CLEAR_TOP means that
                // if a detail activity is already in the task, the activities above it are
                // finished rather than stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                themeListFragment.requireActivity().startActivity(intent);
                Context context = themeListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                AppEventLogger.EventParams params = AppEventLogger.newParams(context);
                String title = pageItem.getTitle();
                // A missing title is logged as an empty string, so the "name" parameter is never
                // null.
                if (title == null) {
                    title = "";
                }
                params.put("name", title);
                params.put("key", "");
                params.put("tab", themeListFragment.tabName);
                AppEventLogger.report(themeListFragment.requireActivity(), "keyboard_page", "card_click", params);
                return Unit.INSTANCE;
            }

            public ThemeItemClickAction() {
                super(1);
            }
        }

        this.themeAdapter.itemClickListener = new ThemeItemClickAction();
        ThemeListBinding themeListBinding = (ThemeListBinding) this.binding;
        Intrinsics.checkNotNull(themeListBinding);
        // Retry first sets the view model's errorShown back to false and then calls load() again.
        final class RetryAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ThemeListViewModel viewModel = ThemeListFragment.this.getViewModel();
                viewModel.errorShown.setValue(Boolean.FALSE);
                viewModel.load();
                return Unit.INSTANCE;
            }

            public RetryAction() {
                super(0);
            }
        }

        themeListBinding.statusPage.setRetryListener(new RetryAction());
    }

    @Override
    public final void setupContent() {
        String requestKey;
        String tabName;
        Bundle arguments = getArguments();
        // A missing arguments bundle and a missing key both fall back to an empty string.
        if (arguments == null || (requestKey = arguments.getString("request_api_key")) == null) {
            requestKey = "";
        }
        Bundle arguments2 = getArguments();
        if (arguments2 == null || (tabName = arguments2.getString("tab_name")) == null) {
            tabName = "";
        }
        // Stored before loading so the click and resume events use the real tab name.
        this.tabName = tabName;
        ThemeListViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // The request key is set before load() is called, so the load runs with this tab's key.
        viewModel.requestKey = requestKey;
        viewModel.load();
        ((ThemeListBinding) this.binding).recyclerList.setLayoutManager(new GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false));
        ((ThemeListBinding) this.binding).recyclerList.setAdapter(this.themeAdapter);
        RecyclerView.LayoutManager layoutManager = ((ThemeListBinding) this.binding).recyclerList.getLayoutManager();
        // A GridLayoutManager was set on the line above, so this check succeeds in this flow.
        GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(2);
            // Span sizes per position come from ThemeSpanSizeLookup, which is given this fragment;
            // positions can differ from the default span of one in a two-span row.
            gridLayoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
        }
        ((ThemeListBinding) this.binding).recyclerList.addOnScrollListener(new ThemeScrollListener(this));
    }

    public static final class Companion {
        public Companion() {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AppEventLogger.EventParams params = AppEventLogger.newParams(context);
        params.put("tab", this.tabName);
        AppEventLogger.report(requireActivity(), "keyboard_page", "tab_show", params);
    }
}
