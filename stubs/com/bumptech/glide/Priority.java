// Stand-in for com.bumptech.glide.Priority: a parameter type only.
package com.bumptech.glide;

public final class Priority {
}
