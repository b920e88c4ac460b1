/*
 * Fragment offering three ways to set a wallpaper: home screen, lock screen or both.
 * setupListeners wires the option clicks, and setupContent shows a native ad and collects and
 * shows the option views. A click calls prepareWallpaper, which hides the options, shows the
 * progress view and gets a bitmap in one of three ways. It uses Glide for a non-empty image URL, a
 * lifecycle-scoped coroutine job for an empty URL, or a bundled default drawable when there is no
 * wallpaper argument. The Glide and default bitmaps go with the chosen type to a BitmapTask on the
 * shared executor.
 */
package app.wallpaper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ikeyboard.theme.anonymous.smoke.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import databinding.SetAsBinding;

import defaults.WallpaperDefaults;

import base.BindingFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import runnables.ViewTask;

import threading.ThreadPools;

import work.BitmapTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SetAsFragment extends BindingFragment implements View.OnClickListener {

    public static final Companion companion = new Companion();
    /**
     * Set only when the attaching context implements OnSetAsListener; otherwise it stays null.
     */
    public OnSetAsListener listener;
    /**
     * The option views, filled in setupContent. They are shown once setup ends and hidden while an
     * image is being prepared.
     */
    public final ArrayList<View> viewsToShow = new ArrayList<>();

    @Override
    public final void setupListeners() {
        ((SetAsBinding) binding).setAsWallpaperTV.setOnClickListener(this);
        ((SetAsBinding) binding).setAsLockscreenTV.setOnClickListener(this);
        ((SetAsBinding) binding).setAsBothTV.setOnClickListener(this);
    }

    /**
     * setAsType: 1 home screen, 2 lock screen, null both. The bitmap is handed to the shared
     * background threads, and this is skipped if the fragment is no longer added when loading ends.
     */
    public final void loadImage(final String imageUrl, final Integer setAsType) {
        RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap().load(imageUrl);
        // onLoadCleared does nothing because the delivered bitmap is passed on to the task and not
        // held by the target.
        builder.into(new CustomTarget<Bitmap>() {
            @Override
            public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (SetAsFragment.this.isAdded()) {
                    ThreadPools.EXECUTOR.submit(new BitmapTask(SetAsFragment.this, resource, setAsType, 1));
                }
            }

            @Override
            public final void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Required children are looked up in order, and i is updated before each lookup so the
        // thrown message names the first missing one. The two spaces must exist but are not kept
        // in the binding.
        View root = inflater.inflate(R.layout.wallpaper_set_as_fragment, parent, false);
        int i = R.id.adFrame;
        CardView adFrame = ViewBindings.findChildViewById(root, i);
        if (adFrame != null) {
            i = R.id.bottomSpace;
            if (((Space) ViewBindings.findChildViewById(root, i)) != null) {
                i = R.id.progressBar;
                FrameLayout progressBar = ViewBindings.findChildViewById(root, i);
                if (progressBar != null) {
                    i = R.id.setAsBothDivider;
                    View setAsBothDivider = ViewBindings.findChildViewById(root, i);
                    if (setAsBothDivider != null) {
                        i = R.id.setAsBothTV;
                        TextView setAsBothTV = ViewBindings.findChildViewById(root, i);
                        if (setAsBothTV != null) {
                            i = R.id.setAsLockscreenDivider;
                            View setAsLockscreenDivider = ViewBindings.findChildViewById(root, i);
                            if (setAsLockscreenDivider != null) {
                                i = R.id.setAsLockscreenTV;
                                TextView setAsLockscreenTV = ViewBindings.findChildViewById(root, i);
                                if (setAsLockscreenTV != null) {
                                    i = R.id.setAsWallpaperTV;
                                    TextView setAsWallpaperTV = ViewBindings.findChildViewById(root, i);
                                    if (setAsWallpaperTV != null) {
                                        i = R.id.topSpace;
                                        if (((Space) ViewBindings.findChildViewById(root, i)) != null) {
                                            i = R.id.touchView;
                                            View touchView = ViewBindings.findChildViewById(root, i);
                                            if (touchView != null) {
                                                return new SetAsBinding((RelativeLayout) root, adFrame, progressBar,
                                                        setAsBothDivider, setAsBothTV, setAsLockscreenDivider,
                                                        setAsLockscreenTV, setAsWallpaperTV, touchView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement the interface leaves listener untouched.
        if (context instanceof OnSetAsListener) {
            this.listener = (OnSetAsListener) context;
        }
    }

    // 1: home screen, 2: lock screen, null: both
    @Override
    public final void onClick(View v) {
        if (Objects.equals(v, ((SetAsBinding) binding).setAsWallpaperTV)) {
            // Separate home and lock screen targets need API 24. Below that, both of these buttons
            // fall back to null, the both-screens type.
            if (Build.VERSION.SDK_INT >= 24) {
                prepareWallpaper(Integer.valueOf(1));
                return;
            }
            prepareWallpaper(null);
        } else if (Objects.equals(v, ((SetAsBinding) binding).setAsLockscreenTV)) {
            if (Build.VERSION.SDK_INT >= 24) {
                prepareWallpaper(Integer.valueOf(2));
                return;
            }
            prepareWallpaper(null);
        } else if (Objects.equals(v, ((SetAsBinding) binding).setAsBothTV)) {
            prepareWallpaper(null);
        }
    }

    /**
     * Expects setupContent to have filled viewsToShow, otherwise nothing is hidden. This method
     * never makes the options visible again.
     */
    public final void prepareWallpaper(Integer setAsType) {
        // INVISIBLE hides the options but keeps their layout space while the progress view shows.
        for (View view : this.viewsToShow) {
            view.setVisibility(View.INVISIBLE);
        }
        ((SetAsBinding) binding).progressBar.setVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        // A missing arguments bundle or wallpaper entry takes the default-resource branch below.
        Wallpaper wallpaper = arguments != null ? (Wallpaper) arguments.getParcelable("wallpaper") : null;
        // i works as a flag: it becomes 1 when the image URL is non-empty, while an empty URL
        // keeps 0 and takes the coroutine path.
        int i = 0;
        if (wallpaper != null) {
            if (wallpaper.getContent().getImageUrl().length() > 0) {
                i = 1;
            }
            if (i != 0) {
                loadImage(wallpaper.getContent().getImageUrl(), setAsType);
            } else {
                // The job runs in the fragment lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WallpaperLoadJob(wallpaper, this, setAsType, null));
            }
        } else {
            Resources resources = getResources();
            // The default drawable is decoded on the calling thread, the main thread for a click,
            // before the task is submitted.
            Bitmap bitmap = BitmapFactory.decodeResource(resources, WallpaperDefaults.getDefaultResId(getResources()));
            ThreadPools.EXECUTOR.submit(new BitmapTask(this, bitmap, setAsType, 1));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting defers the task to a later pass of the main thread queue, after the view is
        // created.
        view.post(new ViewTask(this, view, 9));
    }

    @Override
    public final void setupContent() {
        AdManager adManager = AdManager.INSTANCE;
        CardView cardView = ((SetAsBinding) binding).adFrame;
        FragmentActivity activity = requireActivity();
        // The native ad is shown into the card first, and then a load for the same slot is
        // started.
        adManager.showNativeAd(cardView, "native2", null, activity);
        adManager.loadAd(activity, "native2", null);
        ArrayList<View> views;
        View view;
        // On API 24 and up, all three options and both dividers are listed. Below that, only the
        // home button is listed, and onClick sends it as null, the both-screens type.
        if (Build.VERSION.SDK_INT >= 24) {
            views = this.viewsToShow;
            views.add(((SetAsBinding) binding).setAsWallpaperTV);
            views.add(((SetAsBinding) binding).setAsLockscreenDivider);
            views.add(((SetAsBinding) binding).setAsLockscreenTV);
            views.add(((SetAsBinding) binding).setAsBothDivider);
            view = ((SetAsBinding) binding).setAsBothTV;
        } else {
            views = this.viewsToShow;
            view = ((SetAsBinding) binding).setAsWallpaperTV;
        }
        // The list is appended to and never cleared, so a second setupContent call would add the
        // same views again.
        views.add(view);
        Iterator<View> it = this.viewsToShow.iterator();
        while (it.hasNext()) {
            it.next().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implemented by a host activity so that onAttach can store it as listener.
     */
    public interface OnSetAsListener {
        void onSetAs(Integer type);
    }

    public static final class Companion {}
}
