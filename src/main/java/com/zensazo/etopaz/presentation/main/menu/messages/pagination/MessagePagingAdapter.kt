/*
 * Feeds paged ChatDto items into a RecyclerView, using MessageDiffUtil to compare old and new
 * pages. It passes the row-click and more-icon callbacks to each MessageViewHolder it creates.
 */
package com.zensazo.etopaz.presentation.main.menu.messages.pagination

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.zensazo.etopaz.data.remote.dto.menu.message.ChatDto

class MessagePagingAdapter(
    private val onMessageClicked: (clickedMessage: ChatDto) -> Unit,
    private val onMoreClicked: (clickedMessage: ChatDto, view: View) -> Unit
) : PagingDataAdapter<ChatDto, MessageViewHolder>(MessageDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder.from(parent, onMessageClicked, onMoreClicked)

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // getItem can return null for a placeholder, and bind then leaves the row unchanged.
        holder.bind(getItem(position))
    }
}
