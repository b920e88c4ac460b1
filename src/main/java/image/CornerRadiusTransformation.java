/*
 * A Glide transformation that rounds a picture's corners by a fixed pixel radius; the cache key,
 * equals and hashCode all depend only on that radius.
 */
package image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds a picture's corners by a radius in pixels.
 */
public final class CornerRadiusTransformation extends BitmapTransformation {

    public final int radius;

    public CornerRadiusTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output size is ignored; Glide's helper rounds the source bitmap, using the pool for
        // the result.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Class name plus radius, so radius 12 and radius 8 give different keys and never share a
        // cached image.
        messageDigest.update(("image.CornerRadiusTransformation" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerRadiusTransformation && ((CornerRadiusTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the same radius gives the same hash.
        return 31 * CornerRadiusTransformation.class.hashCode() + radius;
    }
}
