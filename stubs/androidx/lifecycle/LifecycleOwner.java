// Stand-in for androidx.lifecycle.LifecycleOwner: the owner given to LiveData.a(owner, observer).
package androidx.lifecycle;

public interface LifecycleOwner {
}
