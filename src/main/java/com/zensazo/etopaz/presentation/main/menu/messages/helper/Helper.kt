/*
 * UI helpers for the message screens. They open a bottom sheet with a chat's subject, date and
 * latest body, fill the empty-state views for each message type, and read view coordinates for
 * touch checks and popup placement.
 */
package com.zensazo.etopaz.presentation.main.menu.messages.helper

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.message.MessageType
import com.zensazo.etopaz.data.remote.dto.menu.message.ChatDto
import com.zensazo.etopaz.databinding.FragmentMessagesBinding
import com.zensazo.etopaz.presentation.main.menu.messages.inbox_sent.InboxMessageBottomSheetFragment
import com.zensazo.etopaz.presentation.main.menu.messages.inbox_sent.InboxSentMessagesFragment

fun InboxSentMessagesFragment.showInboxMessageBottomSheet(chatDto: ChatDto) {
    val bottomSheetFragment = InboxMessageBottomSheetFragment()
    // The bottom sheet gets its data only through these keys. ARG_DATE is left out entirely when
    // the date is null, and ARG_MESSAGE holds null when there is no latest message.
    val bundle = Bundle().apply {
        putString("ARG_TITLE", chatDto.subject)
        chatDto.date?.let { putLong("ARG_DATE", it.toLong()) }
        putString("ARG_MESSAGE", chatDto.latestMessage?.body)
    }
    bottomSheetFragment.arguments = bundle
    bottomSheetFragment.show(
        requireActivity().supportFragmentManager,
        "InboxMessageBottomSheetFragment"
    )
}

fun FragmentMessagesBinding.configureNoDataTitleDescriptionImage(
    @StringRes title: Int,
    @StringRes description: Int,
    @DrawableRes image: Int,
) {
    // The strings are resolved through the root view's context, so the binding must already be
    // inflated.
    textViewNoDataTitle.text = root.context.getString(title)
    textViewNoDataTitleDescription.text = root.context.getString(description)
    imageViewNoData.setImageResource(image)
}

fun FragmentMessagesBinding.configureNoDataUI(messageType: MessageType) {
    // Each type sets the title, description and image together, so the empty state never mixes
    // values from two types.
    when (messageType) {
        MessageType.INBOX -> configureNoDataTitleDescriptionImage(
            R.string.text_no_notifications,
            R.string.text_no_notification_description,
            R.drawable.ic_inbox
        )

        MessageType.REQUEST -> configureNoDataTitleDescriptionImage(
            R.string.text_no_request,
            R.string.text_no_request_description,
            R.drawable.ic_message_question
        )
    }
}

fun isTouchInsideView(x: Float, y: Float, view: View): Boolean {
    val viewLocation = IntArray(2)
    // The bounds are in screen coordinates, so x and y must be screen coordinates too, not
    // coordinates local to the view.
    view.getLocationOnScreen(viewLocation)

    val left = viewLocation[0]
    val top = viewLocation[1]
    val right = left + view.width
    val bottom = top + view.height

    // The comparisons are strict, so a touch exactly on an edge counts as outside. For a view with
    // left 100 and width 50, x=100 and x=150 give false, and x=120 gives true.
    return x > left && x < right && y > top && y < bottom
}

fun showPopupForItem(
    view: View,
    showPopup: (Float, Float) -> Unit,
) {
    val location = IntArray(2)
    // Unlike isTouchInsideView, this uses window coordinates. The callback receives the view's
    // top-left corner.
    view.getLocationInWindow(location)
    val x = location[0].toFloat()
    val y = location[1].toFloat()
    showPopup(x, y)
}
