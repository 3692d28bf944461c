// Stand-in for com.bumptech.glide.load.Key (obfuscated c.b.a.o.e_2); its members are on com.bumptech.glide.load.Key.
package c.b.a.o;

public interface e_2 {
}
