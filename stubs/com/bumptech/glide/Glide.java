// Stand-in for com.bumptech.glide.Glide: the type the app's module is handed; the work is in its obfuscated name c.b.a.c_2.
package com.bumptech.glide;

public abstract class Glide {
}
