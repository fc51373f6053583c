/*
 * Holds the free-bet lists for the screen, split into active and inactive, each with its own
 * loading flag, and starts a one-time bonus-status check when the ViewModel is created. getFreeBet
 * runs GetFreeBetUseCase in viewModelScope. Its onStart, onResponse and onComplete callbacks set
 * the loading flag to true, publish the list, then reset the flag, picking the active or inactive
 * LiveData pair by the isActive argument. The two pairs are updated independently, so both lists
 * can be requested and each view observes only its own list and flag.
 */
package com.zensazo.etopaz.presentation.main.menu.free_bet

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.menu.bonus_free_bet.BonusFreeBetDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto
import com.zensazo.etopaz.domain.use_case.menu.free_bet.GetFreeBetUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetBonusStatusesUseCase
import kotlinx.coroutines.launch

@HiltViewModel
class FreeBetViewModel @Inject constructor(
    private val getBonusStatusesUseCase: GetBonusStatusesUseCase,
    private val dataStoreManager: DataStoreManager,
    private val getFreeBetUseCase: GetFreeBetUseCase
) : ViewModel() {

    private val _activeFreeBets = MutableLiveData<List<BonusFreeBetDto>>()
    val activeFreeBets: LiveData<List<BonusFreeBetDto>> = _activeFreeBets

    private val _isLoadingActiveFreeBet = MutableLiveData<Boolean>()
    val isLoadingActiveFreeBet: LiveData<Boolean> = _isLoadingActiveFreeBet

    private val _inActiveFreeBets = MutableLiveData<List<BonusFreeBetDto>>()
    val inActiveFreeBets: LiveData<List<BonusFreeBetDto>> = _inActiveFreeBets

    private val _isLoadingInActiveFreeBet = MutableLiveData<Boolean>()
    val isLoadingInActiveFreeBet: LiveData<Boolean> = _isLoadingInActiveFreeBet

    private val _bonusStatuses = MutableLiveData<StaticListDto>()
    val bonusStatuses: LiveData<StaticListDto> = _bonusStatuses

    /**
     * isActive decides which LiveData pair is written. For example, getFreeBet(false) sets
     * _isLoadingInActiveFreeBet to true, posts the result to _inActiveFreeBets, then sets that
     * flag back to false, and the active pair stays unchanged.
     */
    fun getFreeBet(isActive: Boolean) {
        getFreeBetUseCase.invoke(
            scope = viewModelScope,
            params = GetFreeBetUseCase.Params(isActive = isActive),
            onStart = {
                if (isActive) {
                    _isLoadingActiveFreeBet.value = true
                } else {
                    _isLoadingInActiveFreeBet.value = true
                }
            },
            onResponse = {
                if (isActive) {
                    _activeFreeBets.value = it
                } else {
                    _inActiveFreeBets.value = it
                }
            },
            onComplete = {
                if (isActive) {
                    _isLoadingActiveFreeBet.value = false
                } else {
                    _isLoadingInActiveFreeBet.value = false
                }
            })
    }

    init {
        // Request bonus statuses only when none are stored locally
        viewModelScope.launch {
            val bonusStatuses = dataStoreManager.bonusStatuses()
            // isNullOrEmpty is true both when nothing is stored, where the safe call yields null,
            // and when a stored value has an empty item list. Either case triggers the remote
            // fetch.
            if (bonusStatuses?.items.isNullOrEmpty()) {
                getBonusStatusesUseCase(scope = viewModelScope)
            }
        }
    }

}
