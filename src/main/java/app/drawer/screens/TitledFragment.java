package app.drawer.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Subclasses give a string resource, and onActivityCreated sets it as the title through getActivity().
 */
public abstract class TitledFragment extends Fragment {
    public abstract int getTitleRes();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(this.getTitleRes());
    }
}
