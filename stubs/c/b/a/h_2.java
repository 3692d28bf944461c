// Stand-in for com.bumptech.glide.Priority (obfuscated c.b.a.h_2): a parameter type only.
package c.b.a;

public final class h_2 {
}
