// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter: pages are fragments removed when left.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** Each page is added to the manager tagged "android:switcher:<container id>:<position>". */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final android.app.FragmentManager fm;
    private android.app.FragmentTransaction transaction;
    private final ArrayList<android.app.Fragment> fragments = new ArrayList<>();
    private final Set<android.app.Fragment> removing = new HashSet<>();

    public FragmentStatePagerAdapter(FragmentManager fm) {
        this.fm = fm.fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position < fragments.size() && fragments.get(position) != null) {
            return fragments.get(position);
        }
        if (transaction == null) {
            transaction = fm.beginTransaction();
        }
        // The real adapter adds pages untagged and brings them back from its own saved state, not
        // by tag.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        // A page the framework restored after recreation is taken over, unless it is being removed now.
        android.app.Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null || removing.contains(fragment)) {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, tag);
        }
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fm.beginTransaction();
        }
        if (position < fragments.size()) {
            fragments.set(position, null);
        }
        removing.add((android.app.Fragment) object);
        // No Fragment.SavedState is kept, so a page made again starts fresh; the real adapter
        // restores it.
        transaction.remove((android.app.Fragment) object);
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
            removing.clear();
        }
    }
}
