/*
 * Glide request builder whose setters, load calls and clone hand back the app's builder type. Most
 * overrides call the superclass and cast its result to AppRequestBuilder. That cast holds only
 * while the superclass returns this builder or a copy whose runtime class is unchanged; any other
 * result throws ClassCastException. The class extends the raw RequestBuilder, so those overrides
 * return raw types. The typed methods setPlaceholderResId, setSignature, centerInside, fitCenter
 * and clone keep TranscodeType for chained calls. AppRequestManager.as creates instances, and its
 * asBitmap and asDrawable casts depend on that.
 */
package app.cache.key;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {

    /**
     * Arguments go unchanged to the superclass; AppRequestManager.as passes itself as
     * requestManager, along with its own glide and context.
     */
    public AppRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Applies the given options through the superclass apply.
     */
    @Override
    public RequestBuilder apply(BaseRequestOptions options) {
        // Declared to return RequestBuilder rather than BaseRequestOptions, so load and
        // addListener can follow apply in a chain without a cast.
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    public RequestBuilder addListener(RequestListener value) {
        // The superclass result is discarded and this builder is returned, so the chain continues
        // on this instance.
        super.addListener(value);
        return this;
    }

    @Override
    public RequestBuilder load(Object value) {
        // Delegates to loadGeneric rather than super.load and then returns this builder.
        loadGeneric(value);
        return this;
    }

    @Override
    public RequestBuilder load(String value) {
        // Same pattern as addListener: this builder is returned, not whatever super.load hands
        // back.
        super.load(value);
        return this;
    }

    /**
     * This and the casting overrides below add no option logic of their own. Each only narrows the
     * superclass result, so a result of another class fails here with ClassCastException.
     */
    @Override
    public BaseRequestOptions sizeMultiplier(float value) {
        return (AppRequestBuilder) super.sizeMultiplier(value);
    }

    @Override
    public BaseRequestOptions placeholder(int value) {
        return (AppRequestBuilder) super.placeholder(value);
    }

    @Override
    public BaseRequestOptions override(int first, int second) {
        return (AppRequestBuilder) super.override(first, second);
    }

    @Override
    public BaseRequestOptions priority(Priority value) {
        return (AppRequestBuilder) super.priority(value);
    }

    @Override
    public BaseRequestOptions signature(Key value) {
        return (AppRequestBuilder) super.signature(value);
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public BaseRequestOptions transform(Transformation value) {
        // Calls the inherited two-argument transform with true instead of super.transform(value);
        // the cast then applies as in the other overrides.
        return (AppRequestBuilder) transform(value, true);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (AppRequestBuilder) super.diskCacheStrategy(value);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy value) {
        return (AppRequestBuilder) super.downsample(value);
    }

    @Override
    public BaseRequestOptions decode(Class type) {
        return (AppRequestBuilder) super.decode(type);
    }

    @Override
    public BaseRequestOptions useAnimationPool(boolean flag) {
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
    public AppRequestBuilder<TranscodeType> setSignature(Key signature){
        return (AppRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public BaseRequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The cast relies on the superclass copy keeping the runtime class, as Object.clone does.
        return
                (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    /**
     * Builds a new transformation instance on each call and goes through optionalScaleOnlyTransform, not scaleOnlyTransform.
     */
    public AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder<TranscodeType>) optionalScaleOnlyTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
    }

    /**
     * Passes true as the third argument and a new FitCenter instance on each call.
     */
    public AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) scaleOnlyTransform(DownsampleStrategy.FIT_CENTER, new FitCenter(), true);
    }
}
