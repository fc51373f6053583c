/*
 * Fetches app version records from MainRepository for a version string, run through BaseUseCase so
 * callers get success and failure callbacks; the invoke overload below just renames the parameter
 * to version and forwards to the inherited invoke.
 */
package com.zensazo.etopaz.domain.use_case.main

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.api.main.AppVersionData
import com.zensazo.etopaz.data.repository.MainRepository
import kotlinx.coroutines.CoroutineScope

class GetVersionUseCase @Inject constructor(
    private val mainRepository: MainRepository
): BaseUseCase<String, List<AppVersionData>>() {

    override suspend fun onExecute(params: String?, scope: CoroutineScope): List<AppVersionData>? {
        // A null version skips the repository and yields null; a null response or missing items
        // also yield null, never an empty list.
        params?.let {
            return mainRepository.getVersion(it)?.items
        }
        return null
    }

    // The splash asks with the installed version under its own name.
    operator fun invoke(
        coroutineScope: CoroutineScope,
        version: String,
        onSuccess: suspend (List<AppVersionData>?) -> Unit = {},
        onFailure: (Throwable) -> Unit = {}
    ) = invoke(scope = coroutineScope, params = version, onSuccess = onSuccess, onFailure = onFailure)
}
