// Stand-in for androidx.activity.OnBackPressedDispatcher (the type of FragmentActivity's field f_4).
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** onBackPressed: no callbacks are registered here, so the activity's default runs. */
    public void a() {
        fallback.run();
    }
}
