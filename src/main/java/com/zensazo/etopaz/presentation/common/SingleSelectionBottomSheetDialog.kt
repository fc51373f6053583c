/*
 * Shows a searchable list of strings in a bottom sheet, marks the current choice with a check
 * icon, and reports a tapped row to a listener before closing. newInstance packs the title, the
 * options and the current choice into fragment arguments, and wraps the caller's lambda as the
 * listener. onBind reads those arguments back into options and selectedOption and hands the full
 * list to the adapter. The search field's watcher refilters options into the same adapter, and
 * onCreateDialog stretches the sheet to the window height once it is shown.
 */
package com.zensazo.etopaz.presentation.common

import com.zensazo.etopaz.common.base.BaseBottomSheetDialogFragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.databinding.FragmentSelectionBottomSheetBinding
import com.zensazo.etopaz.databinding.ListItemSelectionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class SingleSelectionBottomSheetDialog :
    Hilt_SingleSelectionBottomSheetDialog<FragmentSelectionBottomSheetBinding>() {

    /**
     * Held only on the instance, not in the arguments; a row tap calls it only when it is
     * non-null.
     */
    var singleSelectionListener: SingleSelectionListener? = null
    /**
     * Both are filled in onBind from the arguments, and the row binder and search watcher read
     * them, so they must be set before either runs.
     */
    private lateinit var options: List<String>
    private lateinit var selectedOption: String

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_OPTIONS = "ARG_OPTIONS"
        private const val ARG_SELECTED_OPTION = "ARG_SELECTED_OPTION"

        fun newInstance(
            title: String,
            optionList: List<String>,
            selectedOption: String,
            onOptionSelected: (String) -> Unit
        ): SingleSelectionBottomSheetDialog {


            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_SELECTED_OPTION, selectedOption)
            // Copied into an ArrayList because a Bundle stores string lists only as ArrayList.
            args.putStringArrayList(ARG_OPTIONS, ArrayList(optionList))


            val fragment =
                SingleSelectionBottomSheetDialog().apply {
                    singleSelectionListener = object : SingleSelectionListener {
                        override fun onItemSelected(selectedItem: String) {
                            onOptionSelected(selectedItem)
                        }
                    }
                    arguments = args
                }

            return fragment
        }
    }

    interface SingleSelectionListener {
        fun onItemSelected(item: String)
    }

    /**
     * Each row shows its option as text. Only the row equal to selectedOption gets the check
     * drawable at its end; every other row has its drawables cleared, because recycled rows may
     * still carry the icon from an earlier option.
     */
    private val adapter = RecyclerListAdapter<ListItemSelectionBinding, String>(
        ListItemSelectionBinding::inflate,
        { binding, option, _ ->
            with(binding.root) {
                text = option
                if (option != selectedOption)
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                else {
                    val drawableEnd = ContextCompat.getDrawable(context, R.drawable.ic_check)
                    setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null)
                }
                setOnClickListener {
                    // The listener is notified before the sheet is dismissed, so the caller
                    // receives the choice first.
                    singleSelectionListener?.onItemSelected(option)
                    dismiss()
                }
            }
        }
    )

    override fun FragmentSelectionBottomSheetBinding.setListeners() {
        editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Filtering always starts from the full options list, not the list on screen, so
                // deleting characters widens the results again. With Apple, Grape and Banana,
                // typing ap shows Apple and Grape, and clearing the field shows all three.
                adapter.submitList(
                    when {
                        s.isNullOrEmpty() -> options
                        else -> options.filter { it.contains(s.toString(), ignoreCase = true) }
                    }
                )
            }
        })
        imageViewClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * If an argument is absent, options falls back to an empty list and selectedOption to an empty
     * string, so neither lateinit field is left unset.
     */
    override val onBind: FragmentSelectionBottomSheetBinding.() -> Unit
        get() = {
            options = arguments?.getStringArrayList(ARG_OPTIONS) ?: emptyList()
            selectedOption = arguments?.getString(ARG_SELECTED_OPTION) ?: ""
            textViewTitle.text = arguments?.getString(ARG_TITLE)
            recyclerViewSelections.adapter = adapter
            adapter.submitList(options)
        }

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelectionBottomSheetBinding
        get() = FragmentSelectionBottomSheetBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Sizing runs in the show listener, when the sheet view exists. A dim amount of 0 leaves
        // the content behind the sheet undimmed.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val sheetDialog = dialogInterface as BottomSheetDialog
            setupFullHeight(sheetDialog)
            bottomSheetDialog.window?.setDimAmount(0f)
        }
        return bottomSheetDialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            // Both the sheet height and the peek height equal the screen height in pixels, for
            // example 2400. The collapsed state set below therefore already shows the sheet at
            // full height.
            val windowHeight = resources.displayMetrics.heightPixels
            if (layoutParams != null) {
                layoutParams.height = windowHeight
            }
            behavior.peekHeight = windowHeight
            behavior.isDraggable = true
            behavior.isHideable = true
            behavior.skipCollapsed = true
            // This ratio only applies if the sheet enters the half-expanded state; nothing here
            // requests that state.
            behavior.halfExpandedRatio = 0.3f
            bottomSheet.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

}
