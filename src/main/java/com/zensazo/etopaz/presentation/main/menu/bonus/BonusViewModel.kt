/*
 * Supplies bonus lists to the bonus screens, with separate list and loading-flag LiveData for
 * active and inactive bonuses. When created, it fetches bonus statuses only if the DataStore copy
 * has none. getBonus uses isActive to choose one pair: it raises that pair's flag on start,
 * publishes the list on result and lowers the flag in the finally block.
 */
package com.zensazo.etopaz.presentation.main.menu.bonus

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet.BonusFreeBetDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto
import com.zensazo.etopaz.domain.use_case.menu.bonus.GetBonusUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetBonusStatusesUseCase
import kotlinx.coroutines.launch

@HiltViewModel
class BonusViewModel @Inject constructor(
    private val getBonusStatusesUseCase: GetBonusStatusesUseCase,
    private val dataStoreManager: DataStoreManager,
    private val getBonusUseCase: GetBonusUseCase
) : ViewModel() {

    init {
        viewModelScope.launch {
            val bonusStatuses: StaticListDto? = dataStoreManager.bonusStatuses()
            // isNullOrEmpty is true both for a missing stored object and for an empty item list,
            // so either one starts a fetch.
            if (bonusStatuses?.items.isNullOrEmpty()) {
                getBonusStatusesUseCase(viewModelScope)
            }
        }
    }

    private val _activeBonuses = MutableLiveData<List<BonusFreeBetDto>>()
    val activeBonuses: LiveData<List<BonusFreeBetDto>> = _activeBonuses

    private val _isLoadingActiveBonus = MutableLiveData<Boolean>()
    val isLoadingActiveBonus: LiveData<Boolean> = _isLoadingActiveBonus

    private val _inActiveBonuses = MutableLiveData<List<BonusFreeBetDto>>()
    val inActiveBonuses: LiveData<List<BonusFreeBetDto>> = _inActiveBonuses

    private val _isLoadingInActiveBonus = MutableLiveData<Boolean>()
    val isLoadingInActiveBonus: LiveData<Boolean> = _isLoadingInActiveBonus

    /**
     * Example: getBonus(false) changes only _inActiveBonuses and _isLoadingInActiveBonus, and the
     * active pair stays as it was. Because of this, both lists can load at the same time.
     */
    fun getBonus(isActive: Boolean) {
        getBonusUseCase(
            scope = viewModelScope,
            params = GetBonusUseCase.Params(isActive),
            onStart = {
                if (isActive) {
                    _isLoadingActiveBonus.value = true
                } else {
                    _isLoadingInActiveBonus.value = true
                }
            },
            onResult = { result ->
              if (isActive) {
                  _activeBonuses.value = result
              } else {
                  _inActiveBonuses.value = result
              }
            },
            finallyBlock = {
                if (isActive) {
                    // Clears the same flag that onStart set for this isActive value.
                    _isLoadingActiveBonus.value = false
                } else {
                    _isLoadingInActiveBonus.value = false
                }
            }

        )
    }
}
