// Stand-in for com.bumptech.glide.load.Key: a signature that is part of a request's cache key.
package com.bumptech.glide.load;

import java.security.MessageDigest;

public interface Key {
    void updateDiskCacheKey(MessageDigest messageDigest);
}
