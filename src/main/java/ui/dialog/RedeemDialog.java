/*
 * Dialog with an app list, a progress bar, a more-apps text and a close icon. createBinding
 * inflates redeem_dialog_fragment and requires eight child views, and setupClickListeners wires
 * the more-apps and close views. onCreate logs a redeem_pop show event, and onCreateDialog adds a
 * key listener. onViewCreated launches a RedeemDialogJob coroutine, and postInit defers work until
 * the root view's message queue runs it.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.core.a0;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.l_2;
import com.google.android.exoplayer2.ui.m_2;
import com.ikeyboard.theme.anonymous.smoke.R;

import com.bralerix.event.app.AppEventLogger;

import base.BaseDialogFragment;

import databinding.RedeemDialogBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RedeemDialog extends BaseDialogFragment {
    public static final int defaultValue = 0;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.redeem_dialog_fragment, container, false);
        int i = R.id.appsRV;
        RecyclerView appsRV = ViewBindings.findChildViewById(root, i);
        if (appsRV != null) {
            i = R.id.closeIV;
            ImageView closeIV = ViewBindings.findChildViewById(root, i);
            if (closeIV != null) {
                i = R.id.contentLayout;
                LinearLayout contentLayout = ViewBindings.findChildViewById(root, i);
                if (contentLayout != null) {
                    i = R.id.ctaLayout;
                    FrameLayout ctaLayout = ViewBindings.findChildViewById(root, i);
                    if (ctaLayout != null) {
                        i = R.id.listLayout;
                        FrameLayout listLayout = ViewBindings.findChildViewById(root, i);
                        if (listLayout != null) {
                            i = R.id.loadingPB;
                            ProgressBar loadingPB = ViewBindings.findChildViewById(root, i);
                            if (loadingPB != null) {
                                i = R.id.moreAppsTV;
                                TextView moreAppsTV = ViewBindings.findChildViewById(root, i);
                                if (moreAppsTV != null) {
                                    i = R.id.titleTV;
                                    TextView titleTV = ViewBindings.findChildViewById(root, i);
                                    if (titleTV != null) {
                                        // The root element must be a LinearLayout. It goes into
                                        // the binding together with all eight child views.
                                        LinearLayout rootView = (LinearLayout) root;
                                        return new RedeemDialogBinding(rootView, appsRV,
                                                closeIV, contentLayout, ctaLayout, listLayout, loadingPB,
                                                moreAppsTV, titleTV);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        String name = root.getResources().getResourceName(i);
        // Example: if only titleTV is missing, seven lookups succeed and i ends as R.id.titleTV,
        // which the message names.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Reads this.binding, so this depends on createBinding having run. Each listener receives this
     * dialog as its first argument.
     */
    @Override
    public final void setupClickListeners() {
        ((RedeemDialogBinding) this.binding).moreAppsTV.setOnClickListener(new l_2(this, 1));
        ((RedeemDialogBinding) this.binding).closeIV.setOnClickListener(new m_2(this, 3));
    }

    public RedeemDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged on every onCreate, including when the fragment is recreated after a configuration
        // change.
        AppEventLogger.report(getContext(), "redeem_pop", "show", AppEventLogger.newParams(requireContext()));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Set on the Dialog itself, so key events delivered to the dialog window reach
        // RedeemDialogKeyListener, which holds this fragment.
        dialog.setOnKeyListener(new RedeemDialogKeyListener(this));
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The job runs in the fragment's lifecycle scope, not the view's, so it is cancelled when
        // the fragment is destroyed. Each new view launches another job. EmptyCoroutineContext
        // keeps the scope's own dispatcher, and DEFAULT schedules the job at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RedeemDialogJob(this, null));
    }

    /**
     * View.post queues the runnable on the UI thread, or holds it until the view attaches, so it
     * runs after postInit returns and not inside it.
     */
    @Override
    public final void postInit() {
        ((RedeemDialogBinding) this.binding).rootView.post(new a0(this, 13));
    }
}
