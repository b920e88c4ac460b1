/*
 * A coroutine body, written as a Kotlin two-argument function, that hands the wallpaper's
 * thumbnail address and the chosen set-as type to the fragment, which loads the image.
 */
package app.wallpaper;

import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sets a wallpaper that has no full image from its thumbnail.
 */
public final class WallpaperLoadJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final Wallpaper wallpaper;

    public final SetAsFragment fragment;

    public final Integer setAsType;

    public WallpaperLoadJob(Wallpaper wallpaper, SetAsFragment fragment, Integer setAsType, Continuation<? super Unit> continuation) {
        this.wallpaper = wallpaper;
        this.fragment = fragment;
        this.setAsType = setAsType;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The scope and continuation are ignored, and returning Unit.INSTANCE completes the
        // coroutine with no value.
        fragment.loadImage(wallpaper.getThumbUrl(), setAsType);
        return Unit.INSTANCE;
    }
}
