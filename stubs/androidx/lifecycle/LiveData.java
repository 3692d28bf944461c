// Stand-in for androidx.lifecycle.LiveData: a value whose observers are told on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private T value;
    private boolean valueSet;

    /** The observer gets the current value at once, if there is one, and every later one. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        observers.put(observer, owner);
        if (valueSet) {
            observer.onChanged(value);
        }
    }

    protected void setValue(T newValue) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> setValue(newValue));
            return;
        }
        value = newValue;
        valueSet = true;
        // Observers of a fragment that is no longer attached are dropped, as a destroyed owner's are.
        observers.values().removeIf(owner -> owner instanceof android.app.Fragment
                && ((android.app.Fragment) owner).getActivity() == null);
        for (Observer<? super T> observer : new ArrayList<>(observers.keySet())) {
            observer.onChanged(newValue);
        }
    }
}
