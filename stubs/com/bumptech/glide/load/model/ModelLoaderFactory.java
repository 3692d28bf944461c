// Stand-in for com.bumptech.glide.load.model.ModelLoaderFactory: turns a model into the http URL to fetch.
package com.bumptech.glide.load.model;

public interface ModelLoaderFactory {
    String urlFor(Object model);
}
