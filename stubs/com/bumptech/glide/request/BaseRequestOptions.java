// Stand-in for com.bumptech.glide.request.BaseRequestOptions: the options a request keeps.
package com.bumptech.glide.request;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Keeps only placeholder, signature and transformation; every other option is accepted and
 * ignored.
 */
public abstract class BaseRequestOptions<T> implements Cloneable {
    protected int placeholder;
    protected com.bumptech.glide.load.Key signature;
    protected Transformation transformation;
    /** isLocked, set by lock(). */
    protected boolean isLocked;

    // The options the code passes through that change nothing here only keep the chain going.
    public BaseRequestOptions autoClone() {
        return this;
    }

    public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    /** placeholder(int): shown from the start of a load and kept if it fails. */
    public BaseRequestOptions placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public BaseRequestOptions override(int width, int height) {
        return this;
    }

    public BaseRequestOptions priority(com.bumptech.glide.Priority priority) {
        return this;
    }

    /** signature(Key): part of the cache key, so a changed key loads again. */
    public BaseRequestOptions signature(com.bumptech.glide.load.Key key) {
        signature = key;
        return this;
    }

    public BaseRequestOptions set(com.bumptech.glide.load.Option option, Object value) {
        return this;
    }

    public BaseRequestOptions transform(Transformation transformation) {
        return transform(transformation, true);
    }

    public BaseRequestOptions transform(Transformation transformation, boolean required) {
        this.transformation = transformation;
        return this;
    }

    public BaseRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return this;
    }

    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return this;
    }

    /** apply(options): takes every option the other one set. */
    public BaseRequestOptions apply(BaseRequestOptions<?> other) {
        // A placeholder of 0 counts as unset here, so it never overrides one already set.
        if (other.placeholder != 0) placeholder = other.placeholder;
        if (other.signature != null) signature = other.signature;
        if (other.transformation != null) transformation = other.transformation;
        return this;
    }

    public BaseRequestOptions decode(Class resourceClass) {
        return this;
    }

    public BaseRequestOptions useAnimationPool(boolean flag) {
        return this;
    }

    public BaseRequestOptions skipMemoryCache(boolean flag) {
        return this;
    }

    /** optionalScaleOnlyTransform(strategy, transformation). */
    public BaseRequestOptions optionalScaleOnlyTransform(DownsampleStrategy strategy, Transformation transformation) {
        return scaleOnlyTransform(strategy, transformation, false);
    }

    /** scaleOnlyTransform(strategy, transformation, required). */
    public BaseRequestOptions scaleOnlyTransform(DownsampleStrategy strategy, Transformation transformation, boolean required) {
        return downsample(strategy).transform(transformation, required);
    }

    /** lock(). */
    public BaseRequestOptions lock() {
        // Unlike Glide, which throws when locked options are changed, nothing here reads isLocked.
        isLocked = true;
        return this;
    }

    /**
     * Unlike Glide, these three add no transformation.
     */
    public BaseRequestOptions optionalCenterCrop() {
        return this;
    }

    public BaseRequestOptions optionalFitCenter() {
        return this;
    }

    public BaseRequestOptions optionalCenterInside() {
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            // This is a shallow copy that keeps isLocked, whereas Glide's clone comes back
            // unlocked.
            return (BaseRequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
