/*
 * Gives the messages screens a paged message stream and a way to mark a message as read. Paging
 * goes straight to the repository, while marking as read goes through the use case; both are tied
 * to the view model's lifetime.
 */
package com.zensazo.etopaz.presentation.main.menu.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.zensazo.etopaz.common.constant.ChatConstants.Direction
import com.zensazo.etopaz.data.repository.MenuRepository
import com.zensazo.etopaz.domain.use_case.menu.message.GetMessageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MessagesViewModel @Inject constructor(
    private val menuRepository: MenuRepository,
    private val getMessageUseCase: GetMessageUseCase

) : ViewModel() {

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a screen that collects again, for example
     * after rotation, reuses them. Each call creates a separate cached flow.
     */
    fun getMessages(direction: Direction) =
         menuRepository.getMessages(direction).cachedIn(viewModelScope)

    fun markMessageAsRead(messageId: Long, onSuccess: () -> Unit) {
        // Only success is forwarded to the caller, because no failure callback is passed here.
        getMessageUseCase.invoke(viewModelScope, GetMessageUseCase.Params(messageId),
            onSuccess = {
                onSuccess()
            })
    }
}
