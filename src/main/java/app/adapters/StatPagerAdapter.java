/*
 * Pager with one StatFragment per StatInfo, each page titled by its label.
 */
package app.adapters;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.data.entity.StatInfo;

import app.stats.fragments.StatFragment;
import androidx.fragment.app.FragmentManager;

public class StatPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * This is the caller's list itself, not a copy, so changes made to it appear on the pager
     * after notifyDataSetChanged.
     */
    public final List<StatInfo> stats;

    public StatPagerAdapter(FragmentManager fm, List<StatInfo> stats) {
        super(fm);
        this.stats = stats;
    }

    @Override
    public int getCount() {
        return stats.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every page is recreated on notifyDataSetChanged.
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return stats.get(position).getLabel();
    }

    @Override
    public Fragment getItem(int position) {
        StatInfo stat = stats.get(position);
        Fragment fragment = StatFragment.create(stat);
        return fragment;
    }
}
