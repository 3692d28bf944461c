// Stand-in for com.bumptech.glide.load.Option (obfuscated c.b.a.o.f_2): a parameter type only.
package c.b.a.o;

public final class f_2 {
}
