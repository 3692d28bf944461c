// Stand-in for com.bumptech.glide.request.target.Target: what a request loads into.
package com.bumptech.glide.request.target;

public interface Target {
}
