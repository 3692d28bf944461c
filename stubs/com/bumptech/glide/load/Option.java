// Stand-in for com.bumptech.glide.load.Option: a parameter type only.
package com.bumptech.glide.load;

public final class Option {
}
