/*
 * Shows a dialog whose message, icon, two button labels and actions, and optional amount text come
 * from a CustomDialogData stored in the fragment arguments under CUSTOM_DIALOG_ARGUMENTS.
 * initViews reads that data into the binding, and dialogView returns the binding root to the base
 * class.
 */
package com.zensazo.etopaz.presentation.common.dialog

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseDialogFragment
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.databinding.FragmentCustomDialogBinding

class CustomDialogFragment : BaseDialogFragment<FragmentCustomDialogBinding>() {

    companion object {
        const val CUSTOM_DIALOG_ARGUMENTS = "CustomDialogArguments"
    }

    override val onInflate get() = FragmentCustomDialogBinding::inflate

    override fun FragmentCustomDialogBinding.initViews() {
        // If the arguments are missing or hold no data under that key, every view stays as
        // inflated.
        arguments?.getParcelable<CustomDialogData>(CUSTOM_DIALOG_ARGUMENTS)?.apply {
            textViewMessage.text = getString(message)
            imageViewIcon.setImageResource(iconDrawable)
            buttonFirst.apply {
                setOnClickListener { firstButtonOnClick(this@CustomDialogFragment) }
                text = getString(firstButtonText)
            }
            buttonSecond.apply {
                setOnClickListener { secondButtonOnClick(this@CustomDialogFragment) }
                text = getString(secondButtonText)
            }

            // Only a non-empty extraText fills the amount text, formatted with R.string.text_azn.
            extraText?.let { text ->
                if (text.isNotEmpty()) {
                    groupAmount.isVisible()
                    textViewAmountText.text = getString(
                        R.string.text_azn,
                        extraText
                    )

                }
            }
        }
    }

    override val dialogView get() = binding.root
}
