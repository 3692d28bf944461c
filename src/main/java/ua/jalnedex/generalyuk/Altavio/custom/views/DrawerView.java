/*
 * Hosts the navigation drawer's inflated menu and reports clicks on its items to one listener as
 * DrawerButton values. The constructor reads a width cap from the NavigationView styled
 * attributes, inflates drawer_layout and registers itself as click listener on each view a
 * DrawerButton names; onClick maps a clicked view's id back to its enum value, and onMeasure
 * applies the cap to the width.
 */
package ua.jalnedex.generalyuk.Altavio.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import ua.jalnedex.generalyuk.Altavio.R;

public class DrawerView extends LinearLayout implements View.OnClickListener {
    public final int maxWidth;

    public OnDrawerButtonClickListener buttonClickListener;

    public DrawerView(final Context context) {
        this(context, null);
    }

    public DrawerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray attribs = context.obtainStyledAttributes(attrs, ua.jalnedex.generalyuk.Altavio.R.styleable.NavigationView, defStyle, R.style.Widget_Design_NavigationView);
        // Pixel size of the dimension at index 2 of the obtained attributes; 0 when it is not set.
        maxWidth = attribs.getDimensionPixelSize(2, 0);

        attribs.recycle();

        inflate(getContext(), R.layout.drawer_layout, this);
        setClickable(true);

        // Each DrawerButton id must exist in drawer_layout, or findViewById returns null and the
        // constructor throws.
        for(DrawerButton drawerButton: DrawerButton.values())
            findViewById(drawerButton.getButtonId()).setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // With no listener set, clicks are dropped.
        if(buttonClickListener==null) return;

        int viewId = v.getId();

        // Linear search over the enum: the first value whose id equals the clicked view's id is
        // reported, then the method returns.
        for(DrawerButton drawerButton: DrawerButton.values())
            if(drawerButton.getButtonId() == viewId) {
                buttonClickListener.onButtonClick(drawerButton);
                return;
            }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        final int widthMode = MeasureSpec.getMode(widthSpec);
        // UNSPECIFIED becomes exactly maxWidth, AT_MOST becomes exactly the smaller of the offered
        // size and maxWidth, and EXACTLY passes through. Example: AT_MOST 1080 with maxWidth 320
        // gives EXACTLY 320, while AT_MOST 280 gives EXACTLY 280.
        widthSpec = widthMode != MeasureSpec.UNSPECIFIED ? widthMode != MeasureSpec.AT_MOST ? widthSpec : MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthSpec), maxWidth), MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setAdFreeButtonDisabled(final boolean disabled) {
        // Uses GONE, so the SUPPORT_PROJECT item also stops taking space in the layout.
        findViewById(DrawerButton.SUPPORT_PROJECT.getButtonId()).setVisibility(disabled ? View.GONE : View.VISIBLE);
    }

    public void setOnDrawerButtonClickListener(final OnDrawerButtonClickListener onButtonClickListener) {
        buttonClickListener = onButtonClickListener;
    }

    /**
     * Ties each drawer item to its view id; the second argument is stored and returned unchanged
     * by canBeSelected.
     */
    public enum DrawerButton {
        SKIPASS_BALANCE(R.id.drawer_item_ski_pass, true),
        LIFT_TRAIL_SCHEDULE(R.id.drawer_item_schedule, true),
        SKI_MAP(R.id.drawer_item_map, false),
        GOOGLE_MAP(R.id.drawer_item_google_map, true),
        WEB_CAM(R.id.drawer_item_webcams, true),
        QUEUES_CONTROL(R.id.drawer_item_queues_control, true),
        RESCUE_SERVICE(R.id.drawer_item_rescue, true),
        SUPPORT_PROJECT(R.id.drawer_item_support_project, false),
        RATE_IT(R.id.drawer_item_rate_it, false),
        SETTINGS(R.id.drawer_item_settings, false),
        WEATHER(R.id.drawer_item_weather, true);

        public final int mButtonId;
        public final boolean mCanBeSelected;

        DrawerButton(final int buttonId, final boolean canBeSelected) {
            mButtonId = buttonId;
            mCanBeSelected = canBeSelected;
        }

        public boolean canBeSelected() {
            return mCanBeSelected;
        }

        public int getButtonId() {
            return mButtonId;
        }
    }

    public interface OnDrawerButtonClickListener {
        void onButtonClick(DrawerButton button);
    }
}
