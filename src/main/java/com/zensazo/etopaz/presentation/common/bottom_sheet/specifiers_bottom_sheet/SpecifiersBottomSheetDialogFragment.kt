/*
 * Shows a bottom sheet that cannot be cancelled and draws a Compose SpecifierSheet from the
 * navigation argument, then reports the user's choice back through fragment results. onCreateView
 * sets the binding, onViewCreated sets up the sheet and calls initViews, and onDestroyView clears
 * the binding. So binding is only usable between those calls. Closing posts "specifier_closed",
 * and choosing posts "specifier_selected"; both then pop the back stack.
 */
package com.zensazo.etopaz.presentation.common.bottom_sheet.specifiers_bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.common.extension.setFragmentResult
import com.zensazo.etopaz.databinding.FragmentSpecifiersBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SpecifiersBottomSheetDialogFragment :
    BottomSheetDialogFragment(){

    private var _binding: FragmentSpecifiersBottomSheetDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!
    private val args: SpecifiersBottomSheetDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSpecifiersBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets the background dim to 0.3; the as? cast leaves the dim unchanged if the dialog is some
     * other type.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.window?.setDimAmount(0.3f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog as BottomSheetDialog
        val behavior = dialog.behavior
        // With skipCollapsed, hiding goes straight from expanded to hidden, with no half-open
        // state in between.
        behavior.skipCollapsed = true
        // Without cancelling, the sheet can only be left through the two callbacks below.
        this.dialog?.setCancelable(false)
        initViews()
    }

    fun initViews(){

        val data = args.SpecifierData

        binding.specifiersComposeView.setContent {
            SpecifierSheet(
                specifiers = data.specifierList,
                selectedSpecifier = data.selectedSpecifier,
                onCloseClick = {
                    setFragmentResult("specifier_closed", true)
                    findNavController().popBackStack()
                },
                onSpecifierClick = { newSelectedSpecifier ->
                    newSelectedSpecifier?.let {
                        // Only reached for a non-null choice; a null choice posts no result but
                        // still pops the sheet. The eventId and the full list are copied as they
                        // came, and only the selection changes.
                        val specData = SpecifierListData(
                            eventId = data.eventId,
                            specifierList = data.specifierList,
                            selectedSpecifier = newSelectedSpecifier
                        )
                        setFragmentResult("specifier_selected", specData)
                    }
                    findNavController().popBackStack()
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
