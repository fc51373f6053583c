/*
 * Shows the incoming messages in a paged list with a themed divider, and lets the user open a
 * message in a bottom sheet or, through an item's more button, float a mark-as-read card near the
 * tap. onBind builds the adapter and its callbacks, sets up the pagination UI state and starts
 * loading. getMessages cancels any earlier collection before starting a new one, and
 * runWhenNetworkAvailable calls it again. markAsReadPopUpView is shared by showCardViewAtPosition,
 * which adds the card to the root, and by the touch listener and the card's click, which remove it
 * and set the field back to null.
 */
package com.zensazo.etopaz.presentation.main.menu.messages.inbox_sent

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.constant.ChatConstants
import com.zensazo.etopaz.common.enums.message.MessageType
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.util.utility.convertDpToPixel
import com.zensazo.etopaz.common.util.utility.recycler_view.ItemDivider
import com.zensazo.etopaz.data.remote.dto.menu.message.ChatDto
import com.zensazo.etopaz.databinding.FragmentMessagesBinding
import com.zensazo.etopaz.presentation.main.menu.messages.MessagesViewModel
import com.zensazo.etopaz.presentation.main.menu.messages.helper.configureNoDataUI
import com.zensazo.etopaz.presentation.main.menu.messages.helper.isTouchInsideView
import com.zensazo.etopaz.presentation.main.menu.messages.helper.showInboxMessageBottomSheet
import com.zensazo.etopaz.presentation.main.menu.messages.helper.showPopupForItem
import com.zensazo.etopaz.presentation.main.menu.messages.pagination.MessagePagingAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(BaseFragment::class)
class InboxSentMessagesFragment :
    Hilt_InboxSentMessagesFragment<FragmentMessagesBinding>() {

    private val viewModel: MessagesViewModel by viewModels()
    /**
     * Holds the one floating card on screen, or null when none is shown.
     */
    var markAsReadPopUpView: View? = null
    /**
     * Assigned in onBind, so it must be set before getMessages or the card's click handler use it.
     */
    lateinit var pagingAdapter: MessagePagingAdapter

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMessagesBinding
        get() = FragmentMessagesBinding::inflate

    override val onBind: FragmentMessagesBinding.() -> Unit
        get() = {
            root.layoutTransition.setAnimateParentHierarchy(false)

            pagingAdapter = MessagePagingAdapter(
                onMessageClicked = { chatDto ->
                    this@InboxSentMessagesFragment.showInboxMessageBottomSheet(chatDto)
                },
                onMoreClicked = { chatDto, clickedView ->
                    showPopupForItem(clickedView) { clickedX, clickedY ->
                        showCardViewAtPosition(clickedX, clickedY, chatDto)
                    }
                })
            recyclerViewMessages.adapter = pagingAdapter

            requireContext().apply {
                val divider = ItemDivider(
                    context = this,
                    dividerColor = getThemedColor(R.attr.colorNeutral50AndNeutral900)
                )
                recyclerViewMessages.addItemDecoration(divider)
            }

            configureUIStateForPagination(pagingAdapter)
            getMessages()
        }

    private var messagesJob: Job? = null

    private fun getMessages() {
        // Cancelling first keeps a single collector submitting to the adapter after repeated
        // calls. The viewLifecycleOwner scope also stops collection when the view is destroyed.
        messagesJob?.cancel()
        messagesJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when newer PagingData arrives.
            viewModel.getMessages(ChatConstants.Direction.INCOMING).collectLatest { pagingData ->
                pagingAdapter.submitData(pagingData)
            }
        }
    }

    override fun FragmentMessagesBinding.observeValues() {

        hideNewRequestButtonWhenNoInternet()

    }

    fun FragmentMessagesBinding.hideNewRequestButtonWhenNoInternet() {}

    override fun FragmentMessagesBinding.setListeners() {}

    override fun FragmentMessagesBinding.initViews() {
        // A touch outside the popup dismisses it
        recyclerViewMessages.setOnTouchListener { _, event ->
            var handled = false
            // Only ACTION_DOWN returns true and is consumed. Every other event returns false and
            // passes on to the list.
            if (event.action == MotionEvent.ACTION_DOWN) {
                markAsReadPopUpView?.let {
                    // Raw screen coordinates are compared with the card's bounds. A tap on the
                    // card itself leaves it in place.
                    if (!isTouchInsideView(event.rawX, event.rawY, it)) {
                        binding.root.removeView(markAsReadPopUpView)
                        markAsReadPopUpView = null
                    }
                }
                handled = true
            }
            handled
        }
        configureNoDataUI(MessageType.INBOX)
    }

    fun showCardViewAtPosition(clickedX: Float, clickedY: Float, chatDto: ChatDto) {

        // Removes any earlier card from whatever parent holds it, so a second more-click replaces
        // the card rather than stacking it.
        markAsReadPopUpView?.let { parentView ->
            (parentView.parent as? ViewGroup)?.removeView(parentView)
        }

        val view = LayoutInflater.from(context).inflate(R.layout.layout_mark_as_read, null)
        // measure(0, 0) passes UNSPECIFIED specs. The measured width and height are then the
        // card's natural size, available for the margin maths before any layout pass.
        view.measure(0, 0)
        markAsReadPopUpView = view
        val paramsInflatedNotification = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        markAsReadPopUpView?.setOnClickListener {
            // With a null id nothing is marked, but the card is still removed below. The adapter
            // reloads only inside the callback given to markMessageAsRead.
            chatDto.id?.toLong()?.let { id ->
                viewModel.markMessageAsRead(messageId = id) {
                    pagingAdapter.refresh()
                }
            }

            binding.root.removeView(markAsReadPopUpView)
            markAsReadPopUpView = null
        }

        // Places the card's right edge at the touch point. For example, a tap at x=100 with a
        // 300px-wide card gives -200, which is clamped to 0.
        paramsInflatedNotification.leftMargin =
            (clickedX - markAsReadPopUpView!!.measuredWidth)
                .toInt()
                .coerceAtLeast(0)

        // Lifts the popup so its bottom edge sits at the touch point, then 80dp higher. The zero
        // clamp runs after the 80dp is taken off.
        paramsInflatedNotification.topMargin =
            (clickedY - markAsReadPopUpView!!.measuredHeight - convertDpToPixel(80f, requireContext()))
                .toInt()
                .coerceAtLeast(0)

        // The margins computed above position the card within binding.root.
        binding.root.addView(markAsReadPopUpView, paramsInflatedNotification)
    }

    /**
     * Reloads the list when the network returns, replacing the earlier collection.
     */
    override fun FragmentMessagesBinding.runWhenNetworkAvailable() {
        getMessages()
    }

}
