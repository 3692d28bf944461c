// Stand-in for androidx.lifecycle.LifecycleOwner: the owner given to LiveData.observe(owner, observer).
package androidx.lifecycle;

public interface LifecycleOwner {
}
