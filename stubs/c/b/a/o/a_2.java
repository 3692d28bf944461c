// Stand-in for com.bumptech.glide.load.DataSource (obfuscated c.b.a.o.a_2): where a loaded image came from.
package c.b.a.o;

public enum a_2 {
    REMOTE, MEMORY_CACHE
}
