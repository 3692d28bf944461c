// Stand-in for com.bumptech.glide.load.Key (also seen as c.b.a.o.e_2): a signature that is part of a request's cache key.
package com.bumptech.glide.load;

import java.security.MessageDigest;

public interface Key extends c.b.a.o.e_2 {
    void updateDiskCacheKey(MessageDigest messageDigest);
}
