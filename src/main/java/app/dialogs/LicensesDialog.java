/*
 * Shows a list of library entries that share one click listener. The listener maps a view's id to
 * a URL string resource and opens it with an ACTION_VIEW intent. onCreateDialog sets the content
 * layout and attaches that listener to the six entries.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ua.jalnedex.generalyuk.Altavio.R;

public class LicensesDialog extends DialogFactory {
    public final View.OnClickListener linkClickListener = (View view) -> {
        String libUrl;

        switch (view.getId()) {
            case R.id.rx_java2:
                libUrl = getString(R.string.rx_java_url);
                break;
            case R.id.picasso:
                libUrl = getString(R.string.picasso_url);
                break;
            case R.id.nineoldandroids:
                libUrl = getString(R.string.nineoldandroids_url);
                break;
            case R.id.photoview:
                libUrl = getString(R.string.photoview_url);
                break;
            case R.id.parallaxscroll:
                libUrl = getString(R.string.parallaxscroll_url);
                break;
            case R.id.listviewanimations:
                libUrl = getString(R.string.listviewanimations_url);
                break;
            default:
                libUrl = "";
        }

        // Hands the URL to whichever installed app can view it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(libUrl));
        // The null options bundle starts the activity without extra launch options.
        startActivity(intent, null);
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(R.string.used_library);
        dialog.setContentView(R.layout.licenses_layout);

        // Each id wired here also needs a case in linkClickListener, and its view must exist in
        // licenses_layout, or findViewById returns null.
        dialog.findViewById(R.id.rx_java2).setOnClickListener(linkClickListener);
        dialog.findViewById(R.id.photoview).setOnClickListener(linkClickListener);
        dialog.findViewById(R.id.listviewanimations).setOnClickListener(linkClickListener);
        dialog.findViewById(R.id.picasso).setOnClickListener(linkClickListener);
        dialog.findViewById(R.id.nineoldandroids).setOnClickListener(linkClickListener);
        dialog.findViewById(R.id.parallaxscroll).setOnClickListener(linkClickListener);
        return dialog;
    }

}
