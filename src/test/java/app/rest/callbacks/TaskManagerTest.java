/*
 * Tests the shared TaskManager singleton by running RxJava Single calls through it and writing
 * each listener callback into events as "name:value". The held helper parks a call's emitter so
 * the test chooses when a call answers, and awaitSubscribed polls until that call is subscribed.
 * The cases covered are offline and unheard calls, tasks blocked by a running one, and results
 * that come back while no listener is attached. Because INSTANCE outlives a single test, each test
 * cancels its tasks at the end, the first one inside finally.
 */
package app.rest.callbacks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.rest.callbacks.TaskManager.TaskType;
import app.ski.remote.SkiPassCallback;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import ua.jalnedex.generalyuk.Altavio.AppTest;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.ApiError;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.ApiThrowable;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.SkiPassResponse;

/**
 * Runs with the Robolectric runner directly instead of extending AppTest; it only borrows
 * AppTest.settle.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {
    /**
     * The same instance serves all tests, so tasks left registered would leak into later tests;
     * hence the cancelTask calls.
     */
    private final TaskManager tasks = TaskManager.INSTANCE;
    /**
     * Events are kept in arrival order and asserted as whole sequences, so order matters as much
     * as content.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * onSuccess logs the pass count, onError the ApiError name such as NO_INTERNET, and onFinish
     * logs "started"; the expected sequences place that entry before the task's result.
     */
    private SkiPassCallback<SkiPassResponse> listener(String name) {
        return new SkiPassCallback<SkiPassResponse>() {
            public void onSuccess(SkiPassResponse result) { events.add(name + ":" + result.getSkiPasses().size()); }
            public void onError(ApiError error) { events.add(name + ":" + error); }
            public void onFinish() { events.add(name + ":started"); }
        };
    }

    /** A call that stays running until the test answers through the emitter; subscribing counts. */
    private static Single<SkiPassResponse> held(AtomicReference<SingleEmitter<SkiPassResponse>> emitter) {
        // The create callback only stores the emitter, so the reference turns non-null exactly
        // when the call is subscribed and the call never completes until the test emits.
        return Single.create(emitter::set);
    }

    private static SingleEmitter<SkiPassResponse> awaitSubscribed(AtomicReference<SingleEmitter<SkiPassResponse>> emitter) {
        // Up to 100 rounds of 50 ms, about 5 s; if the call never subscribes it returns null and
        // the caller fails on the emit.
        for (int i = 0; i < 100 && emitter.get() == null; i++) AppTest.settle(50);
        return emitter.get();
    }

    @Test
    public void offlineNotListenedAndAlreadyRunning() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the online network can be restored, first for the second call and again in
        // finally.
        NetworkInfo network = cm.getActiveNetworkInfo();
        AtomicInteger subscribed = new AtomicInteger();
        try {
            // Offline: NO_INTERNET, and the call is never subscribed.
            tasks.addListener(TaskType.SKIPASS, "offline", listener("off"));
            shadowOf(cm).setActiveNetworkInfo(null);
            // Executed while offline: the listener gets NO_INTERNET and the Single is never
            // subscribed.
            tasks.execute(TaskType.SKIPASS, "offline", Single.create(e -> subscribed.incrementAndGet()), context);
            // Restored before the next execute, so "unheard" is tried online and differs from the
            // offline case only in having no listener.
            shadowOf(cm).setActiveNetworkInfo(network);
            // Online with nobody listening: not started, nothing reported.
            tasks.execute(TaskType.SKIPASS, "unheard", Single.create(e -> subscribed.incrementAndGet()), context);
            AppTest.settle(300);
            assertEquals(0, subscribed.get());
            assertEquals(Arrays.asList("off:NO_INTERNET"), events);
            events.clear();

            // A running lift schedule blocks the trail schedule and itself until it answers.
            AtomicReference<SingleEmitter<SkiPassResponse>> lift = new AtomicReference<>();
            tasks.addListener(TaskType.LIFT_SCHEDULE, null, listener("lift"));
            tasks.addListener(TaskType.TRAIL_SCHEDULE, null, listener("trail"));
            // The lift call is held open; the trail call and a second lift call made while it runs
            // are both answered with ALREADY_RUNNING and never subscribed.
            tasks.execute(TaskType.LIFT_SCHEDULE, null, held(lift), context);
            tasks.execute(TaskType.TRAIL_SCHEDULE, null, Single.create(e -> subscribed.incrementAndGet()), context);
            tasks.execute(TaskType.LIFT_SCHEDULE, null, Single.create(e -> subscribed.incrementAndGet()), context);
            // Answering the held call with an empty response reports "lift:0".
            awaitSubscribed(lift).onSuccess(new SkiPassResponse());
            AppTest.settle(300);
            // Still 0: neither blocked call ran, even after the lift call answered.
            assertEquals(0, subscribed.get());
            // Once it answered, the trail schedule runs.
            tasks.execute(TaskType.TRAIL_SCHEDULE, null, Single.create(e -> e.tryOnError(new ApiThrowable(ApiError.EMPTY_CONTENT))), context);
            AppTest.settle(300);
            assertEquals(Arrays.asList("lift:started", "trail:ALREADY_RUNNING", "lift:ALREADY_RUNNING", "lift:0",
                    "trail:started", "trail:EMPTY_CONTENT"), events);
        } finally {
            // Done in finally so a failed assertion cannot leave the device offline or the three
            // tasks registered in the singleton.
            shadowOf(cm).setActiveNetworkInfo(network);
            tasks.cancelTask(TaskType.SKIPASS, "offline");
            tasks.cancelTask(TaskType.LIFT_SCHEDULE);
            tasks.cancelTask(TaskType.TRAIL_SCHEDULE);
        }
    }

    @Test
    public void resultWithNoListenerIsReplayedOnceToALateListener() {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<SingleEmitter<SkiPassResponse>> ok = new AtomicReference<>(), failing = new AtomicReference<>();
        tasks.addListener(TaskType.SKIPASS, "parked", listener("first"));
        // The same key "parked" under two task types is kept as two separate tasks.
        tasks.addListener(TaskType.WEBCAM, "parked", listener("first"));
        tasks.execute(TaskType.SKIPASS, "parked", held(ok), context);
        tasks.execute(TaskType.WEBCAM, "parked", held(failing), context);
        // The screen goes away while both run; a listener coming back meanwhile is told it runs.
        tasks.cancelTask(TaskType.SKIPASS, "parked");
        tasks.cancelTask(TaskType.WEBCAM, "parked");
        tasks.addListener(TaskType.SKIPASS, "parked", listener("back"));
        tasks.cancelTask(TaskType.SKIPASS, "parked");
        SkiPassResponse response = new SkiPassResponse();
        response.addSkiPass(new ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass());
        // Both calls finish while no listener is attached: SKIPASS with one pass, WEBCAM with
        // SKIPASS_NOT_FOUND.
        awaitSubscribed(ok).onSuccess(response);
        awaitSubscribed(failing).tryOnError(new ApiThrowable(ApiError.SKIPASS_NOT_FOUND));
        AppTest.settle(300);
        // Only start events: neither result reached "first" or "back", whose listeners were
        // cancelled.
        assertEquals(Arrays.asList("first:started", "first:started", "back:started"), events);
        events.clear();

        // The held result is replayed to "late" at once, during addListener, which is why events
        // is checked without a settle.
        tasks.addListener(TaskType.SKIPASS, "parked", listener("late"));
        tasks.addListener(TaskType.WEBCAM, "parked", listener("late"));
        tasks.addListener(TaskType.SKIPASS, "parked", listener("again"));
        tasks.addListener(TaskType.WEBCAM, "parked", listener("again"));
        // "again" gets nothing, so each stored result is dropped after its first replay.
        assertEquals(Arrays.asList("late:1", "late:SKIPASS_NOT_FOUND"), events);
        tasks.cancelTask(TaskType.SKIPASS, "parked");
        tasks.cancelTask(TaskType.WEBCAM, "parked");
    }
}
