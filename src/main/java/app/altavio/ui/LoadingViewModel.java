package app.altavio.ui;

import androidx.lifecycle.LiveData;

import b.n.p;
import b.n.u;

public class LoadingViewModel extends u {

	public p<Boolean> loading = new p<>();

	public LoadingViewModel() {
		loading.a(false);
	}

	/**
	 * The static type LiveData hides p's own methods from callers.
	 */
	public LiveData<Boolean> getLoading() {
		return loading;
	}
}
