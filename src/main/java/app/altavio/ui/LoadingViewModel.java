package app.altavio.ui;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LoadingViewModel extends ViewModel {

	public MutableLiveData<Boolean> nfcAvailable = new MutableLiveData<>();

	public LoadingViewModel() {
		nfcAvailable.setValue(false);
	}

	/**
	 * The static type LiveData hides MutableLiveData's own methods from callers.
	 */
	public LiveData<Boolean> getNfcAvailable() {
		return nfcAvailable;
	}
}
