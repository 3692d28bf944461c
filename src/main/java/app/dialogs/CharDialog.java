/*
 * Shows the details of one lift or trail. onCreate reads the tab name from "CHAR_TYPE" and parses
 * the "CHAR_ITEM" JSON into a LiftSchedule or a TrailSchedule, chosen by that tab. onCreateDialog
 * fills a full-width, titleless layout with the name, the top and bottom heights, their difference
 * and the length. For lifts the type row then shows an icon and a label; for trails it shows a
 * colored title and description through setTypeStyle. The view fields are bound in onCreateDialog,
 * so setTypeStyle works only after that.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.drawer.screens.ForecastFragment;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.LiftSchedule;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.Schedule;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.TrailSchedule;

public class CharDialog extends DialogFactory {
    /**
     * Bound by id in onCreateDialog; they stay null until it runs.
     */
    public TextView
            nameView,
            typeView,
            topHeightsView,
            bottomHeightsView,
            lengthView,
            demandView;
    public ImageView icon;

    public Schedule schedule;
    public ForecastFragment.ForecastTab charType;

    /**
     * Tints the name and the icon with the given color and writes "title description" into the
     * type row, coloring only the title. For title "Easy" and description "groomed", the span
     * covers characters 0 to 4 of "Easy groomed".
     */
    public final void setTypeStyle(int color, String typeTitle, String typeDesc) {
        nameView.setTextColor(color);
        // MULTIPLY blends the color with the icon's pixels, so white areas take on the color and
        // black areas stay black.
        icon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        String contentLine = typeTitle + " " + typeDesc;
        SpannableStringBuilder str = new SpannableStringBuilder(contentLine);
        String boldLine = typeTitle;
        str.setSpan(new ForegroundColorSpan(color), 0, boldLine.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        typeView.setText(str);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        charType = ForecastFragment.ForecastTab.valueOf(getArguments().getString("CHAR_TYPE"));
        // Any tab other than LIFT is parsed as TrailSchedule. The class chosen here is what makes
        // the casts to LiftSchedule or TrailSchedule in onCreateDialog valid.
        schedule = (Schedule) new Gson().fromJson(
                getArguments().getString("CHAR_ITEM"),
                (Type) (charType.equals(ForecastFragment.ForecastTab.LIFT)
                        ? LiftSchedule.class
                        : TrailSchedule.class));
    }

    /**
     * Zero counts as no data and shows a dash. Otherwise 1450, for example, becomes 1450 followed
     * by a space and the short metre string.
     */
    public final String formatHeight(int height) {
        return height == 0
                ? "—"
                : String.valueOf(height) + " " + getString(R.string.trail_char_metre_short);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This must precede setContentView, because window features cannot be requested after
        // content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.char_dialog_layout);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        icon = dialog.findViewById(R.id.char_icon);
        nameView = dialog.findViewById(R.id.char_name);
        typeView = dialog.findViewById(R.id.char_type);
        topHeightsView = dialog.findViewById(R.id.char_top_heights_value);
        bottomHeightsView = dialog.findViewById(R.id.char_bottom_heights_value);
        demandView = dialog.findViewById(R.id.char_heights_demand);
        lengthView = dialog.findViewById(R.id.char_heights_length);

        nameView.setText(schedule.getName());
        topHeightsView.setText(formatHeight(schedule.getTopHeight()));
        bottomHeightsView.setText(formatHeight(schedule.getBottomHeight()));
        // The vertical drop is top minus bottom, so top 1800 and bottom 1200 give 600. If both
        // heights are missing, the difference is 0 and formatHeight shows a dash.
        demandView.setText(formatHeight(schedule.getTopHeight() - schedule.getBottomHeight()));
        lengthView.setText(formatHeight(schedule.getLength()));

        // 0 - lift, 1 - trail
        switch (charType.ordinal()) {
            // A lift's icon and label come from its type's ordinal. An ordinal outside 0 to 3
            // matches no case and keeps the layout's defaults.
            case 0:
                // lift type order: rope tow, double, triple, quad chair
                switch (((LiftSchedule) schedule).getLiftType().ordinal()) {
                    case 0:
                        icon.setImageResource(R.drawable.lift_type_bugil_90dp);
                        typeView.setText(R.string.lift_rope_tow);
                        break;
                    case 1:
                        icon.setImageResource(R.drawable.lift_type_2_90dp);
                        typeView.setText(R.string.lift_double_chair);
                        break;
                    case 2:
                        icon.setImageResource(R.drawable.lift_type_3_90dp);
                        typeView.setText(R.string.lift_triple_chair);
                        break;
                    case 3:
                        icon.setImageResource(R.drawable.lift_type_4_90dp);
                        typeView.setText(R.string.lift_quad_chair);
                        break;
                }
                // This runs after the inner switch, so every lift icon gets the same trail_unknown
                // tint, whatever its type.
                icon.setColorFilter(getResources().getColor(R.color.trail_unknown), PorterDuff.Mode.MULTIPLY);
                break;
            case 1:
                TrailSchedule trailSchedule = (TrailSchedule) schedule;
                // getResources and getString need the fragment to be attached. When it is not
                // added, the type row keeps its layout defaults.
                if (this.isAdded()) {
                    // trail type order: easy, medium, hard, anything else is unknown
                    switch (trailSchedule.getTrailType().ordinal()) {
                        // The default branch is written first, but Java still matches cases 0 to 2
                        // before it, so only ordinals above 2 reach it.
                        default:
                            setTypeStyle(
                                    getResources().getColor(R.color.trail_unknown),
                                    getString(R.string.trail_type_unknown),
                                    getString(R.string.trail_type_unknown_desc)
                            );
                            break;
                        case 0:
                            setTypeStyle(
                                    getResources().getColor(R.color.trail_easy),
                                    getString(R.string.trail_type_easy),
                                    getString(R.string.trail_type_easy_desc)
                            );
                            break;
                        case 1:
                            setTypeStyle(
                                    getResources().getColor(R.color.trail_medium),
                                    getString(R.string.trail_type_medium),
                                    getString(R.string.trail_type_medium_desc)
                            );
                            break;
                        case 2:
                            setTypeStyle(
                                    getResources().getColor(R.color.trail_hard),
                                    getString(R.string.trail_type_hard),
                                    getString(R.string.trail_type_hard_desc)
                            );
                            break;
                    }
                }
                break;
        }
        return dialog;
    }
}
