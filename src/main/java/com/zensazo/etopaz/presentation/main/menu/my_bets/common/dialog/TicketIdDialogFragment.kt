/*
 * Shows a ticket number in a dialog. Tapping the number or the copy button copies it to the
 * clipboard, runs the caller's callback and closes the dialog. newInstance packs the id and the
 * callback into the arguments bundle, and initViews reads them back under the same key. After the
 * dialog is recreated from saved state, the callback is the empty one the parceler creates, so
 * copying still works but the caller gets no notice.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.common.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zensazo.etopaz.common.base.BaseDialogFragment
import com.zensazo.etopaz.common.extension.copyToClipboard
import com.zensazo.etopaz.databinding.FragmentTicketIdBinding

class TicketIdDialogFragment : BaseDialogFragment<FragmentTicketIdBinding>() {
    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTicketIdBinding
        get() = FragmentTicketIdBinding::inflate

    override val dialogView: View
        get() = binding.root

    override fun FragmentTicketIdBinding.initViews() {
        // Without this argument, no ticket button gets a handler and only the close icon from
        // setListeners works.
        arguments?.getParcelable<TicketIdDialogData>("KEY_TICKET_DATA")?.apply {
            buttonTicketId.text = ticketId.toString()
            listOf(
                buttonTicketId,
                buttonCopy
            ).forEach { button ->
                button.setOnClickListener {
                    // The copy comes before the callback and dismiss, so the caller's callback
                    // runs with the id already on the clipboard.
                    requireContext().copyToClipboard(ticketId.toString())
                    onTicketIdCopied()
                    dismiss()
                }
            }
        }
    }

    override fun FragmentTicketIdBinding.setListeners() {
        imageViewClose.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance(ticketId: Long, onTicketIdCopied: () -> Unit): TicketIdDialogFragment {
            return TicketIdDialogFragment().apply {
                arguments = bundleOf(
                    "KEY_TICKET_DATA" to TicketIdDialogData(ticketId, onTicketIdCopied)
                )
            }
        }
    }
}
