// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (obfuscated c.b.a.o.m.k): a parameter type only.
package c.b.a.o.m;

public final class k {
}
