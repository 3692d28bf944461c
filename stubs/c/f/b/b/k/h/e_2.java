// Stand-in for com.google.android.gms.maps.internal.MapLifecycleDelegate (obfuscated c.f.b.b.k.h.e_2).
package c.f.b.b.k.h;

public interface e_2 {
}
