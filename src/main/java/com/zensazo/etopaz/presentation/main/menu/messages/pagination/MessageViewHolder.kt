/*
 * Binds one ChatDto to a message list row. It shows the subject, the latest message's date in
 * dd/MM/yyyy HH:mm:ss form and the category with its first letter capitalised, then styles the row
 * by read status. Row taps and the more icon pass the item to callbacks that from receives from
 * the adapter.
 */
package com.zensazo.etopaz.presentation.main.menu.messages.pagination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.message.MessageStatus
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.common.extension.makeFirstCharUpperCase
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.data.remote.dto.menu.message.ChatDto
import com.zensazo.etopaz.databinding.ListItemMessageBinding

class MessageViewHolder(
    private val binding: ListItemMessageBinding,
    private val onMessageClicked: (clickedMessage: ChatDto) -> Unit,
    private val onMoreClicked: (clickedMessage: ChatDto, view: View) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A null item changes nothing, so a recycled row keeps whatever it last displayed.
     */
    fun bind(item: ChatDto?) {
        item?.let { message ->
            binding.configureUIAccordingReadStatus(
                isRead = message.messageStatus == MessageStatus.READ.value
            )
            binding.textViewMessageTitle.text = message.subject
            // A missing latest message or date sets the text to null, which clears the recycled
            // field.
            binding.textViewMessageDate.text =
                message.latestMessage?.date?.let {
                    convertTimestampToFormattedDate(
                        it,
                        "dd/MM/yyyy HH:mm:ss"
                    )
                }
            binding.textViewMessage.text = message.category?.makeFirstCharUpperCase()
            // Listeners are set again on every bind, so they capture the current item and not the
            // one from an earlier use of this recycled view.
            binding.root.setOnClickListener {
                onMessageClicked(message)

            }
            binding.imageViewMore.setOnClickListener {
                onMoreClicked(message, it)
            }
        }
    }

    /**
     * Read rows get one background, a muted title colour and no more icon. Unread rows get another
     * background, a stronger title colour and a visible more icon. Each color attribute is
     * resolved against the current theme.
     */
    private fun ListItemMessageBinding.configureUIAccordingReadStatus(
        isRead: Boolean
    ) {
        root.setBackgroundColor(
            if (isRead) root.context.getThemedColor(
            R.attr.colorNeutral15AndNeutral965
        ) else root.context.getThemedColor(R.attr.colorNeutral40AndNeutral950))

        imageViewMore.isVisibleOrGone(!isRead)

        textViewMessageTitle.setTextColor(
            if (isRead) root.context.getThemedColor(R.attr.colorNeutral600AndNeutral400) else root.context.getThemedColor(
                R.attr.colorNeutral975AndNeutral1)
        )
    }

    companion object {
        fun from(
            parent: ViewGroup,
            onMessageClicked: (clickedMessage: ChatDto) -> Unit,
            onMoreClicked: (clickedMessage: ChatDto, view: View) -> Unit
        ): MessageViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                ListItemMessageBinding.inflate(layoutInflater, parent, false)
            return MessageViewHolder(binding, onMessageClicked, onMoreClicked)
        }
    }
}
