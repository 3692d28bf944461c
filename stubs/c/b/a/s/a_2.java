// Stand-in for com.bumptech.glide.request.BaseRequestOptions (obfuscated c.b.a.s.a_2): the options a request keeps.
package c.b.a.s;

import c.b.a.o.k;
import c.b.a.o.o.c.l;

public abstract class a_2<T> implements Cloneable {
    protected int placeholder;
    protected c.b.a.o.e_2 signature;
    protected k transformation;
    /** isLocked, set by lock(). */
    protected boolean u;

    // The options the code passes through that change nothing here only keep the chain going.
    public a_2 a() {
        return this;
    }

    public a_2 a(float sizeMultiplier) {
        return this;
    }

    /** placeholder(int): shown from the start of a load and kept if it fails. */
    public a_2 a(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public a_2 a(int width, int height) {
        return this;
    }

    public a_2 a(c.b.a.h_2 priority) {
        return this;
    }

    /** signature(Key): part of the cache key, so a changed key loads again. */
    public a_2 a(c.b.a.o.e_2 key) {
        signature = key;
        return this;
    }

    public a_2 a(c.b.a.o.f_2 option, Object value) {
        return this;
    }

    public a_2 a(k transformation) {
        return a(transformation, true);
    }

    public a_2 a(k transformation, boolean required) {
        this.transformation = transformation;
        return this;
    }

    public a_2 a(c.b.a.o.m.k strategy) {
        return this;
    }

    public a_2 a(l strategy) {
        return this;
    }

    /** apply(options): takes every option the other one set. */
    public a_2 a(a_2<?> other) {
        if (other.placeholder != 0) placeholder = other.placeholder;
        if (other.signature != null) signature = other.signature;
        if (other.transformation != null) transformation = other.transformation;
        return this;
    }

    public a_2 a(Class resourceClass) {
        return this;
    }

    public a_2 a(boolean flag) {
        return this;
    }

    public a_2 b(boolean flag) {
        return this;
    }

    /** scaleOnlyTransform(strategy, transformation). */
    public a_2 c(l strategy, k transformation) {
        return a(strategy, transformation, false);
    }

    /** scaleOnlyTransform(strategy, transformation, required). */
    public a_2 a(l strategy, k transformation, boolean required) {
        return a(strategy).a(transformation, required);
    }

    /** lock(). */
    public a_2 d() {
        u = true;
        return this;
    }

    public a_2 e() {
        return this;
    }

    public a_2 f() {
        return this;
    }

    public a_2 g() {
        return this;
    }

    @Override
    public a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
