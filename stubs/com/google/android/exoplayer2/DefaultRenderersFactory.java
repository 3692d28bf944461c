// Stand-in for com.google.android.exoplayer2.DefaultRenderersFactory.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    /**
     * The context is ignored and no renderers are made.
     */
    public DefaultRenderersFactory(Context context) {
    }
}
