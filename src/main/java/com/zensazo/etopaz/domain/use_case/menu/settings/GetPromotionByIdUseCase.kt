/*
 * Looks up one promotion by its integer id through the menu repository and returns the unwrapped
 * item.
 */
package com.zensazo.etopaz.domain.use_case.menu.settings

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.menu.promotion.PromotionDto
import com.zensazo.etopaz.data.repository.MenuRepository
import kotlinx.coroutines.CoroutineScope

class GetPromotionByIdUseCase @Inject constructor(private val menuRepository: MenuRepository) : BaseUseCase<Int, PromotionDto?>() {
    /**
     * A null id returns null without calling the repository, and a null response or item also
     * yields null.
     */
    override suspend fun onExecute(params: Int?, scope: CoroutineScope): PromotionDto? =
        if(params == null) null else menuRepository.getPromotionById(params)?.item
}
