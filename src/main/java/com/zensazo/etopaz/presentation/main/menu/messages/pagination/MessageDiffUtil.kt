package com.zensazo.etopaz.presentation.main.menu.messages.pagination

import androidx.recyclerview.widget.DiffUtil
import com.zensazo.etopaz.data.remote.dto.menu.message.ChatDto

/**
 * Diffs message threads: same item by id, same contents by data-class equality.
 */
class MessageDiffUtil : DiffUtil.ItemCallback<ChatDto>() {
    override fun areItemsTheSame(oldItem: ChatDto, newItem: ChatDto): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ChatDto, newItem: ChatDto): Boolean =
        oldItem == newItem
}
