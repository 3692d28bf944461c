// Stand-in for com.bumptech.glide.load.model.ModelLoaderRegistry: the loader for each model class.
package com.bumptech.glide.load.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModelLoaderRegistry {
    private final Map<Class, ModelLoaderFactory> loaders = new LinkedHashMap<>();

    /** append(modelClass, dataClass, factory). */
    public void append(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        loaders.put(modelClass, factory);
    }

    /** The http URL to fetch: a registered loader's for its model class, else the model's own text (String, Uri). */
    public String urlFor(Object model) {
        for (Map.Entry<Class, ModelLoaderFactory> loader : loaders.entrySet()) {
            if (loader.getKey().isInstance(model)) return loader.getValue().urlFor(model);
        }
        return String.valueOf(model);
    }
}
