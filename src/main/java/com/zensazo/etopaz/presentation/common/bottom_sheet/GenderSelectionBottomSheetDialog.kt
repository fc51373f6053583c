/*
 * Shows a bottom sheet with a title and a list of text options, and puts a check icon on the
 * option that is currently selected. newInstance packs the title, the options and the selected
 * option into the fragment arguments, and stores the callback in genderSelectionListener. onBind
 * then reads those arguments back, hides the search field and hands the options to the adapter.
 * Tapping an option passes its text to the listener and closes the sheet.
 */
package com.zensazo.etopaz.presentation.common.bottom_sheet

import com.zensazo.etopaz.common.base.BaseBottomSheetDialogFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.databinding.FragmentSelectionBottomSheetBinding
import com.zensazo.etopaz.databinding.ListItemSelectionBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class GenderSelectionBottomSheetDialog : Hilt_GenderSelectionBottomSheetDialog<FragmentSelectionBottomSheetBinding>() {


    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelectionBottomSheetBinding
        get() = FragmentSelectionBottomSheetBinding::inflate

    /**
     * Each row is bound by this lambda, which reads selectedOption, so onBind must assign that
     * field before submitList runs, or the lateinit access throws.
     */
    private val adapter =
        RecyclerListAdapter<ListItemSelectionBinding, String>(ListItemSelectionBinding::inflate,
        { listItemSelectionBinding, option, _ ->

            val view = listItemSelectionBinding.root
            view.text = option
            // Only the currently selected option shows the check icon
            if (option != selectedOption) {
                // Drawables are cleared on purpose, because a recycled row that once showed the
                // check would otherwise keep it.
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                val checkIcon =
                    ContextCompat.getDrawable(view.context, R.drawable.ic_check)
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null)
            }
            // The listener is nullable, so a sheet created without newInstance still dismisses on
            // tap but reports nothing.
            view.setOnClickListener {
                genderSelectionListener?.onGenderSelected(option)
                dismiss()
            }
        })

    var genderSelectionListener: GenderSelectionListener? = null
    private lateinit var options: List<String>
    private lateinit var selectedOption: String

    /**
     * If the arguments are missing, options falls back to an empty list, so the sheet shows only
     * its title and an empty list.
     */
    override val onBind: (FragmentSelectionBottomSheetBinding) -> Unit
        get() = { binding ->

            options = arguments?.getStringArrayList(ARG_OPTIONS) ?: emptyList()
            selectedOption = arguments?.getString(ARG_SELECTED_OPTION) ?: ""
            binding.textViewTitle.text = arguments?.getString(ARG_TITLE)
            binding.editTextSearch.isGone = true
            binding.recyclerViewSelections.adapter = adapter
            adapter.submitList(options)
        }

    override fun FragmentSelectionBottomSheetBinding.setListeners() {
        binding.imageViewClose.setOnClickListener {
            dismiss()
        }
    }

    interface GenderSelectionListener {
        fun onGenderSelected(selectedGender: String)
    }


    companion object {

        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_SELECTED_OPTION = "ARG_SELECTED_OPTION"
        private const val ARG_OPTIONS = "ARG_OPTIONS"

        /**
         * Only the title and the two option values go into the Bundle, and the callback is held in
         * a plain field.
         */
        fun newInstance(
            title: String,
            optionList: List<String>,
            selectedOption: String,
            onGenderSelected: (selectedGender: String) -> Unit
        ): GenderSelectionBottomSheetDialog {
            val args = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_SELECTED_OPTION, selectedOption)
                // putStringArrayList needs an ArrayList, so any List is copied into one here.
                putStringArrayList(ARG_OPTIONS, ArrayList(optionList))
            }

            val fragment = GenderSelectionBottomSheetDialog().apply {
                // The lambda is wrapped in a GenderSelectionListener, so taps reach the caller
                // through the same field as any other listener.
                genderSelectionListener = object : GenderSelectionListener {
                    override fun onGenderSelected(selectedGender: String) {
                        onGenderSelected(selectedGender)
                    }
                }
                arguments = args
            }
            return fragment
        }
    }
}
