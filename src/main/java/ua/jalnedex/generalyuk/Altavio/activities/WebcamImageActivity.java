/*
 * Shows one webcam image from a URL under its name, and a tap toggles immersive controls that then
 * hide by themselves. onCreate starts a Glide load whose listener hides the progress bar on both
 * success and failure. ImmersiveHelper does the showing and hiding, and its visibility listener
 * schedules hideControlsRunnable three seconds after each show. onPostCreate schedules the first
 * hide 100 ms after start.
 */
package ua.jalnedex.generalyuk.Altavio.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

import app.cache.key.AppRequestBuilder;
import app.cache.key.AppRequestManager;
import app.cache.key.TimestampKey;
import app.fullscreen2.ImmersiveHelper;

import ua.jalnedex.generalyuk.Altavio.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;

public class WebcamImageActivity extends AppCompatActivity {

    public final Handler handler = new Handler();
    public ImmersiveHelper immersiveHelper;

    /**
     * Reads immersiveHelper when it runs; the earliest post comes from onPostCreate, after
     * onCreate has set the helper.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            immersiveHelper.hide();
        }
    };

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.webcam_image_activity);
        ImageView webcamImageView = findViewById(R.id.webcam_image_main);
        TextView webcamNameView = findViewById(R.id.webcam_name_main);
        final ProgressBar progressBar = findViewById(R.id.webcam_progress_main);
        View rootLayout = findViewById(R.id.webcam_main_layout);

        final String webcamName = getIntent().getStringExtra("WEBCAM_NAME_EXTRA");
        final String webcamUrl = getIntent().getStringExtra("WEBCAM_URL_EXTRA");
        webcamNameView.setText(webcamName);

        // The signature is built from the current time in milliseconds, so each opening of the
        // activity gets a different signature for the same URL.
        RequestBuilder requestBuilder = ((AppRequestBuilder) ((AppRequestManager) Glide.getRetriever(this)
                .get(this)).asDrawable()
                .load(webcamUrl))
                .setPlaceholderResId(R.drawable.ic_error_placeholder)
                .setSignature(new TimestampKey(System.currentTimeMillis()));
        // The listener list is cleared first, so only the listener below reacts to this request.
        requestBuilder.requestListeners = null;
        requestBuilder.addListener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model,
                             Target target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false leaves Glide to do its normal handling, so the placeholder or
                // the image still reaches the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target,
                             DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        });
        requestBuilder.into(webcamImageView);

        // The helper works on the image view, and its listener is registered before the visibility
        // callback is set.
        immersiveHelper = ImmersiveHelper.create(this, webcamImageView, 6);
        immersiveHelper.registerListener();
        // Only shows are handled: each one cancels the pending hide and starts a new 3000 ms wait.
        immersiveHelper.visibilityListener = (show) -> {
            if (show) {
                handler.removeCallbacks(hideControlsRunnable);
                handler.postDelayed(hideControlsRunnable, 3000);
            }
        };
        // A tap anywhere on the root layout toggles the controls according to the helper's current
        // state.
        rootLayout.setOnClickListener((view) -> {
            ImmersiveHelper helper = immersiveHelper;
            if (helper.isVisible()) {
                helper.hide();
            } else {
                helper.show();
            }
        });
    }

    @Override
    public void onPostCreate(Bundle savedInstance) {
        super.onPostCreate(savedInstance);
        // Removing first keeps a single pending hide, which fires 100 ms after creation.
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, 100);
    }
}
