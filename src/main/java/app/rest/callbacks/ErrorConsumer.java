package app.rest.callbacks;

import c.c.a.e.b0;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.ApiError;

/**
 * Reports failures to TaskManager under the tag. An ApiThrowable supplies its own error, and
 * anything else becomes UNKNOWN_ERROR.
 */
public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final String tag;

    public ErrorConsumer(String tag) {
        this.tag = tag;
    }

    private void logError(Throwable throwable) {
        // The tagged message is logged before the throwable, and the throwable is logged only when
        // the check below passes.
        String logMessage = "Network call error! Tag: " + tag;
        // Log the message, then the exception
        c.c.a.a_2.k();
        c.c.a.a_2.l().h.a(logMessage);
        c.c.a.a_2.k();
        b0 core = c.c.a.a_2.l().h;
        if (!core.r && b0.b("prior to logging exceptions.")) {
            core.m.a(Thread.currentThread(), throwable);
        }
    }

    @Override
    public void accept(Object o) {
        // A value that is not a Throwable throws here, before anything is logged or reported.
        Throwable throwable = (Throwable) o;
        logError(throwable);

        TaskManager.INSTANCE.notifyError(tag, ApiError.fromError(throwable));
    }
}
