package app.cache.key;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

/**
 * Builder whose overrides cast the superclass result back to AppRequestBuilder so chained calls
 * keep this type. Each cast holds only while the superclass returns this or another
 * AppRequestBuilder.
 */
public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder implements Cloneable {

    public AppRequestBuilder(
            com.bumptech.glide.Glide glide,
            com.bumptech.glide.RequestManager requestManager,
            Class transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Applies the given options through the superclass apply.
     */
    @Override
    public com.bumptech.glide.RequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    /**
     * Returns this rather than the superclass result, so the chain stays on this builder.
     */
    @Override
    public com.bumptech.glide.RequestBuilder addListener(com.bumptech.glide.request.RequestListener value) {
        super.addListener(value);
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(Object value) {
        // Delegates to loadGeneric rather than super.load and then returns this builder.
        loadGeneric(value);
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(String value) {
        super.load(value);
        return this;
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions sizeMultiplier(float value) {
        return (AppRequestBuilder) super.sizeMultiplier(value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions placeholder(int value) {
        return (AppRequestBuilder) super.placeholder(value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions override(int first, int second) {
        return (AppRequestBuilder) super.override(first, second);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions priority(com.bumptech.glide.Priority value) {
        return (AppRequestBuilder) super.priority(value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions signature(com.bumptech.glide.load.Key value) {
        return (AppRequestBuilder) super.signature(value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions set(com.bumptech.glide.load.Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions transform(com.bumptech.glide.load.Transformation value) {
        return (AppRequestBuilder) transform(value, true);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy value) {
        return (AppRequestBuilder) super.diskCacheStrategy(value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy value) {
        return (AppRequestBuilder) super.downsample(value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions decode(Class type) {
        return (AppRequestBuilder) super.decode(type);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestBuilder) super.useAnimationPool(flag);
    }

    /**
     * Typed wrapper over super.placeholder(int) that keeps TranscodeType in a call chain.
     */
    public AppRequestBuilder<TranscodeType> setPlaceholderResId(int placeholderResId) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(placeholderResId);
    }

    /**
     * Typed wrapper over super.signature(Key) that keeps TranscodeType in a call chain.
     */
    public AppRequestBuilder<TranscodeType> setSignature(com.bumptech.glide.load.Key signature){
        return (AppRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestBuilder) super.skipMemoryCache(flag);
    }

    /**
     * Depends on super.clone returning an object of this class.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return
                (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    /**
     * Builds a new transformation instance on each call and goes through optionalScaleOnlyTransform, not scaleOnlyTransform.
     */
    public AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder<TranscodeType>) optionalScaleOnlyTransform(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.CENTER_INSIDE, new com.bumptech.glide.load.resource.bitmap.CenterInside());
    }

    /**
     * Passes true as the third argument and a new FitCenter instance on each call.
     */
    public AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) scaleOnlyTransform(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.FIT_CENTER, new FitCenter(), true);
    }
}
