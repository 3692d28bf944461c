// Stand-in for androidx.activity.OnBackPressedDispatcher: the type of ComponentActivity's field mOnBackPressedDispatcher (declared in FragmentActivity here); hands the back press to the activity's own default.
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** No callbacks are registered here, so the activity's default runs. */
    public void onBackPressed() {
        fallback.run();
    }
}
