/*
 * A stateless Compose form: the caller owns every value and error and gets each edit through a
 * callback, so a field shows new text only once the caller passes it back. Each error is a string
 * resource id that is resolved when the field composes, and a null id shows no error.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.change_password

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.presentation.common.compose.text_field.PasswordTextField

/**
 * The three password fields of the change-password screen: current, new and its confirmation.
 * Errors are string resources, shown under their field.
 */
@Composable
fun ChangePasswordContent(
    currentPassword: String,
    errorCurrentPassword: Int?,
    newPassword: String,
    errorNewPassword: Int?,
    confirmPassword: String,
    errorConfirmPassword: Int?,
    onCurrentPasswordChanged: (String) -> Unit,
    onNewPasswordChanged: (String) -> Unit,
    onConfirmPasswordChanged: (String) -> Unit
) {
    // The Column stacks the fields top to bottom in this order, with no space between them apart
    // from each field's own top padding.
    Column {
        // Padding comes before fillMaxWidth, so the field fills the parent's width minus 16dp on
        // each side and sits 16dp below whatever is above it.
        PasswordTextField(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp).fillMaxWidth(),
            value = currentPassword,
            onValueChange = onCurrentPasswordChanged,
            error = errorCurrentPassword?.let { stringResource(it) },
            placeHolder = R.string.text_current_password
        )
        // Same layout as the current-password field, so the three fields line up.
        PasswordTextField(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp).fillMaxWidth(),
            value = newPassword,
            onValueChange = onNewPasswordChanged,
            error = errorNewPassword?.let { stringResource(it) },
            placeHolder = R.string.text_new_password
        )
        // Whether the confirmation matches the new password is not checked here; only the error
        // the caller passes is shown.
        PasswordTextField(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp).fillMaxWidth(),
            value = confirmPassword,
            onValueChange = onConfirmPasswordChanged,
            error = errorConfirmPassword?.let { stringResource(it) },
            placeHolder = R.string.text_confirm_password
        )
    }
}
