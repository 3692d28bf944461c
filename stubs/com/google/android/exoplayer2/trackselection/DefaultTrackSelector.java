// Stand-in for com.google.android.exoplayer2.trackselection.DefaultTrackSelector.
package com.google.android.exoplayer2.trackselection;

import c.f.b.a.k0.a_2;

public class DefaultTrackSelector {
    public DefaultTrackSelector(a_2.a_3 trackSelectionFactory) {
    }
}
