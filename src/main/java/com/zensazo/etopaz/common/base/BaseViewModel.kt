package com.zensazo.etopaz.common.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * A view model that keeps its screen's state in one StateFlow, starting from getInitialState and
 * changed only through updateState.
 */
abstract class BaseViewModel<S>(protected val savedStateHandle: SavedStateHandle) : ViewModel() {

    abstract fun getInitialState(): S

    // Lazy, so subclass properties that read state while they are built find it ready.
    private val _state: MutableStateFlow<S> by lazy { MutableStateFlow(getInitialState()) }

    val state: StateFlow<S> get() = _state

    @JvmName("stateFlow")
    fun getState(): StateFlow<S> = state

    fun updateState(reducer: S.(S) -> S) = _state.update { it.reducer(it) }
}
