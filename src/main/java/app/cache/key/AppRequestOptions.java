package app.cache.key;

/**
 * Options type whose overrides return AppRequestOptions. Each cast holds only while the superclass
 * method returns this or an AppRequestOptions.
 */
public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    @Override
    public com.bumptech.glide.request.BaseRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions sizeMultiplier(float value) {
        return (AppRequestOptions) super.sizeMultiplier(value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions placeholder(int value) {
        return (AppRequestOptions) super.placeholder(value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions override(int first, int second) {
        return (AppRequestOptions) super.override(first, second);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions priority(com.bumptech.glide.Priority value) {
        return (AppRequestOptions) super.priority(value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions signature(com.bumptech.glide.load.Key value) {
        return (AppRequestOptions) super.signature(value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions set(com.bumptech.glide.load.Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions transform(com.bumptech.glide.load.Transformation value) {
        // Goes through the two-argument transform with true rather than straight to the superclass.
        return (AppRequestOptions) transform(value, true);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy value) {
        return (AppRequestOptions) super.diskCacheStrategy(value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy value) {
        return (AppRequestOptions) super.downsample(value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions decode(Class type) {
        return (AppRequestOptions) super.decode(type);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Merges another options object into this one and keeps the AppRequestOptions type for
     * chaining.
     */
    @Override
    public AppRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.apply(other);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    /**
     * The cast depends on super.clone keeping the runtime class, as Object.clone does.
     */
    @Override
    public com.bumptech.glide.request.BaseRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    /**
     * Sets isLocked and returns this directly; unlike the other overrides, it does not call the
     * superclass version.
     */
    @Override
    public com.bumptech.glide.request.BaseRequestOptions lock() {
        isLocked = true;
        return this;
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }
}
