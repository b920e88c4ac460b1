package androidx.appcompat.graphics.drawable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The app's own holder of a result callback that ignores the result (not part of AppCompat).
 */
public final class a_2 {
    public static final ActivityResultCallback<ActivityResult> a = result -> {
    };
}
