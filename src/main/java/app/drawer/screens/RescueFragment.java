/*
 * Shows the rescue layout with two tappable text views, each raised to the card elevation; tapping
 * one opens the phone dialer prefilled with the fixed number for that view.
 */
package app.drawer.screens;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.R;

public class RescueFragment extends TitledFragment implements View.OnClickListener {

    @Override
    public int getTitleRes() {
        return R.string.drawer_btn_rescue;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rescue_layout, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        final TextView emergencySphere = view.findViewById(R.id.call_emergency);
        final TextView medSphere = view.findViewById(R.id.call_med_center);

        // The fragment itself handles both clicks and tells them apart by view id in onClick.
        emergencySphere.setOnClickListener(this);
        medSphere.setOnClickListener(this);

        final float dimension = getResources()
                .getDimension(R.dimen.cards_elevation);
        ViewCompat.setElevation(emergencySphere, dimension);
        ViewCompat.setElevation(medSphere, dimension);
    }

    /**
     * Trims the number and builds a tel URI; ACTION_DIAL only opens the dialer with the number
     * filled in, leaving the call to the user.
     */
    public final void dialNumber(final String number) {
        final Uri phoneUri = Uri.parse("tel:" + number.trim());
        final Intent dial = new Intent(Intent.ACTION_DIAL);
        dial.setData(phoneUri);

        // Needs an attached activity, since getActivity supplies the package manager.
        PackageManager mgr = getActivity().getPackageManager();
        List<ResolveInfo> intentActivity = mgr.queryIntentActivities(dial, 0);
        // Starts the dialer only when some activity can handle the intent; with none, the tap does
        // nothing.
        if (intentActivity.size() > 0) {
            startActivity(dial, null);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.call_emergency:
                dialNumber("+15555550101");
                break;
            case R.id.call_med_center:
                dialNumber("+15555550102");
                break;
            default:
                break;
        }
    }
}
