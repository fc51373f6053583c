/*
 * Keeps the state of the new-message screen. The chosen category is a plain field read and written
 * through the getter and setter. A loading flag and a payload-free success event are exposed
 * read-only as LiveData.
 */
package com.zensazo.etopaz.presentation.main.menu.messages.new_message

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensazo.etopaz.common.util.SingleLiveEvent
import com.zensazo.etopaz.domain.use_case.menu.message.SendMessageUseCase

@HiltViewModel
class NewMessageViewModel @Inject constructor(private val sendMessageUseCase: SendMessageUseCase) : ViewModel() {

    /**
     * Null until setSelectedCategory is called and not observable, so screens must read it on
     * demand. The setter takes a non-null String, so once set it cannot be cleared back to null.
     */
    private var _selectedCategory: String? = null

    fun getSelectedCategory() = _selectedCategory
    fun setSelectedCategory(category: String) {
        _selectedCategory = category
    }

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _successEvent = SingleLiveEvent<Nothing?>()
    val successEvent: LiveData<Nothing?> = _successEvent
}
