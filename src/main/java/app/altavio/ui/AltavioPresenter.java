/*
 * Receives billing purchase updates, stores in app settings whether any pass was returned, then
 * has the activity refresh its ad fragment.
 */
package app.altavio.ui;

import c.a.a.a.h_2;

import billing.flow.BillingHost;

import app.settings.AppSettings;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.AltavioActivity;

public class AltavioPresenter implements BillingHost.PassListCallback {
	public final AltavioActivity activity;

	public AltavioPresenter(AltavioActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onPurchasesUpdated(final List<? extends h_2> skipassItems) {
		// Any non-empty list sets the ad-free flag; an empty list clears it.
		AppSettings.instance.setAdFreePurchased(!skipassItems.isEmpty());
		activity.updateAdFragment();
	}

	@Override
	public void onBillingReady() {

	}
}
