/*
 * Keeps the menu screen's state as an immutable MenuState, which each use-case callback replaces
 * through updateState with a copied value. Construction starts loading every betting rule into
 * bettingRules, while getBettingRuleText fetches one rule's content by key when called. Both loads
 * set isLoading when they start and clear it in their done block, so the two requests share the
 * one flag. Settings clicks are exposed both as a flow over a channel and as LiveData.
 */
package com.zensazo.etopaz.presentation.main.menu

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.zensazo.etopaz.common.base.BaseViewModel
import com.zensazo.etopaz.common.util.SingleLiveEvent
import com.zensazo.etopaz.data.remote.dto.menu.bet_rule.BettingRuleResponse
import com.zensazo.etopaz.data.remote.dto.menu.bet_rule.GetAllBettingRuleUseCase
import com.zensazo.etopaz.data.remote.dto.menu.bet_rule.GetBettingRuleUseCase

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class MenuViewModel @Inject constructor(
    private val getBettingRuleUseCase: GetBettingRuleUseCase,
    private val getAllBettingRulesUseCase: GetAllBettingRuleUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<MenuViewModel.MenuState>(savedStateHandle) {

    /**
     * The buffer lets sends go through without suspending while no one collects, and receiveAsFlow
     * hands each element to just one collector.
     */
    private val _onSettingsClicked = Channel<Any>(Channel.BUFFERED)
    val onSettingsClicked = _onSettingsClicked.receiveAsFlow()


    private val _onSettingsClicked2 = SingleLiveEvent<Any>()
    val onSettingsClicked2: LiveData<Any> = _onSettingsClicked2


    init {
        getAllBettingRules()
    }

    /**
     * The defaults give the empty, not-loading state that getInitialState returns.
     */
    data class MenuState(
        val isLoading: Boolean = false,
        val content: String? = null,
        val bettingRules: List<BettingRuleResponse>?=null
    )


    fun getBettingRuleText(key: String) {
        getBettingRuleUseCase(
            viewModelScope,
            params = key,
            onStart = { updateState { copy(isLoading = true) } },
            onNext = { rule ->
                updateState { copy(content = rule?.content) }
            },
            doneBlock = {
                updateState { copy(isLoading = false) }
            }
        )
    }


    fun getAllBettingRules() {
        getAllBettingRulesUseCase(
            viewModelScope,
            onStart = { updateState { copy(isLoading = true) } },
            onNext = { rules ->
                updateState { copy(bettingRules = rules) }
            },
            doneBlock = {
                updateState { copy(isLoading = false) }
            }
        )
    }

    override fun getInitialState(): MenuState {
        return MenuState()
    }
}
