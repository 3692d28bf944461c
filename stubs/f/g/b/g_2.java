// Stand-in for kotlin.jvm.internal.Lambda (obfuscated f.g.b.g_2).
package f.g.b;

public abstract class g_2 extends kotlin.jvm.internal.Lambda<Object> {
    public g_2(int arity) {
        super(arity);
    }
}
