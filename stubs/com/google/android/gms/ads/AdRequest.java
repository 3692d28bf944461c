// Stand-in for com.google.android.gms.ads.AdRequest: an empty ad request.
package com.google.android.gms.ads;

public class AdRequest {
    /** The private constructor behind Builder.build(). */
    public AdRequest(Builder builder, Object unused) {
    }

    public static class Builder {
    }
}
