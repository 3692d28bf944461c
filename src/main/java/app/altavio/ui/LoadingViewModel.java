package app.altavio.ui;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LoadingViewModel extends ViewModel {

	public MutableLiveData<Boolean> loading = new MutableLiveData<>();

	public LoadingViewModel() {
		loading.setValue(false);
	}

	/**
	 * The static type LiveData hides MutableLiveData's own methods from callers.
	 */
	public LiveData<Boolean> getLoading() {
		return loading;
	}
}
