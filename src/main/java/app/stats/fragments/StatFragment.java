/*
 * Shows one stat record as a list of lifts under a parallax header card of summary values. create
 * picks a subclass by stat type and stores the record as JSON in the arguments. onCreate decodes
 * it into the subclass's StatInfo type and builds the lift adapter. onViewCreated then builds the
 * headers, binds the header text fields and calls populateViews, which subclasses extend. A hidden
 * header appears once the list scrolls past the parallax header.
 */
package app.stats.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.core.view.ViewCompat;

import com.google.gson.Gson;

import com.nirhart.parallaxscroll.views.ParallaxListView;

import app.adapters.StatAdapter;
import app.cache.key.AnimatedGridAdapter;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.data.entity.StatInfo;
import com.nhaarman.listviewanimations.BaseAdapterDecorator;

public class StatFragment extends Fragment {

    /**
     * Bound from the parallax header in onViewCreated; they stay null before that.
     */
    public TextView dayOfWeekValue;
    public TextView firstDownhillValue;
    public TextView lastDownhillValue;
    public TextView skiingDaysValue;
    public TextView skiingTimeValue;
    public TextView downhillsCountValue;
    public TextView downhillsAvgValue;
    public TextView betweenDownhillsValue;

    public LinearLayout betweenDownhillsLayout;
    public LinearLayout hiddenHeader;

    /**
     * Set in onCreate from the arguments and read by every populateViews override.
     */
    public StatInfo statInfo;
    public StatAdapter adapter;

    public static StatFragment create(StatInfo statInfo) {
        StatFragment fragment;
        // Chosen by the ordinal of the stat type
        switch (statInfo.getStatType().ordinal()) {
            // Example: ordinal 0 gives a day screen, 1 and 3 a month screen, 2 a season screen,
            // and any other value the base screen.
            case 0:
                fragment = new DayStatFragment();
                break;
            case 1:
            case 3:
                fragment = new MonthStatFragment();
                break;
            case 2:
                fragment = new SeasonStatFragment();
                break;
            default:
                fragment = new StatFragment();
                break;
        }

        // The record travels as a string under "STAT_INFO", which onCreate reads with the same
        // key.
        Bundle args = new Bundle();
        // The stat travels as a string under "STAT_INFO". onCreate must read the same key.
        args.putString("STAT_INFO", new Gson().toJson(statInfo));
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Subclasses override this so that onCreate's Gson call builds the matching StatInfo subtype.
     */
    public Class<? extends StatInfo> getStatInfoClass() {
        return StatInfo.class;
    }

    /**
     * Requires the header fields to be bound and statInfo to be set. onViewCreated calls this
     * last.
     */
    public void populateViews() {
        firstDownhillValue.setText(statInfo.formatStartTime());
        lastDownhillValue.setText(statInfo.formatEndTime());
        skiingTimeValue.setText(statInfo.formatSkiingTime(getActivity().getApplicationContext()));
        // A zero or negative gap hides the whole row instead of showing a value.
        if (statInfo.getBetweenDownhills() > 0) {
            betweenDownhillsValue.setText(statInfo.formatBetweenDownhills(getActivity().getApplicationContext()));
        } else {
            betweenDownhillsLayout.setVisibility(View.GONE);
        }
        downhillsCountValue.setText(String.valueOf(statInfo.getDownhills()));
    }

    /*
     * LIFECYCLE
     */

    @Override
    public View onCreateView(LayoutInflater inflater,
                                ViewGroup container,
                                Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.stat_fragment, container, false);
    }

    /**
     * statInfo and adapter from onCreate must already be set. The fields are bound before
     * populateViews, which uses them.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        final ParallaxListView listView = view.findViewById(R.id.stat_list);
        // Both headers are inflated with the list as parent, for layout parameters, but are not
        // attached until they are added below.
        final LinearLayout headerLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.stat_day_layout, listView, false);
        final LinearLayout header2Layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.stat_list_header, listView, false);
        hiddenHeader = view.findViewById(R.id.hidden_header);

        ViewCompat.setElevation(headerLayout.findViewById(R.id.stat_info_table), getResources().getDimension(R.dimen.cards_elevation));
        ViewCompat.setElevation(hiddenHeader, getResources().getDimension(R.dimen.cards_elevation));
        ViewCompat.setElevation(header2Layout, getResources().getDimension(R.dimen.cards_elevation));

        // The parallaxed header goes first, so it sits at list position 0 and the scroll check
        // below keys on that.
        listView.addParallaxedHeaderView(headerLayout);
        listView.addHeaderView(header2Layout);

        // Wraps the lift adapter in an animated decorator, which needs the list view set before it
        // is used.
        final BaseAdapterDecorator listAdapter = new AnimatedGridAdapter(adapter);
        listAdapter.setAbsListView(listView);

        listView.setAdapter(listAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: firstVisibleItem 0 keeps the hidden header gone and header2 raised; 1
                // or more means the parallax header has scrolled off, so the hidden header shows
                // and header2 loses its elevation.
                hiddenHeader.setVisibility(firstVisibleItem >= 1 ? View.VISIBLE : View.GONE);
                ViewCompat.setElevation(header2Layout, firstVisibleItem >= 1 ? 0.0F : getResources().getDimension(R.dimen.cards_elevation));
            }
        });

        // Fields are looked up in headerLayout, not in the fragment view, because the summary
        // values live in the parallax header.
        dayOfWeekValue = headerLayout.findViewById(R.id.stat_day_of_the_week_value);
        firstDownhillValue = headerLayout.findViewById(R.id.stat_first_downhill_value);
        lastDownhillValue = headerLayout.findViewById(R.id.stat_last_downhill_value);
        skiingDaysValue = headerLayout.findViewById(R.id.stat_skiing_days_value);
        skiingTimeValue = headerLayout.findViewById(R.id.stat_skiing_time_value);
        downhillsCountValue = headerLayout.findViewById(R.id.stat_downhills_count_value);
        downhillsAvgValue = headerLayout.findViewById(R.id.stat_downhills_avg_value);
        betweenDownhillsValue = headerLayout.findViewById(R.id.stat_between_downhills_value);
        betweenDownhillsLayout = headerLayout.findViewById(R.id.stat_between_downhills_layout);

        // Must come after the bindings above, which populateViews and its overrides dereference.
        populateViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onViewCreated. It requires the arguments set by create, since only create
        // stores STAT_INFO.
        statInfo = new Gson().fromJson(getArguments().getString("STAT_INFO"), getStatInfoClass());
        // The adapter is built here so that onViewCreated can wrap it.
        adapter = new StatAdapter(getActivity(), statInfo.getLiftList());
    }
}
