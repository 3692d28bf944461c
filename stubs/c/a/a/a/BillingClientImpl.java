// Stand-in for com.android.billingclient.api.BillingClientImpl (obfuscated package c.a.a.a): a billing service where nothing is paid.
package c.a.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class BillingClientImpl extends BillingClient {
    private static volatile List<h_2> testPurchases = Collections.emptyList();

    /** Test hook only, never called by the app: the purchases the store then reports as owned and as bought. */
    public static void setTestPurchases(List<h_2> purchases) {
        testPurchases = new ArrayList<>(purchases);
    }

    /** the application context */
    public final Context d;
    /** the connected billing service, null while not connected */
    public IInAppBillingService e;
    /** subscriptions supported */
    public boolean g;
    /** subscription updates supported */
    public boolean h;
    /** extra buy-intent parameters (billing API 6) supported */
    public boolean i_4;
    /** runs the SKU-details queries; made on the first query */
    public ExecutorService j;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ended;

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.d = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return e != null;
    }

    @Override
    public void startConnection(final BillingClientStateListener stateListener) {
        main.post(() -> {
            if (ended) {
                return;
            }
            e = new IInAppBillingService();
            g = h = i_4 = true;
            stateListener.onBillingSetupFinished(0);
        });
    }

    @Override
    public void endConnection() {
        ended = true;
        e = null;
        g = h = i_4 = false;
        main.removeCallbacksAndMessages(null);
        if (j != null) {
            j.shutdownNow();
            j = null;
        }
    }

    @Override
    public List<h_2> queryPurchases(String skuType) {
        return isReady() ? new ArrayList<>(testPurchases) : null;
    }

    /** Reports a failed purchase flow to the listener (code, no purchases) and returns the code. */
    public int a(int responseCode) {
        listener.onPurchasesUpdated(responseCode, null);
        return responseCode;
    }

    /** The extra parameters of a buy intent. */
    public Bundle a(BillingFlowParams params) {
        Bundle extras = new Bundle();
        if (params.c != null) {
            extras.putStringArrayList("skusToReplace", new ArrayList<>(Collections.singletonList(params.c)));
        }
        if (params.d != null) {
            extras.putString("accountId", params.d);
        }
        if (params.e) {
            extras.putBoolean("vr", true);
        }
        return extras;
    }

    /** Runs r on the main thread while still connected. */
    void post(Runnable r) {
        main.post(() -> {
            if (e != null) {
                r.run();
            }
        });
    }

    /**
     * Stands for the Play Store's in-app billing service (IInAppBillingService). Nothing can be paid here:
     * a buy request answers USER_CANCELED (1), unless a test has set a purchase of that SKU, which is then
     * reported as bought (code 0) on the main thread.
     */
    public final class IInAppBillingService {
        public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                String developerPayload, Bundle extras) throws RemoteException {
            return buy(sku);
        }

        public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String sku,
                String type, String developerPayload) throws RemoteException {
            return buy(sku);
        }

        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                String developerPayload) throws RemoteException {
            return buy(sku);
        }

        private Bundle buy(String sku) {
            final List<h_2> bought = new ArrayList<>();
            for (h_2 purchase : testPurchases) {
                if (sku.equals(purchase.c_4.optString("productId"))) {
                    bought.add(purchase);
                }
            }
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", bought.isEmpty() ? 1 : 0);
            if (!bought.isEmpty()) {
                post(() -> listener.onPurchasesUpdated(0, bought));
            }
            return answer;
        }
    }
}
