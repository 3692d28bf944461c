// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy: a parameter type only.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
}
