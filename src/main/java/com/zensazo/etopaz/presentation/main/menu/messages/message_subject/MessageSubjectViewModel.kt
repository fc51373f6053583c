/*
 * Keeps the state of the message-subject screen as LiveData: the loaded MessageDto, a loading
 * flag, a sending flag and a payload-free success event. Each value is written through a private
 * mutable backing field and exposed read-only, so only this ViewModel can change it. Hilt injects
 * the two message use cases.
 */
package com.zensazo.etopaz.presentation.main.menu.messages.message_subject

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensazo.etopaz.common.util.SingleLiveEvent
import com.zensazo.etopaz.data.remote.dto.menu.message.MessageDto
import com.zensazo.etopaz.domain.use_case.menu.message.GetMessageUseCase
import com.zensazo.etopaz.domain.use_case.menu.message.SendMessageUseCase

@HiltViewModel
class MessageSubjectViewModel @Inject constructor(
    private val getMessageUseCase: GetMessageUseCase,
    private val sendMessageUseCase: SendMessageUseCase
) : ViewModel() {

    private val _message = MutableLiveData<MessageDto>()
    val message: LiveData<MessageDto> = _message

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Kept separate from isLoading so the UI can show fetching and sending states independently.
     */
    private val _sendingMessage = MutableLiveData<Boolean>()
    val sendingMessage: LiveData<Boolean> = _sendingMessage

    /**
     * Typed Nothing? so the event carries no data and observers react only to its firing.
     */
    private val _successEvent = SingleLiveEvent<Nothing?>()
    val successEvent: LiveData<Nothing?> = _successEvent
}
