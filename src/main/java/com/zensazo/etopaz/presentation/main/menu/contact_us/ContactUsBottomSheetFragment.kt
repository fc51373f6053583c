/*
 * Shows a contact bottom sheet with two options, live chat and phone, drawn as buttons in a
 * RecyclerView. Each option is a ButtonState whose lambda runs on click, so the list in initViews
 * holds both the look and the behavior. The base class inflates through onInflate, and the sheet
 * is forced fully open each time its dialog is shown.
 */
package com.zensazo.etopaz.presentation.main.menu.contact_us

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.MainNavGraphDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseBottomSheetDialogFragment
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.databinding.FragmentContactUsBottomSheetBinding
import com.zensazo.etopaz.databinding.ListItemButtonBinding
import com.zensazo.etopaz.presentation.common.utility.ButtonState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ContactUsBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentContactUsBottomSheetBinding>() {

    /**
     * Created on first use, so the same adapter instance is attached and then fed in initViews.
     */
    private val adapter by lazy {
        RecyclerListAdapter<ListItemButtonBinding, ButtonState>(
            onInflate = ListItemButtonBinding::inflate,
            onBind = { binding, buttonState, _ ->
                binding.button.apply {
                    // A button keeps its default icon when the state has no icon resource.
                    buttonState.icon?.let { iconRes ->
                        setIconResource(iconRes)
                    }
                    text = buttonState.text
                    setOnClickListener {
                        buttonState.onClick()
                    }
                }
            }
        )
    }


    override fun FragmentContactUsBottomSheetBinding.initViews() {
        recyclerViewOptions.adapter = adapter
        // Live chat pops this sheet first, so the chat screen does not open on top of it. The
        // phone option uses ACTION_DIAL, which opens the dialer with the number filled in but does
        // not place the call. The same string resource serves as both the button label and the
        // number in the tel: URI.
        adapter.submitList(
            listOf(
                ButtonState(
                    icon = R.drawable.ic_chat,
                    text = getString(R.string.text_live_chat),
                    onClick = {
                        findNavController().popBackStack()
                        findNavController().navigate(MainNavGraphDirections.actionGlobalLiveChatFragment())
                    }
                ),
                ButtonState(
                    icon = R.drawable.ic_phone,
                    text = getString(R.string.text_926),
                    onClick = {
                        val callIntent = Intent(Intent.ACTION_DIAL)
                        callIntent.data =
                            Uri.parse("tel:${getString(R.string.text_926)}")
                        startActivity(callIntent)
                    }
                )
            )
        )
    }


    override fun FragmentContactUsBottomSheetBinding.setListeners() {
        // Closing only pops this destination; it sends no result back.
        buttonClose.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContactUsBottomSheetBinding = FragmentContactUsBottomSheetBinding::inflate

    /**
     * Left empty because all view setup happens in initViews and setListeners.
     */
    override val onBind: (FragmentContactUsBottomSheetBinding.() -> Unit) = {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set after super.onViewCreated, and it only runs once the dialog is
        // shown.
        dialog?.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Opens the sheet at full height instead of its collapsed peek height.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
