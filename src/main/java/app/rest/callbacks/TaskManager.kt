/*
 * Runs network calls under a string tag and routes each outcome to whichever callback is
 * registered for that tag, holding responses or errors until a callback is added. execute builds
 * the tag, refuses offline or duplicate runs, marks the call running and subscribes it on the io
 * scheduler with results observed on the main thread. deliverResponse and notifyError then clear
 * the running mark. addListener registers a callback and replays any running state, response or
 * error for its tag.
 */
package app.rest.callbacks

import android.content.Context

import app.util.AppUtils

import app.ski.remote.SkiPassCallback
import app.ski.remote.SkiResortClient

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.HashMap

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.ApiError
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.Response

object TaskManager {

    /**
     * A tag's presence here is what makes a later execute for it report ALREADY_RUNNING.
     */
    private val runningCalls = Collections.synchronizedMap(HashMap<String, Single<out Response>>())
    private val listeners = Collections.synchronizedMap(HashMap<String, SkiPassCallback<out Response>>())
    /**
     * Keeps a result only while no callback is registered for its tag; addListener removes and
     * delivers it.
     */
    private val responses = Collections.synchronizedMap(HashMap<String, Response>())
    private val errors = Collections.synchronizedMap(HashMap<String, ApiError>())
    val lock = SkiResortClient()

    enum class TaskType(val tag: String) {
        SKIPASS("SKIPASS_TASK"),
        LIFT_SCHEDULE("LIFT_SCHEDULE_TASK"),
        TRAIL_SCHEDULE("TRAIL_SCHEDULE_TASK"),
        WEBCAM("WEBCAM_TASK"),
        QUEUES_CONTROL("QUEUES_CONTROL_TASK");

        // SKIPASS with suffix 123 gives SKIPASS_TASK_123.
        fun getTag(suffix: String) = "${tag}_$suffix"
    }

    /**
     * Only drops the callback for the unsuffixed tag; a call still running then has its result
     * stored instead of delivered.
     */
    fun cancelTask(taskType: TaskType) {
        listeners.remove(taskType.tag)
    }

    fun cancelTask(
        taskType: TaskType,
        skiPassNumber: String
    ) {
        listeners.remove(taskType.getTag(skiPassNumber))
    }

    fun <T : Response> execute(
        taskType: TaskType,
        additionalTag: String?,
        call: Single<T>,
        context: Context
    ) {
        val tag = if (additionalTag == null) taskType.tag else taskType.getTag(additionalTag)

        if (!AppUtils.isNetworkConnected(context)) {
            notifyError(tag, ApiError.NO_INTERNET)
            return
        }

        // Lift and trail schedules are not loaded at the same time
        val isAlreadyRunning = runningCalls.containsKey(tag)
                || (TaskType.LIFT_SCHEDULE.tag == tag && runningCalls.containsKey(TaskType.TRAIL_SCHEDULE.tag))
                || (TaskType.TRAIL_SCHEDULE.tag == tag && runningCalls.containsKey(TaskType.LIFT_SCHEDULE.tag))

        // The lift and trail check compares only the unsuffixed tags, so suffixed schedule tags
        // are not kept apart.
        if (isAlreadyRunning) {
            notifyError(tag, ApiError.ALREADY_RUNNING)
            return
        }

        @Suppress("UNCHECKED_CAST")
        val listener = listeners[tag] as? SkiPassCallback<T>
        // The call is subscribed only when a callback is already registered for the tag.
        if (listener != null) {
            // Marked before subscribing, so a repeat execute during the call is refused.
            runningCalls[tag] = call
            listener.onFinish()
            // Schedulers.io() and mainThread() hand their schedulers to the installed hooks, if any
            val workScheduler = Schedulers.io()
            val scheduledCall = call.subscribeOn(workScheduler)
            val mainScheduler = AndroidSchedulers.mainThread() ?: throw NullPointerException("scheduler == null")
            scheduledCall.observeOn(mainScheduler)
                .subscribe({ response ->
                    deliverResponse(tag, response)
                }, { throwable ->
                    notifyError(tag, ApiError.fromError(throwable))
                })
        }
    }

    fun <T : Response> deliverResponse(
        tag: String,
        response: T
    ) {
        // Stored first and removed straight away when a callback exists, so it stays only for a
        // later addListener.
        responses[tag] = response
        @Suppress("UNCHECKED_CAST")
        val listener = listeners[tag] as? SkiPassCallback<T>
        if (listener != null) {
            listener.onSuccess(responses.remove(tag) as T)
        }
        runningCalls.remove(tag)
    }

    fun notifyError(
        tag: String,
        error: ApiError
    ) {
        // With no callback, the error waits in errors for addListener.
        if (listeners.containsKey(tag)) {
            listeners[tag]?.onError(error)
        } else {
            errors[tag] = error
        }
        runningCalls.remove(tag)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Response> addListener(
        taskType: TaskType,
        additionalTag: String?,
        listener: SkiPassCallback<T>
    ) {
        val tag = if (additionalTag == null) taskType.tag else taskType.getTag(additionalTag)

        // Replaces any earlier callback for the same tag.
        listeners[tag] = listener
        // Replays the running state, then any held response and error, each delivered once.
        if (runningCalls.containsKey(tag)) {
            listener.onFinish()
        }
        if (responses.containsKey(tag)) {
            listener.onSuccess(responses.remove(tag) as T)
        }
        if (errors.containsKey(tag)) {
            listener.onError(errors.remove(tag))
        }
    }
}
