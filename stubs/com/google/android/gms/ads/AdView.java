// Stand-in for com.google.android.gms.ads.AdView: a plain view of the banner's size that loads, pauses and resumes no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    /** Banner size in dp from the layout's adSize; width -1 fills the parent (SMART_BANNER). */
    private int widthDp = 320, heightDp = 50;
    public AdRequest request;
    public boolean paused, destroyed;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("adSize".equals(attrs.getAttributeName(i))) setSize(attrs.getAttributeValue(i));
        }
    }

    private void setSize(String size) {
        float screenDp = getResources().getConfiguration().screenHeightDp;
        switch (size) {
            case "LARGE_BANNER": widthDp = 320; heightDp = 100; break;
            case "MEDIUM_RECTANGLE": widthDp = 300; heightDp = 250; break;
            case "FULL_BANNER": widthDp = 468; heightDp = 60; break;
            case "LEADERBOARD": widthDp = 728; heightDp = 90; break;
            case "SMART_BANNER": widthDp = -1; heightDp = screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90; break;
            // An unknown size name falls back to the 320x50 banner here, where the Mobile Ads SDK
            // rejects it as invalid.
            default: widthDp = 320; heightDp = 50;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = widthDp < 0 ? MeasureSpec.getSize(widthMeasureSpec) : Math.round(widthDp * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(Math.round(heightDp * density), heightMeasureSpec));
    }

    public void destroy() {
        destroyed = true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** No ad network answers, so the banner stays blank. */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }
}
