/*
 * Shows one image from Firebase Storage full screen, with the system bars hiding by themselves.
 * onCreate sets up the toolbar and starts a Remote Config fetch, and that fetch's completion
 * callback calls loadImage. loadImage reads the storage path from a remote setting, resolves it
 * against the app's storage bucket and hands the reference to Glide together with an
 * ImageZoomListener. The uiVisible flag is shared by the visibility listener, hideSystemUi,
 * showSystemUi and the saved instance state, and the handler re-hides the bars three seconds after
 * they appear.
 */
package ua.jalnedex.generalyuk.Altavio.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import com.google.android.gms.common.internal.Preconditions;

import com.bumptech.glide.RequestBuilder;
import com.google.firebase.remoteconfig.FetchSuccessContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FirebaseStorage;

import com.google.firebase.FirebaseApp;

import app.cache.key.AppRequestBuilder;
import app.cache.key.AppRequestManager;
import app.fullscreen.ImageZoomListener;
import app.settings.AppSettings;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

import ua.jalnedex.generalyuk.Altavio.R;
import com.bumptech.glide.Glide;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.internal.Util;

public class ImageZoomActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before the fetch starts, so loadImage, which runs only from the fetch
     * callback, finds the Glide target already set.
     */
    public ImageView imageView;
    public ProgressBar progressBar;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed hide runs on the UI thread.
     */
    public final Handler handler = new Handler();
    /**
     * True while the system bars are shown; it is saved and restored under
     * "SYSTEM_UI_VISIBILITY_KEY" so a recreated activity keeps the same state.
     */
    public boolean uiVisible;

    /**
     * One bound instance is kept so removeCallbacks can cancel the exact runnable that postDelayed
     * queued earlier.
     */
    public final Runnable hideUiRunnable = this::hideSystemUi;

    @Override
    @SuppressLint("CheckResult")
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.image_viewer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.toolbar_elevation));

        imageView = findViewById(R.id.image_view);
        progressBar = findViewById(R.id.progress);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Thirty minutes in seconds, 30 × 60 = 1800, is the value passed to fetch.
        long timeToExpire = TimeUnit.MINUTES.toSeconds(30L);
        // loadImage runs in this callback whether or not task.isSuccessful() is true, so the image is still
        // requested then; config.activateFetched() runs only when task.isSuccessful() is true.
        config.fetchHandler.fetch(timeToExpire).onSuccessTask(FetchSuccessContinuation.INSTANCE).addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                config.activateFetched();
            }
            loadImage();
        });

        // When the flag with value 4 is clear in the reported visibility, the bars count as shown.
        // Any pending hide is then replaced by a new one 3000 ms later, so the bars stay up three
        // seconds after each change; otherwise only uiVisible is cleared.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & 4) == 0) {
                uiVisible = true;
                handler.removeCallbacks(hideUiRunnable);
                handler.postDelayed(hideUiRunnable, 3000);
            } else {
                uiVisible = false;
            }
        });

        // On recreation the saved flag chooses between showing and hiding the bars, while a fresh
        // start always begins with them hidden.
        if (savedInstance != null) {
            uiVisible = savedInstance.getBoolean("SYSTEM_UI_VISIBILITY_KEY");
            if (uiVisible) {
                showSystemUi();
            } else {
                hideSystemUi();
            }
        } else {
            hideSystemUi();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back.
        outState.putBoolean("SYSTEM_UI_VISIBILITY_KEY", uiVisible);
    }

    /**
     * SYSTEM_UI_FLAG_IMMERSIVE is the non-sticky mode, so a swipe brings the bars back and fires
     * the visibility listener, which schedules the next hide.
     */
    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
        uiVisible = false;
    }

    /**
     * Keeps the layout flags so the content stays laid out at full size, but drops the hide flags
     * so both bars appear.
     */
    public void showSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        uiVisible = true;
    }

    public final void loadImage() {
        // The storage path is a remote setting whose key is the map_path string resource.
        String imagePath = AppSettings.instance.getRemoteString(
                getString(R.string.map_path));
        FirebaseApp app = FirebaseApp.getInstance();
        // If there is no default FirebaseApp, checkArgument throws IllegalArgumentException
        // carrying the first message.
        Preconditions.checkArgument(app != null, "You must call FirebaseApp.initialize() first.");
        Preconditions.checkArgument(app != null, "Null is not a valid value for the FirebaseApp.");
        String bucket = app.getOptions().storageBucket;
        FirebaseStorage storage;
        if (bucket == null) {
            storage = FirebaseStorage.getInstanceImpl(app, null);
        } else {
            try {
                storage = FirebaseStorage.getInstanceImpl(app, Util.normalize("gs://" + app.getOptions().storageBucket));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }
        // The reference points at imagePath inside the chosen bucket, and Glide loads its bytes.
        StorageReference fileReference = storage.getReference(imagePath);

        // The casts rely on the retriever returning the app's own request manager and builder
        // types.
        RequestBuilder builder = (AppRequestBuilder) ((AppRequestManager) Glide.getRetriever(this)
                .get(this))
                .asDrawable()
                .load(fileReference);

        ImageZoomListener listener = new ImageZoomListener(this);
        // The listener list is cleared first, so the ImageZoomListener is the only listener on
        // this request.
        builder.requestListeners = null;
        builder.addListener(listener);
        // Starts the load, and the result is drawn into imageView.
        builder.into(imageView);
    }
}
