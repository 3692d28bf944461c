package app.drawer.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Subclasses give a string resource, and a(Bundle) sets it as the title through o().
 */
public abstract class TitledFragment extends Fragment {
    public abstract int getTitleRes();

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        o().setTitle(this.getTitleRes());
    }
}
