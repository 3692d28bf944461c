/*
 * Consumes an RxJava error for the network call named by tag. It logs a message and the throwable
 * to Crashlytics as a non-fatal, then hands an ApiError built from the throwable to TaskManager
 * under the same tag.
 */
package app.rest.callbacks;

import com.crashlytics.android.core.CrashlyticsCore;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.ApiError;
import com.crashlytics.android.Crashlytics;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public final String tag;

    public ErrorConsumer(String tag) {
        this.tag = tag;
    }

    private void logError(Throwable throwable) {
        String logMessage = "Network call error! Tag: " + tag;
        // Log the message, then the exception
        Crashlytics.checkInitialized();
        // The text message is logged unconditionally, unlike the exception below.
        Crashlytics.getInstance().core.log(logMessage);
        Crashlytics.checkInitialized();
        CrashlyticsCore core = Crashlytics.getInstance().core;
        // The exception is recorded only when Crashlytics is enabled and the Fabric check passes.
        if (!core.disabled && CrashlyticsCore.ensureFabricWithCalled("prior to logging exceptions.")) {
            core.controller.writeNonFatalException(Thread.currentThread(), throwable);
        }
    }

    @Override
    public void accept(Object o) {
        // Expects the emitted item to be a Throwable; any other type throws ClassCastException
        // here.
        Throwable throwable = (Throwable) o;
        logError(throwable);

        TaskManager.INSTANCE.notifyError(tag, ApiError.fromError(throwable));
    }
}
