/*
 * Runs the second step of account deletion, where the user must type a confirmation word before
 * the confirm button can be used. A Compose text field inside the binding's compose view keeps the
 * typed text as remembered state. Each change to that text re-runs an effect that sets the enabled
 * flag on the classic view button. Tapping confirm moves to step three through the generated
 * action, with no arguments.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.delete_account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.compose.blue500
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.databinding.FragmentDeleteAccountStep2Binding
import com.zensazo.etopaz.presentation.common.compose.TextInputField

class DeleteAccountStep2Fragment : BaseFragment<FragmentDeleteAccountStep2Binding>() {
    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeleteAccountStep2Binding
        get() = FragmentDeleteAccountStep2Binding::inflate

    override val onBind: FragmentDeleteAccountStep2Binding.() -> Unit
        get() = {

        }

    val state = ""
    override fun FragmentDeleteAccountStep2Binding.initViews() {
        // The click handler does not check the text again. It relies on the effect below keeping
        // the button disabled until the word matches.
        buttonConfirm.setOnClickListener {
            safeNavigate(DeleteAccountStep2FragmentDirections.actionDeleteAccountStep2FragmentToDeleteAccountStep3Fragment())
        }

        composeViewDeleteInput.setContent {
            // The text starts empty, so on first composition the effect below runs once with ""
            // and disables confirm.
            var state by remember { mutableStateOf("") }

            // Confirm is only enabled once the user has typed "delete"
            LaunchedEffect(key1 = state) {
                // The text is trimmed and compared ignoring case. For example, "  Delete " becomes
                // "Delete" and enables the button, while "deleted" or an empty field leaves it
                // disabled.
                buttonConfirm.isEnabled =
                    state.trim().equals("delete", true)
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Shows a Done action key on the soft keyboard for this single-line field.
                val keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                )

                // The field is controlled: it shows whatever is in state, and each edit writes
                // back to state, which triggers recomposition and the effect above.
                TextInputField(
                    modifier = Modifier.fillMaxWidth(),
                    value = state,
                    singleLine = true,
                    onValueChange = { newText ->
                        state = newText
                    },
                    keyboardOptions = keyboardOptions,
                    colors = TextFieldDefaults.textFieldColors(
                        cursorColor = blue500,
                        errorCursorColor = red500,
                        backgroundColor = themedColor(R.attr.colorNeutral1AndNeutral950),
                        textColor = themedColor(R.attr.colorNeutral975AndNeutral1),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent,
                        placeholderColor = themedColor(R.attr.colorNeutral600AndNeutral400)
                    )
                )

                // Leaves a fixed 32dp gap below the field inside the column.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}
