// Stand-in for com.google.android.exoplayer2.upstream.DefaultBandwidthMeter (obfuscated c.f.b.a.m0.j_2).
package c.f.b.a.m0;

public class j_2 {
}
