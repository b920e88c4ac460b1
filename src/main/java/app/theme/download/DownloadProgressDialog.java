/*
 * Shows the progress of a theme download in a dialog and lets the user choose to apply the theme
 * once it is ready. createBinding inflates the layout and fails fast if any required child view is
 * missing. initViews connects the view model's progress, status and error LiveData to observers,
 * routes taps on the action text to ApplyThemeClick, and shows and loads a native ad in the ad
 * container. resetProgressViews returns the views to their starting state. initViews and
 * resetProgressViews both read the binding field, so it must already hold the result of
 * createBinding.
 */
package app.theme.download;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.anonymous.smoke.R;

import ads.AdManager;

import base.AppDialogFragment;
import base.BaseDialogFragment;

import common.ErrorObserver;
import common.ProgressObserver;
import common.StatusObserver;

import databinding.DownloadProgressDialogBinding;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import listeners.BlockingClickListener;

import listeners.FunctionClickListener;

public final class DownloadProgressDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion();

    /**
     * Nothing is created until the first getValue call, which getViewModel makes. The owner and
     * factory producers each receive this fragment and supply the store and factory used to build
     * ThemeDownloadViewModel.
     */
    public final Lazy viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(ThemeDownloadViewModel.class),
                    new OwnerProducer(this),
                    new FactoryProducer(this)
            );

    /**
     * Single-argument function run by FunctionClickListener when tvAction is tapped. Its argument
     * is ignored.
     */
    private final class ApplyThemeClick extends Lambda implements Function1 {
        ApplyThemeClick() {
            super(1);
        }
        @Override
        public final Object invoke(Object obj) {
            AppDialogFragment dialog = DownloadProgressDialog.this;
            // A listener registered for "request_code_download" receives a bundle whose
            // "result_code_result" entry is "apply_theme". The dialog then closes.
            FragmentKt.setFragmentResult(dialog, "request_code_download",
                    BundleKt.bundleOf(new Pair<>("result_code_result", "apply_theme")));
            dialog.dismiss();
            return Unit.INSTANCE;
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        // The root is inflated without attaching to the parent and is later cast to LinearLayout,
        // so the layout's root must be that type.
        View view = getLayoutInflater().inflate(R.layout.download_progress_dialog_fragment, group, false);
        // Tracks the view currently being looked up so a missing one can be reported
        int id = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        // Each nested check runs only after the previous view was found, and id is updated just
        // before each lookup.
        if (adContainer != null) {
            id = R.id.ivDownloadComplete;
            AppCompatImageView ivDownloadComplete = (AppCompatImageView) ViewBindings.findChildViewById(view,
                    R.id.ivDownloadComplete);
            if (ivDownloadComplete != null) {
                id = R.id.loadingBar;
                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingBar);
                if (loadingBar != null) {
                    id = R.id.pbDownloadPercent;
                    ProgressBar pbDownloadPercent = (ProgressBar) ViewBindings.findChildViewById(view,
                            R.id.pbDownloadPercent);
                    if (pbDownloadPercent != null) {
                        id = R.id.tvAction;
                        AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                R.id.tvAction);
                        if (tvAction != null) {
                            id = R.id.tvDownloadPercent;
                            AppCompatTextView tvDownloadPercent = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                    R.id.tvDownloadPercent);
                            if (tvDownloadPercent != null) {
                                id = R.id.viewBlocking;
                                View viewBlocking = ViewBindings.findChildViewById(view, R.id.viewBlocking);
                                if (viewBlocking != null) {
                                    return new DownloadProgressDialogBinding((LinearLayout) view, adContainer,
                                            ivDownloadComplete, loadingBar, pbDownloadPercent, tvAction,
                                            tvDownloadPercent, viewBlocking);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the seven lookups returns null. For example, if adContainer and
        // ivDownloadComplete exist but loadingBar does not, id still holds R.id.loadingBar, so the
        // message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void initViews() {
        // The observers are bound to the view's lifecycle rather than the fragment's, so they stop
        // receiving updates when the view is destroyed even if the fragment survives.
        getViewModel().progress.observe(getViewLifecycleOwner(), new ProgressObserver(this, 8));
        getViewModel().status.observe(getViewLifecycleOwner(), new StatusObserver(this, 7));
        getViewModel().error.observe(getViewLifecycleOwner(), new ErrorObserver(this, 8));
        View tvAction = ((DownloadProgressDialogBinding) binding).tvAction;
        // Only tvAction triggers the result. resetProgressViews hides it until the download
        // completes.
        tvAction.setOnClickListener(new FunctionClickListener(new ApplyThemeClick()));
        FrameLayout adContainer = ((DownloadProgressDialogBinding) binding).adContainer;
        FragmentActivity activity = requireActivity();
        AdManager adManager = AdManager.INSTANCE;
        // Both calls use the same "native5" placement with this activity: the ad is first shown in
        // the container and then loaded.
        adManager.showNativeAd(adContainer, "native5", null, activity);
        adManager.loadAd(activity, "native5", null);
    }

    /**
     * Each call returns the same instance, which the lazy delegate creates on the first call.
     */
    public final ThemeDownloadViewModel getViewModel() {
        return (ThemeDownloadViewModel) this.viewModel.getValue();
    }

    /**
     * Starting state: the spinner and percent bar are visible, the bar's progress and the text are
     * both 0, and the completion icon and apply action are hidden.
     */
    @Override
    public final void resetProgressViews() {
        ((DownloadProgressDialogBinding)
                binding).ivDownloadComplete.setVisibility(View.GONE);
        ((DownloadProgressDialogBinding)
                binding).loadingBar.setVisibility(View.VISIBLE);
        ((DownloadProgressDialogBinding)
                binding).tvAction.setVisibility(View.GONE);
        ((DownloadProgressDialogBinding)
                binding).pbDownloadPercent.setProgress(0);
        ((DownloadProgressDialogBinding)
                binding).tvDownloadPercent.setText("0%");
        ((DownloadProgressDialogBinding)
                binding).pbDownloadPercent.setVisibility(View.VISIBLE);
        ((DownloadProgressDialogBinding)
                binding).tvDownloadPercent.setVisibility(View.VISIBLE);
        ((DownloadProgressDialogBinding)
                binding).viewBlocking.setOnClickListener(new BlockingClickListener(this, 7));
    }

    public static final class Companion {}
}
