package app.cache.key;

import android.content.Context;

import c.b.a.o.o.c.q;

/**
 * Builder whose overrides cast the superclass result back to AppRequestBuilder so chained calls
 * keep this type. Each cast holds only while the superclass returns this or another
 * AppRequestBuilder.
 */
public class AppRequestBuilder<TranscodeType> extends c.b.a.j_2 implements Cloneable {

    public AppRequestBuilder(
            c.b.a.c_2 glide,
            c.b.a.k requestManager,
            Class transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Applies the given options through the superclass a_6.
     */
    @Override
    public c.b.a.j_2 a_6(c.b.a.s.a_2 options) {
        return (AppRequestBuilder) super.a_6(options);
    }

    /**
     * Returns this rather than the superclass result, so the chain stays on this builder.
     */
    @Override
    public c.b.a.j_2 a(c.b.a.s.e_2 value) {
        super.a(value);
        return this;
    }

    @Override
    public c.b.a.j_2 a(Object value) {
        // Delegates to b rather than super.a and then returns this builder.
        b(value);
        return this;
    }

    @Override
    public c.b.a.j_2 a(String value) {
        super.a(value);
        return this;
    }

    @Override
    public c.b.a.s.a_2 a(float value) {
        return (AppRequestBuilder) super.a(value);
    }

    @Override
    public c.b.a.s.a_2 a(int value) {
        return (AppRequestBuilder) super.a(value);
    }

    @Override
    public c.b.a.s.a_2 a(int first, int second) {
        return (AppRequestBuilder) super.a(first, second);
    }

    @Override
    public c.b.a.s.a_2 a(c.b.a.h_2 value) {
        return (AppRequestBuilder) super.a(value);
    }

    @Override
    public c.b.a.s.a_2 a(c.b.a.o.e_2 value) {
        return (AppRequestBuilder) super.a(value);
    }

    @Override
    public c.b.a.s.a_2 a(c.b.a.o.f_2 option, Object value) {
        return (AppRequestBuilder) super.a(option, value);
    }

    @Override
    public c.b.a.s.a_2 a(c.b.a.o.k value) {
        return (AppRequestBuilder) a(value, true);
    }

    @Override
    public c.b.a.s.a_2 a(c.b.a.o.m.k value) {
        return (AppRequestBuilder) super.a(value);
    }

    @Override
    public c.b.a.s.a_2 a(c.b.a.o.o.c.l value) {
        return (AppRequestBuilder) super.a(value);
    }

    /**
     * Routes to super.a_6, the same path as the a_6 override above.
     */
    @Override
    public c.b.a.s.a_2 a(c.b.a.s.a_2 options) {
        return (AppRequestBuilder) super.a_6(options);
    }

    @Override
    public c.b.a.s.a_2 a(Class type) {
        return (AppRequestBuilder) super.a(type);
    }

    @Override
    public c.b.a.s.a_2 a(boolean flag) {
        return (AppRequestBuilder) super.a(flag);
    }

    /**
     * Typed wrapper over super.a(int) that keeps TranscodeType in a call chain.
     */
    public AppRequestBuilder<TranscodeType> setPlaceholderResId(int placeholderResId) {
        return (AppRequestBuilder<TranscodeType>) super.a(placeholderResId);
    }

    /**
     * Typed wrapper over super.a(e_2) that keeps TranscodeType in a call chain.
     */
    public AppRequestBuilder<TranscodeType> transformWith(c.b.a.o.e_2 transformation){
        return (AppRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @Override
    public c.b.a.s.a_2 b(boolean flag) {
        return (AppRequestBuilder) super.b(flag);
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
    public c.b.a.s.a_2 e() {
        return (AppRequestBuilder) super.e();
    }

    @Override
    public c.b.a.s.a_2 f() {
        return (AppRequestBuilder) super.f();
    }

    @Override
    public c.b.a.s.a_2 g() {
        return (AppRequestBuilder) super.g();
    }

    /**
     * Builds a new transformation instance on each call and goes through c, not a.
     */
    public AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder<TranscodeType>) c(c.b.a.o.o.c.l.c_4, new c.b.a.o.o.c.i_2());
    }

    /**
     * Passes true as the third argument and a new q instance on each call.
     */
    public AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) a(c.b.a.o.o.c.l.a, new q(), true);
    }
}
