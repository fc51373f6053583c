/*
 * Fetches the featured links from the search repository and returns the body unchanged, null
 * included.
 */
package com.zensazo.etopaz.domain.use_case.search

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.search.FeaturedLinkBody
import com.zensazo.etopaz.data.repository.SearchRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Takes no parameters, so the Void argument passed to onExecute is ignored.
 */
class FeaturedLinksUseCase @Inject constructor(
    private val repository: SearchRepository
) : BaseUseCase<Void, FeaturedLinkBody?>() {

    /**
     * The repository result is returned as the featured links body.
     */
    override suspend fun onExecute(params: Void?, scope: CoroutineScope): FeaturedLinkBody? =
        repository.getFeaturedLinks()
}
