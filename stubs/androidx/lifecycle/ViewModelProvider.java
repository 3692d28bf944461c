// Stand-in for androidx.lifecycle.ViewModelProvider: one instance of each view model class per activity.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

import b.n.u;

public class ViewModelProvider {
    private final Map<Class<?>, u> models = new HashMap<>();

    /** get */
    public <T extends u> T a(Class<T> modelClass) {
        u model = models.get(modelClass);
        if (model == null) {
            try {
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            models.put(modelClass, model);
        }
        return modelClass.cast(model);
    }
}
