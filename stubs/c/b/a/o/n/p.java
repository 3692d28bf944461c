// Stand-in for com.bumptech.glide.load.model.ModelLoaderRegistry (obfuscated name chosen here): the loader for each model class.
package c.b.a.o.n;

import java.util.LinkedHashMap;
import java.util.Map;

public class p {
    private final Map<Class, o> loaders = new LinkedHashMap<>();

    /** append(modelClass, dataClass, factory). */
    public void a(Class modelClass, Class dataClass, o factory) {
        loaders.put(modelClass, factory);
    }

    /** The http URL to fetch: a registered loader's for its model class, else the model's own text (String, Uri). */
    public String a(Object model) {
        for (Map.Entry<Class, o> loader : loaders.entrySet()) {
            if (loader.getKey().isInstance(model)) return loader.getValue().a(model);
        }
        return String.valueOf(model);
    }
}
