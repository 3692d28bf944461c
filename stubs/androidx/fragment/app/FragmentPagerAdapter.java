// Stand-in for androidx.fragment.app.FragmentPagerAdapter: pages are fragments kept attached.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/** Each page is added to the manager tagged "android:switcher:<container id>:<position>". */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final android.app.FragmentManager fm;
    private android.app.FragmentTransaction transaction;

    /**
     * Unlike the real adapter, every page keeps its options menu, not only the current one.
     */
    public FragmentPagerAdapter(FragmentManager fm) {
        this.fm = fm.fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fm.beginTransaction();
        }
        // Tagged by position here; the real adapter tags by getItemId(position).
        String tag = "android:switcher:" + container.getId() + ":" + position;
        android.app.Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fm.beginTransaction();
        }
        transaction.detach((android.app.Fragment) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((android.app.Fragment) object).getView() == view;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }
}
