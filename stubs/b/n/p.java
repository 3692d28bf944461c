// Stand-in for androidx.lifecycle.MutableLiveData (obfuscated b.n.p).
package b.n;

import androidx.lifecycle.LiveData;

public class p<T> extends LiveData<T> {
    /** setValue (posted to the main thread when called off it) */
    public void a(T value) {
        setValue(value);
    }
}
