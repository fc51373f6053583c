/*
 * Renders a single-line password input on top of the shared TextInputField, masking the text until
 * the user taps the trailing eye icon. The caller owns the text through value and onValueChange.
 * Only the show/hide flag is kept locally, and each toggle recomposes with a new visual
 * transformation and icon. Colors come from theme attributes and fixed blue and red values.
 */
package com.zensazo.etopaz.presentation.common.compose.text_field

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.blue500
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.presentation.common.compose.TextInputField

@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    error: String? = null,
    placeHolder: Int,
    keyboardActions: KeyboardActions = KeyboardActions(),
    backgroundColor: Color = themedColor(R.attr.colorNeutral1AndNeutral975)
) {

    // remember keeps the flag across recompositions. It starts false, so the field opens masked,
    // and it resets once this composable leaves the composition.
    var showPassword by remember {
        mutableStateOf(false)
    }

    // The transformation only changes what is drawn, so onValueChange still receives the plain
    // text.
    val visualTransformation: VisualTransformation =
        if (showPassword) {
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        }

    // The soft keyboard shows a Next action key, and any handling of that key comes from the
    // caller's keyboardActions.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Next
    )

    // All four indicator colors are transparent, so no underline is drawn in any state, the error
    // state included.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        textColor = themedColor(R.attr.colorNeutral975AndNeutral1),
        backgroundColor = backgroundColor,
        cursorColor = blue500,
        errorCursorColor = red500,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        placeholderColor = themedColor(R.attr.colorNeutral600AndNeutral400)
    )

    TextInputField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = {
            Text(text = LocalContext.current.getString(placeHolder))
        },
        trailingIcon = {
            IconButton(onClick = { showPassword = !showPassword }) {
                // Shows Visibility while the text is revealed and VisibilityOff while it is
                // masked. The content description stays the same in both states.
                Icon(
                    imageVector = if (showPassword) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                    contentDescription = "hide_password",
                    tint = themedColor(R.attr.colorNeutral600AndNeutral400)
                )
            }
        },
        error = error,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        colors = textFieldColors
    )
}
