// Stand-in for com.bumptech.glide.request.target.Target (obfuscated c.b.a.s.j.h_2): what a request loads into.
package c.b.a.s.j;

public interface h_2 {
}
