/*
 * Wraps one non-null value as a Glide Resource whose size is always reported as 1 and whose
 * recycle does nothing.
 */
package app.image;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class WrappedResource<T> implements Resource<T> {
    public final T value;

    public WrappedResource(T data) {
        this.value = Preconditions.checkNotNull(data);
    }

    @Override
    public void recycle() {

    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public Class<T> getResourceClass() {
        // Reports the value's runtime class, which may be a subclass of T.
        return (Class<T>) this.value.getClass();
    }

    @Override
    public final T get() {
        return this.value;
    }
}
