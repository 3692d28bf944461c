// Stand-in for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (obfuscated c.b.a.o.o.c.l).
package c.b.a.o.o.c;

public final class l {
    /** FIT_CENTER. */
    public static final l a = new l();
    /** CENTER_INSIDE. */
    public static final l c_4 = new l();
}
