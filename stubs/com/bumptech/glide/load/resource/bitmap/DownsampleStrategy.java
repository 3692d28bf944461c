// Stand-in for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.
package com.bumptech.glide.load.resource.bitmap;

/**
 * These are bare markers: downsample ignores them here, unlike Glide.
 */
public final class DownsampleStrategy {
    /** FIT_CENTER. */
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy();
    /** CENTER_INSIDE. */
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy();
}
