/*
 * Request options subclass whose setters and copy methods return values cast to AppRequestOptions,
 * the type AppRequestManager stores as its defaults. Each override calls the superclass and casts
 * the result, which succeeds only when the superclass returns this object or a copy with the same
 * runtime class. Two methods differ: transform goes through the inherited two-argument form, and
 * lock sets the flag itself. The class is final, so no subtype can change these returns.
 */
package app.cache.key;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public BaseRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public BaseRequestOptions sizeMultiplier(float value) {
        // This and the casting overrides below leave all value handling to the superclass. A
        // result of another class throws ClassCastException at the cast.
        return (AppRequestOptions) super.sizeMultiplier(value);
    }

    @Override
    public BaseRequestOptions placeholder(int value) {
        return (AppRequestOptions) super.placeholder(value);
    }

    @Override
    public BaseRequestOptions override(int first, int second) {
        return (AppRequestOptions) super.override(first, second);
    }

    @Override
    public BaseRequestOptions priority(Priority value) {
        return (AppRequestOptions) super.priority(value);
    }

    @Override
    public BaseRequestOptions signature(Key value) {
        return (AppRequestOptions) super.signature(value);
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public BaseRequestOptions transform(Transformation value) {
        // Goes through the two-argument transform with true rather than straight to the superclass.
        return (AppRequestOptions) transform(value, true);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (AppRequestOptions) super.diskCacheStrategy(value);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy value) {
        return (AppRequestOptions) super.downsample(value);
    }

    @Override
    public BaseRequestOptions decode(Class type) {
        return (AppRequestOptions) super.decode(type);
    }

    @Override
    public BaseRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> other) {
        // Declared to return AppRequestOptions, so AppRequestManager.setRequestOptions can pass
        // new AppRequestOptions().apply(toSet) on without a further cast.
        return (AppRequestOptions) super.apply(other);
    }

    @Override
    public BaseRequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public BaseRequestOptions clone() {
        // The cast holds because the superclass copy keeps the runtime class, as Object.clone
        // does.
        return (AppRequestOptions) super.clone();
    }

    /**
     * Sets isLocked and returns this directly; unlike the other overrides, it does not call the
     * superclass version.
     */
    @Override
    public BaseRequestOptions lock() {
        isLocked = true;
        return this;
    }

    @Override
    public BaseRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public BaseRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public BaseRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }
}
