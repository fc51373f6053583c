package com.zensazo.etopaz.domain.use_case.main

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.MainRepository
import kotlinx.coroutines.CoroutineScope

class GetVersionUseCase(
    private val mainRepository: MainRepository
): BaseUseCase<String, List<MinVersionRes>>() {

    override suspend fun onExecute(params: String?, scope: CoroutineScope): List<MinVersionRes>? {
        // Null params skip the repository call, and a null response also yields null rather than
        // an empty list.
        params?.let {
            return mainRepository.getVersion(it)?.items
        }
        return null
    }
}
