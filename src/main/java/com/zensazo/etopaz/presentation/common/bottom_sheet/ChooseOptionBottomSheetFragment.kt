/*
 * Shows a bottom sheet of option buttons: the first and last options get fixed buttons, and the
 * options in between go into a recycler list. The options and the highlighted index come from the
 * bundle written by newInstance. The fragment falls back to the navigation arguments when that
 * list is empty or there are no arguments. Clicking any button passes the fragment to that
 * option's onClick.
 */
package com.zensazo.etopaz.presentation.common.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseBottomSheetDialogFragment
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.databinding.FragmentChooseOptionBottomSheetBinding
import com.zensazo.etopaz.databinding.ListItemChooseOptionButtonBinding
import com.zensazo.etopaz.presentation.common.utility.BottomSheetButtonState

class ChooseOptionBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentChooseOptionBottomSheetBinding>() {

    /**
     * navArgs parses lazily, so fromBundle runs only when one of the fallbacks below reads this.
     */
    private val args by navArgs<ChooseOptionBottomSheetFragmentArgs>()

    private val options by lazy {
        // Empty when there are no arguments or the key is absent, in which case initViews takes
        // the list from the navigation args instead.
        arguments?.getParcelableArrayList<BottomSheetButtonState>("options") ?: emptyList()
    }

    private val selectedOptionIndex by lazy {
        // Bundle.getInt returns 0 for a missing key, so the -1000 sentinel appears only when
        // arguments is null.
        arguments?.getInt("selectedOptionIndex") ?: -1000
    }

    private val adapter by lazy {
        // Renders only the middle options, and applies the same highlight rule to each row as the
        // fixed buttons use.
        RecyclerListAdapter<ListItemChooseOptionButtonBinding, BottomSheetButtonState>(
            onInflate = ListItemChooseOptionButtonBinding::inflate,
            onBind = { binding, item, position ->
                binding.button.apply {
                    text = item.text
                    setOnClickListener { item.onClick.invoke(this@ChooseOptionBottomSheetFragment) }
                    val selectedItem = if (selectedOptionIndex != -1000) selectedOptionIndex else args.selectedOptionIndex
                    // Adapter items start after the first option, so shift the position by one
                    if (selectedItem == position + 1) {
                        makeSelected(this)
                    }
                }
            }
        )
    }

    override fun FragmentChooseOptionBottomSheetBinding.initViews() {
        binding.recyclerView.adapter = adapter
        // Example: with five options the adapter gets indices 1 to 3, and row position 0 shows
        // option 1.
        val items = options.ifEmpty { args.options.toList() }
        val selectedItem = if (selectedOptionIndex != -1000) selectedOptionIndex else args.selectedOptionIndex
        adapter.submitList(items.drop(1).dropLast(1))

        binding.buttonFirst.apply {
            // An empty list throws here because first() needs at least one option. With exactly
            // one option, both buttons show it and the adapter gets no rows.
            text = items.first().text
            setOnClickListener { items.first().onClick.invoke(this@ChooseOptionBottomSheetFragment) }
            if (selectedItem == 0) {
                makeSelected(this)
            }
        }

        binding.buttonLast.apply {
            text = items.last().text
            setOnClickListener { items.last().onClick.invoke(this@ChooseOptionBottomSheetFragment) }
            // With a single option, lastIndex is 0, so an index of 0 highlights both buttons.
            if (selectedItem == items.lastIndex) {
                makeSelected(this)
            }
        }
    }

    /**
     * Marks a button as the current choice by switching its text colour and font. It needs the
     * fragment attached, because it calls requireContext.
     */
    fun makeSelected(button: Button) {
        button.apply {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.blue500))
            typeface = ResourcesCompat.getFont(requireContext(), R.font.inter_semibold)
        }
    }

    override val onBind: (FragmentChooseOptionBottomSheetBinding) -> Unit
        get() = {

        }
    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseOptionBottomSheetBinding
        get() = FragmentChooseOptionBottomSheetBinding::inflate

    companion object {
        /**
         * Uses the same keys the lazy fields read, so the options and index set here take
         * precedence over the navigation arguments.
         */
        fun newInstance(options: List<BottomSheetButtonState>, selectedOptionIndex: Int) =
            ChooseOptionBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("options", ArrayList(options))
                    putInt("selectedOptionIndex", selectedOptionIndex)
                }
            }
    }
}
