/*
 * Feeds the promotion screens with a paged promotion list from the repository and a single
 * promotion, loaded by id, held in observable state.
 */
package com.zensazo.etopaz.presentation.main.menu.promotions

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zensazo.etopaz.common.base.BaseViewModel
import com.zensazo.etopaz.data.remote.dto.menu.promotion.PromotionDto
import com.zensazo.etopaz.data.repository.MenuRepository
import com.zensazo.etopaz.domain.use_case.menu.settings.GetPromotionByIdUseCase
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class PromotionViewModel @Inject constructor(
    private val menuRepository: MenuRepository,
    private val getPromotionByIdUseCase: GetPromotionByIdUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<PromotionViewModel.PromotionState>(savedStateHandle) {

    /**
     * cachedIn keeps loaded pages in viewModelScope so re-collecting after a configuration change
     * reuses them, but each call starts a new flow from the repository.
     */
    fun getPromotions(): Flow<PagingData<PromotionDto>> {
        return menuRepository.getPromotions().cachedIn(viewModelScope)
    }

    fun getPromotionById(promotionId: Int) {
        // Only an onSuccess handler is passed; the loaded promotion replaces promotionData through
        // copy, leaving isLoading as it was.
        getPromotionByIdUseCase.invoke(
            coroutineScope = viewModelScope,
            params = promotionId,
            onSuccess = { promotionData ->
                updateState {
                    it.copy(
                        promotionData = promotionData
                    )
                }
            }
        )
    }

    data class PromotionState(
        val isLoading: Boolean = false,
        val promotionData: PromotionDto? = null
    )

    /**
     * The state starts as not loading with no promotion.
     */
    override fun getInitialState(): PromotionState {
        return PromotionState()
    }
}
