// Stand-in for androidx.fragment.app.Fragment, on the framework's android.app.Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import b.k.a.c_2;
import b.k.a.g_2;
import b.k.a.h_2;

/**
 * The framework calls the real-named callbacks; each calls the obfuscated one the project overrides.
 * The obfuscated defaults do nothing, so a subclass overriding either name runs once.
 */
public class Fragment extends android.app.Fragment implements LifecycleOwner {
    /** mArguments */
    public Bundle g;
    /** mFragmentManager: the manager that holds this fragment */
    public h_2 s;
    /** mHost */
    public g_2 t;
    /** mCalled */
    public boolean F;
    /** mView */
    public View H;

    public Fragment() {
    }

    // Framework callbacks, handing on to the obfuscated names

    @Override
    public void onAttach(Context context) {
        s = new h_2(getFragmentManager());
        Activity activity = getActivity();
        t = activity instanceof c_2 ? new c_2.a_2((c_2) activity) : null;
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return H = a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        H = view;
        a(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        H = getView();
        a(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        n0();
    }

    @Override
    public void onPause() {
        super.onPause();
        k0();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        d(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        f0();
        H = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        d0();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        a(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        a(requestCode, permissions, grantResults);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        g = args;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    // Obfuscated callbacks (overridden by the project)

    /** onAttach(Activity) */
    public void a(Activity activity) {
    }

    /** onCreate */
    public void b(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** onActivityCreated */
    public void a(Bundle savedInstanceState) {
    }

    /** onResume */
    public void n0() {
    }

    /** onPause */
    public void k0() {
    }

    /** onSaveInstanceState */
    public void d(Bundle outState) {
    }

    /** onDestroyView */
    public void f0() {
    }

    /** onDestroy */
    public void d0() {
    }

    /** onCreateOptionsMenu */
    public void a(Menu menu, MenuInflater inflater) {
    }

    /** onPrepareOptionsMenu */
    public void a(Menu menu) {
    }

    /** onOptionsItemSelected */
    public boolean a(MenuItem item) {
        return false;
    }

    /** onRequestPermissionsResult */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    // Obfuscated calls

    /** getActivity */
    public c_2 o() {
        return (c_2) getActivity();
    }

    /** getContext */
    public Context v() {
        return getContext();
    }

    /** getResources */
    public Resources I() {
        return requireContext().getResources();
    }

    /** getChildFragmentManager */
    public h_2 u() {
        return new h_2(getChildFragmentManager());
    }

    /** getString */
    public String a(int resId) {
        return getString(resId);
    }

    /** startActivity */
    public void a(Intent intent, Bundle options) {
        startActivity(intent, options);
    }

    /** setHasOptionsMenu */
    public void c(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** setArguments */
    public void k(Bundle args) {
        setArguments(args);
    }

    /** isAdded */
    public boolean S() {
        return isAdded();
    }

    /** setTargetFragment */
    public void a(Fragment fragment, int requestCode) {
        setTargetFragment(fragment, requestCode);
    }
}
