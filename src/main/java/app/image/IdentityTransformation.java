/*
 * Supplies a Glide Transformation that hands back the resource it receives untouched, with one
 * shared instance reused for every type parameter.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T> {
    public static final Transformation<?> IDENTITY = new IdentityTransformation<Object>();

    @Override
    public Resource<T> transform(
            Context context,
            Resource<T> resource,
            int outWidth,
            int outHeight) {
        return resource;
    }

    /**
     * Adds nothing to the digest, so this transformation leaves disk cache keys unchanged.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
    // Eliminates the need for casting.

    public static <T> IdentityTransformation<T> getInstance() {
        // The cast holds because transform never inspects T.
        @SuppressWarnings("unchecked")
        IdentityTransformation<T> t = (IdentityTransformation<T>) IDENTITY;
        return t;
    }
}
