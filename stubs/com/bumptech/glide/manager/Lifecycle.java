// Stand-in for com.bumptech.glide.manager.Lifecycle: a parameter type only.
package com.bumptech.glide.manager;

public interface Lifecycle {
}
