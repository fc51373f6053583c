/*
 * Runs a subclass's suspend task in a coroutine and hands its outcome to caller callbacks. invoke
 * runs the start callbacks on the calling thread, launches onExecute on executionContext, then
 * switches to resultContext for the success, failure or cancellation callbacks and finally the
 * completion callbacks. Failures are logged with Timber and may show their message in a snackbar
 * through SnackbarHandler. Subclasses supply onExecute and may override the two contexts.
 */
package com.zensazo.etopaz.common.base

import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarHandler
import com.zensazo.etopaz.presentation.common.compose.snackbar.SnackbarDuration
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class BaseUseCase<P, R> {

    /**
     * params is null when the caller passes none; scope is the scope invoke launched in, not the
     * launched coroutine's own scope.
     */
    abstract suspend fun onExecute(params: P?, scope: CoroutineScope): R?

    open val executionContext: CoroutineContext = Dispatchers.IO

    /**
     * Every callback after the launch runs here; immediate skips a redispatch when the code is
     * already on the main thread.
     */
    open val resultContext: CoroutineContext = Dispatchers.Main.immediate

    // Callers name the same callbacks in several ways; each group of names below is one role, and
    // every callback given for a role runs.
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(
        scope: CoroutineScope? = null,
        params: P? = null,
        onStart: () -> Unit = {},
        onSuccess: suspend (R) -> Unit = {},
        onFailure: (Throwable) -> Unit = {},
        onCancelled: () -> Unit = {},
        onFinished: suspend () -> Unit = {},
        shouldShowSnackbarInFailure: (Throwable) -> Boolean = { true },
        coroutineScope: CoroutineScope? = null,
        onLoading: (() -> Unit)? = null,
        preExecute: (() -> Unit)? = null,
        doOnStart: (() -> Unit)? = null,
        onResponse: (suspend (R) -> Unit)? = null,
        onResult: (suspend (R) -> Unit)? = null,
        successBlock: (suspend (R) -> Unit)? = null,
        onNext: (suspend (R) -> Unit)? = null,
        doOnSuccess: (suspend (R) -> Unit)? = null,
        onError: ((Throwable) -> Any?)? = null,
        doOnError: ((Throwable) -> Unit)? = null,
        onHandledException: ((Throwable) -> Unit)? = null,
        onFinish: (suspend () -> Unit)? = null,
        onComplete: (suspend () -> Unit)? = null,
        onCompleted: (suspend () -> Unit)? = null,
        onCompletion: (suspend () -> Unit)? = null,
        onLoadingFinished: (suspend () -> Unit)? = null,
        postExecute: (suspend () -> Unit)? = null,
        doOnComplete: (suspend () -> Unit)? = null,
        doneBlock: (suspend () -> Unit)? = null,
        finallyBlock: (suspend () -> Unit)? = null,
        onContinue: (suspend () -> Unit)? = null,
        shouldHandleError: ((Throwable) -> Boolean)? = null,
        onErrorHandled: ((Throwable) -> Boolean)? = null,
        callback: (suspend (R) -> Unit)? = null
    ) {
        // scope wins over coroutineScope; with neither, this throws IllegalStateException before
        // any callback runs.
        val launchScope = scope ?: coroutineScope ?: error("No scope given for $this")

        // These run before the launch, so loading state is set before the task starts.
        onStart()
        listOfNotNull(onLoading, preExecute, doOnStart).forEach { it() }

        launchScope.launch(executionContext) {

            try {

                val result = onExecute(params, launchScope) as R

                // A success callback that throws is caught by the Exception branch below, so it
                // also triggers the failure callbacks.
                withContext(resultContext) {
                    onSuccess(result)
                    listOfNotNull(onResponse, onResult, successBlock, onNext, doOnSuccess, callback).forEach { it(result) }
                }

            } catch (e: CancellationException) {

                // The job is already cancelled here; without NonCancellable, withContext would
                // throw at once and onCancelled would never run.
                withContext(resultContext + NonCancellable) {
                    onCancelled()
                }
                // Rethrown so the coroutine ends as cancelled rather than completing normally.
                throw e

            } catch (e: Exception) {

                Timber.e("Task ${this@BaseUseCase} failed, exception $e and message = ${e.message}")
                Timber.e(e)

                withContext(resultContext) {
                    onFailure(e)
                    doOnError?.invoke(e)
                    onHandledException?.invoke(e)
                    // An onError that answers false keeps the snackbar away, as the predicates do.
                    val handled = onError?.invoke(e)

                    // A null predicate counts as a pass, so the snackbar shows unless one check
                    // answers false. An onError returning Unit also passes.
                    if (shouldShowSnackbarInFailure(e) && handled != false &&
                        shouldHandleError?.invoke(e) != false && onErrorHandled?.invoke(e) != false
                    ) {
                        // With a null message nothing is shown. "HTTP 500: Server down" shows "
                        // Server down", with the leading space kept; a message without a colon
                        // shows in full.
                        e.message?.let {
                            SnackbarHandler.showSnackbar(
                                SnackbarData(
                                    message = it.substringAfterLast(":"),
                                    duration = SnackbarDuration.LONG.duration
                                )
                            )
                        }

                    }
                }

            } finally {

                // Left cancellable: once the scope is cancelled the completion callbacks are
                // skipped, as some start follow-up work (the match descriptions' onComplete loads
                // the events) that a cleared screen must not run.
                withContext(resultContext) {
                    // Reached after the success and failure paths alike.
                    onFinished()
                    listOfNotNull(
                        onFinish, onComplete, onCompleted, onCompletion, onLoadingFinished,
                        postExecute, doOnComplete, doneBlock, finallyBlock, onContinue
                    ).forEach { it() }
                }

            }

        }

    }

}
