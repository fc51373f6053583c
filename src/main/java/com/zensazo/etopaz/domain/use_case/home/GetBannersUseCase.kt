/*
 * Fetches home banners and, before returning them, resolves each banner's params into an action so
 * that in-app link targets are stored on the banner itself.
 */
package com.zensazo.etopaz.domain.use_case.home

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.feed.banner.BannerResponse
import com.zensazo.etopaz.data.repository.HomeRepository
import com.zensazo.etopaz.presentation.main.home.banner.BannerActionData
import com.zensazo.etopaz.presentation.main.home.banner.parseToAction
import kotlinx.coroutines.CoroutineScope

class GetBannersUseCase(private val homeRepository: HomeRepository) : BaseUseCase<Void?, List<BannerResponse>?>() {
    override suspend fun onExecute(params: Void?, scope: CoroutineScope): List<BannerResponse>? {
        // Banners that link to an in-app page get that page stored on them
        return homeRepository.getBanners()?.onEach { bannerDto ->
            val bannerAction = bannerDto.params.parseToAction()
            if (bannerAction is BannerActionData.InternalLink) bannerDto.internalPage = bannerAction.page
        }
    }
}
