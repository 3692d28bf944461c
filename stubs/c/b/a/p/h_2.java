// Stand-in for com.bumptech.glide.manager.Lifecycle (obfuscated c.b.a.p.h_2): a parameter type only.
package c.b.a.p;

public interface h_2 {
}
