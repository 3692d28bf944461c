// Stand-in for androidx.lifecycle.ViewModelProvider: one instance of each view model class per activity.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelProvider {
    /**
     * Models here are never cleared, unlike those in the real ViewModelStore.
     */
    private final Map<Class<?>, ViewModel> models = new HashMap<>();

    public <T extends ViewModel> T get(Class<T> modelClass) {
        ViewModel model = models.get(modelClass);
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
