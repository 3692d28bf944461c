// Stand-in for com.bumptech.glide.request.RequestOptions (obfuscated c.b.a.s.f_2).
package c.b.a.s;

public class f_2 extends a_2<f_2> {
}
