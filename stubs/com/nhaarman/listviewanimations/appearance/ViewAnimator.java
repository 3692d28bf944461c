// Stand-in for com.nhaarman.listviewanimations.appearance.ViewAnimator: fades each row in the first time it is shown.
package com.nhaarman.listviewanimations.appearance;

import android.view.View;

public class ViewAnimator {
    private int mAnimationDelayMillis = 100;
    private int mAnimationDurationMillis = 300;
    private int mLastAnimatedPosition = -1;

    public void setAnimationDelayMillis(int delayMillis) {
        mAnimationDelayMillis = delayMillis;
    }

    public void setAnimationDurationMillis(int durationMillis) {
        mAnimationDurationMillis = durationMillis;
    }

    void animateViewIfNecessary(int position, View view) {
        if (position <= mLastAnimatedPosition) return;
        mLastAnimatedPosition = position;
        view.setAlpha(0f);
        // Each row waits the same delay here; the library staggers rows shown together.
        view.animate().alpha(1f).setStartDelay(mAnimationDelayMillis).setDuration(mAnimationDurationMillis);
    }
}
