package com.zensazo.etopaz.common.base

import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarHandler
import com.zensazo.etopaz.presentation.common.compose.snackbar.SnackbarDuration
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class BaseUseCase {

    abstract suspend fun onExecute(params: Any?, scope: CoroutineScope): Any?

    open val executionContext: CoroutineContext = Dispatchers.IO

    open val resultContext: CoroutineContext = Dispatchers.Main.immediate

    operator fun invoke(
        scope: CoroutineScope,
        params: Any? = null,
        onStart: () -> Unit = {},
        onSuccess: suspend (Any?) -> Unit = {},
        onFailure: (Throwable) -> Unit = {},
        onCancelled: () -> Unit = {},
        onFinished: suspend () -> Unit = {},
        shouldShowSnackbarInFailure: (Throwable) -> Boolean = { true }
    ) {

        // Runs on the caller's thread before launching.
        onStart()

        scope.launch(executionContext) {

            try {

                val result = onExecute(params, scope)

                withContext(resultContext) {
                    onSuccess(result)
                }

            } catch (e: CancellationException) {

                withContext(resultContext) {
                    onCancelled()
                }
                // Rethrown so the coroutine still ends as cancelled.
                throw e

            } catch (e: Exception) {

                Timber.e("Task ${this@BaseUseCase} failed, exception $e and message = ${e.message}")
                Timber.e(e)

                withContext(resultContext) {
                    onFailure(e)

                    if (shouldShowSnackbarInFailure(e)) {
                        // A null message shows no snackbar. Only the text after the last colon is
                        // kept, so "HTTP 500: Not found" shows " Not found"; without a colon the
                        // whole message shows.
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

                withContext(resultContext) {
                    onFinished()
                }

            }

        }

    }

}
