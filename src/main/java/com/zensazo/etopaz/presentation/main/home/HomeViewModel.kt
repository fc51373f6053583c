/*
 * Backs the home screen: it joins the "general" watchers room and mirrors each last message into
 * HomeState, loads banners into LiveData, and fetches the user account with a loading flag. The
 * base class holds the state. updateState changes it, and the flows below expose single fields of
 * it. The watchers socket is connected in init and disconnected in onCleared, so its use is tied
 * to this view model's lifetime.
 */
package com.zensazo.etopaz.presentation.main.home

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.zensazo.etopaz.common.base.BaseViewModel
import com.zensazo.etopaz.common.util.network.SocketHandler
import com.zensazo.etopaz.common.util.network.WatchersLastMessageData
import com.zensazo.etopaz.common.util.network.WatchersSocketHandler
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MainMarket
import com.zensazo.etopaz.data.remote.dto.home.SportResponse
import com.zensazo.etopaz.domain.use_case.account.AccountDataUserUseCase
import com.zensazo.etopaz.domain.use_case.home.GetBannersUseCase
import com.zensazo.etopaz.domain.use_case.home.GetMatchDescriptionsUseCase
import com.zensazo.etopaz.domain.use_case.home.GetSportsUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

import kotlinx.serialization.Serializable

import timber.log.Timber

@HiltViewModel
class HomeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getBannersUseCase: GetBannersUseCase,
    private val getSportsUseCase: GetSportsUseCase,
    private val getMatchDescriptionsUseCase: GetMatchDescriptionsUseCase,
    private val accountDataUserCase: AccountDataUserUseCase,
    private val socketHandler: SocketHandler,
    private val watchersSocketHandler: WatchersSocketHandler
) : BaseViewModel<HomeViewModel.HomeState>(savedStateHandle) {

    /**
     * A rendezvous channel exposed through receiveAsFlow, so each account value goes to one
     * collector only and is not replayed to later collectors, which suits one-shot delivery.
     */
    private val _userAccount: Channel<UserAccountDto?> = Channel()
    val userAccount = _userAccount.receiveAsFlow()

    /**
     * distinctUntilChanged compares by equals, so state updates that touch only other fields, such
     * as isLoading, do not re-emit the same sport.
     */
    val selectedSport: Flow<SportResponse?> = state.map {
        it.selectedSport
    }.distinctUntilChanged()

    val selectedMainMarket: Flow<MainMarket?> = state.map {
        it.selectedMainMarket
    }.distinctUntilChanged()

    val isLiveSports: Flow<Boolean> = state.map {
        it.isLiveSports
    }.distinctUntilChanged()

    /**
     * Written only by getBanners.
     */
    private val _banners = MutableLiveData<List<Any>>()
    val banners: LiveData<List<Any>> = _banners


    private val _sportsData = MutableStateFlow<List<SportResponse>>(emptyList())
    val sportsData: StateFlow<List<SportResponse>> = _sportsData.asStateFlow()

    private val _matchDescriptionsData = MutableStateFlow<Any?>(null)
    val matchDescriptionsData: StateFlow<Any?> =
        _matchDescriptionsData.asStateFlow()

    private val _seasonsData = MutableStateFlow<Any?>(null)
    val seasonsData: StateFlow<Any?> = _seasonsData.asStateFlow()


    override fun getInitialState(): HomeState = HomeState()

    @Serializable
    data class HomeState(
        val isLoading: Boolean = false,
        val isLiveSports: Boolean = false,
        val selectedSport: SportResponse? = null,
        val lastMessageData: WatchersLastMessageData? = null,
        val selectedMainMarket: MainMarket? = null
    )

    /** The watchers room whose last message home shows. */
    val lastMessageRoomId = "general"

    /**
     * connect runs before observeLastMessageFlow, which sends the room id through the same handler
     * and starts collecting its last messages.
     */
    init {
        watchersSocketHandler.connect()
        observeLastMessageFlow()
    }

    /**
     * The method is public, and init already calls it. Each further call sends the room id again
     * and launches one more collector in viewModelScope.
     */
    fun observeLastMessageFlow() {
        watchersSocketHandler.emitRoomId(lastMessageRoomId)
        viewModelScope.launch {
            // collectLatest cancels an unfinished state update when a newer message arrives, so
            // the state keeps the most recent message.
            watchersSocketHandler.lastMessage.collectLatest { lastMessage ->
                updateState { it.copy(lastMessageData = lastMessage) }
            }
        }
    }

    /**
     * viewModelScope is cancelled when the view model is cleared, which stops the collector. This
     * disconnect releases the socket as well.
     */
    override fun onCleared() {
        super.onCleared()
        watchersSocketHandler.disconnect()
    }

    /**
     * A null response is stored as an empty list, so observers never receive null.
     */
    fun getBanners() {
        getBannersUseCase(
            viewModelScope,
            onSuccess = { response ->
                _banners.value = response ?: emptyList()
            }
        )
    }

    private fun getEvents() {
    }


    /**
     * isLoading is set true in onStart and false in onComplete. Errors are only logged, so the
     * account flow emits nothing for a failed request.
     */
    fun getUserData() {
        accountDataUserCase(
            coroutineScope = viewModelScope,
            params = Unit,
            onStart = {
                updateState { it.copy(isLoading = true) }
            },
            onSuccess = { account ->
                viewModelScope.launch {
                    // send suspends until a collector receives the value. It runs in its own
                    // coroutine, so the success callback returns without waiting for it.
                    _userAccount.send(account)
                }
            },
            onComplete = {
                updateState { it.copy(isLoading = false) }
            },
            onError = {
                Timber.e(it)
            }
        )
    }

}
