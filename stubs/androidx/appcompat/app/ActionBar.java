// Stand-in for androidx.appcompat.app.ActionBar: wraps the framework's android.app.ActionBar.
package androidx.appcompat.app;

/**
 * Forwards home-as-up, hide and show to the framework action bar it wraps.
 */
public class ActionBar {
    private final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void hide() {
        actionBar.hide();
    }

    public void show() {
        actionBar.show();
    }
}
