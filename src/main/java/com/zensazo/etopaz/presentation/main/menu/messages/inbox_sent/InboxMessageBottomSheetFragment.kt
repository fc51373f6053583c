/*
 * Shows one inbox message in a bottom sheet, reading title, date and body from the fragment
 * arguments ARG_TITLE, ARG_DATE and ARG_MESSAGE. onInflate hands the generated binding's inflate
 * function to the base class. initViews fills the three text views from the arguments, and
 * setListeners makes the close icon dismiss the sheet.
 */
package com.zensazo.etopaz.presentation.main.menu.messages.inbox_sent

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensazo.etopaz.common.base.BaseBottomSheetDialogFragment
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.databinding.FragmentInboxMessageBottomSheetBinding

class InboxMessageBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentInboxMessageBottomSheetBinding>() {

    /**
     * Left empty, since all view setup happens in initViews and setListeners.
     */
    override val onBind: FragmentInboxMessageBottomSheetBinding.() -> Unit
        get() = {}
    override val onInflate: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentInboxMessageBottomSheetBinding
        get() = FragmentInboxMessageBottomSheetBinding::inflate

    override fun FragmentInboxMessageBottomSheetBinding.initViews() {
        // A missing argument or missing arguments bundle leaves the title blank.
        textViewTitle.text = arguments?.getString("ARG_TITLE")
        // The containsKey check matters because Bundle.getLong returns 0 for an absent key, which
        // would otherwise be formatted as a real date.
        textViewDate.text = arguments?.takeIf { it.containsKey("ARG_DATE") }?.let {
            // A missing ARG_DATE leaves the date empty. It is formatted with the same pattern
            // as the list rows.
            convertTimestampToFormattedDate(it.getLong("ARG_DATE"), "dd/MM/yyyy HH:mm:ss")
        }
        textViewMessage.text = arguments?.getString("ARG_MESSAGE")

    }

    override fun FragmentInboxMessageBottomSheetBinding.setListeners() {
        imageViewClose.setOnClickListener { dismiss() }
    }

    companion object
}
