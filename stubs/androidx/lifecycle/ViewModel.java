// Stand-in for androidx.lifecycle.ViewModel: an empty base class.
package androidx.lifecycle;

public abstract class ViewModel {
}
