/*
 * Pager over ski passes, with one details fragment per entry of the passes list. Passes enter
 * through addOrReplacePass, which keeps the position of an equal pass. The pager shows a change
 * only after a caller invokes notifyDataSetChanged, and because getItemPosition reports every page
 * as gone, all pages are then rebuilt with fresh arguments.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;

import app.callbacks.ApiCallback;
import app.forecast.SkiPassDetailsFragment;
import androidx.fragment.app.FragmentManager;
import com.google.gson.Gson;

public class SkiPassPagerAdapter extends FragmentStatePagerAdapter implements ApiCallback<SkiPass> {

    public final List<SkiPass> passes = new ArrayList<>();

    public SkiPassPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return passes.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every existing fragment is dropped and recreated on
        // each notifyDataSetChanged, and replaced passes show their new data.
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final String customName = passes.get(position).getCustomName();
        return customName.isEmpty() ? passes.get(position).getName() : customName;
    }

    @Override
    public Fragment getItem(int position) {
        final SkiPass pass = passes.get(position);
        final Fragment fragment = new SkiPassDetailsFragment();

        final Bundle args = new Bundle();
        // The fragment gets the pass as a string built by Gson, plus its page position.
        args.putString("SKIPASS_KEY", new Gson().toJson(pass));
        args.putInt("FRAGMENT_POSITION", position);
        fragment.setArguments(args);

        return fragment;
    }

    public SkiPass getPassAt(int position) {
        // Returns null when the position is at or past the end of the list.
        if (position < passes.size()) {
            return passes.get(position);
        }
        return null;
    }

    public void addOrReplacePass(SkiPass pass) {
        // indexOf and remove match by equals, so an equal pass is swapped in at its index. With
        // [P1,P2], a P2' equal to P2 gives [P1,P2'], while a new P3 is appended.
        int index = passes.indexOf(pass);
        if (index != -1) {
            passes.remove(pass);
            passes.add(index, pass);
        } else passes.add(pass);
    }
}
