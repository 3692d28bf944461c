package app.adapters;

import androidx.fragment.app.Fragment;

import b.k.a.o;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.data.entity.StatInfo;

import app.stats.fragments.StatFragment;

public class StatPagerAdapter extends o {

    /**
     * Holds the given list as it is, with no copy; later changes to it show after a data change
     * notice.
     */
    public final List<StatInfo> stats;

    public StatPagerAdapter(b.k.a.h_2 fm, List<StatInfo> stats) {
        super(fm);
        this.stats = stats;
    }

    @Override
    public int a() {
        return stats.size();
    }

    @Override
    public int a(Object object) {
        return -2;
    }

    @Override
    public CharSequence a(int position) {
        // Each page title is the label of that stat.
        return stats.get(position).getLabel();
    }

    @Override
    public Fragment b(int position) {
        StatInfo stat = stats.get(position);
        Fragment fragment = StatFragment.create(stat);
        return fragment;
    }
}
