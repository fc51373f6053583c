package com.zensazo.etopaz.domain.use_case.search

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.repository.SearchRepository
import kotlinx.coroutines.CoroutineScope

class FeaturedLinksUseCase @Inject constructor(
    private val repository: SearchRepository
) : BaseUseCase<Void, Any?>() {

    /**
     * The repository result is returned as Any?, so callers must cast it themselves.
     */
    override suspend fun onExecute(params: Void?, scope: CoroutineScope): Any? =
        repository.getFeaturedLinks()
}
