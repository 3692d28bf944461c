package app.cache.key;

/**
 * Options type whose overrides return AppRequestOptions. Each cast holds only while the superclass
 * method returns this or an AppRequestOptions.
 */
public final class AppRequestOptions extends c.b.a.s.f_2 implements Cloneable {
    @Override
    public c.b.a.s.a_2 a() {
        return (AppRequestOptions) super.a();
    }

    @Override
    public c.b.a.s.a_2 a(float value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public c.b.a.s.a_2 a(int value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public c.b.a.s.a_2 a(int first, int second) {
        return (AppRequestOptions) super.a(first, second);
    }

    @Override
    public c.b.a.s.a_2 a(c.b.a.h_2 value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public c.b.a.s.a_2 a(c.b.a.o.e_2 value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public c.b.a.s.a_2 a(c.b.a.o.f_2 option, Object value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override
    public c.b.a.s.a_2 a(c.b.a.o.k value) {
        // Goes through the two-argument overload with true rather than straight to the superclass.
        return (AppRequestOptions) a(value, true);
    }

    @Override
    public c.b.a.s.a_2 a(c.b.a.o.m.k value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public c.b.a.s.a_2 a(c.b.a.o.o.c.l value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public c.b.a.s.a_2 a(Class type) {
        return (AppRequestOptions) super.a(type);
    }

    @Override
    public c.b.a.s.a_2 a(boolean flag) {
        return (AppRequestOptions) super.a(flag);
    }

    /**
     * Merges another options object into this one and keeps the AppRequestOptions type for
     * chaining.
     */
    @Override
    public AppRequestOptions a(c.b.a.s.a_2<?> other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public c.b.a.s.a_2 b(boolean flag) {
        return (AppRequestOptions) super.b(flag);
    }

    /**
     * The cast depends on super.clone keeping the runtime class, as Object.clone does.
     */
    @Override
    public c.b.a.s.a_2 clone() {
        return (AppRequestOptions) super.clone();
    }

    /**
     * Sets u and returns this directly; unlike the other overrides, it does not call the
     * superclass version.
     */
    @Override
    public c.b.a.s.a_2 d() {
        u = true;
        return this;
    }

    @Override
    public c.b.a.s.a_2 e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public c.b.a.s.a_2 f() {
        return (AppRequestOptions) super.f();
    }

    @Override
    public c.b.a.s.a_2 g() {
        return (AppRequestOptions) super.g();
    }
}
