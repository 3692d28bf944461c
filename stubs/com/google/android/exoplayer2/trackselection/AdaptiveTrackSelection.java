// Stand-in for com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection, for its Factory.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class AdaptiveTrackSelection {
    public static class Factory {
        /**
         * The bandwidth meter is ignored in this stub.
         */
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
