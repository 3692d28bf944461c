// Stand-in for com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate (obfuscated c.f.b.b.k.h.a_2).
package c.f.b.b.k.h;

public interface a_2 {
}
