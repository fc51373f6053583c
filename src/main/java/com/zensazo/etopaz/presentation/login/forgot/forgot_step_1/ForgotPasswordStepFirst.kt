/*
 * Draws the first recovery screen from view-model values and reports every edit and tap through
 * callbacks. The selected credential index picks which field is shown. For the user-id tab, a
 * successful account check also expands the option card and the terms row. The one continue button
 * routes its tap by tab and by step. The e-mail and number values and their errors are shared
 * between the tab fields and the option card, so typing in either place updates the same state.
 * The only local state is the chosen delivery option.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interFontFamily
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.roundedCorner6
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.presentation.common.compose.TextInputField
import com.zensazo.etopaz.presentation.common.compose.button.ButtonWithProgressBar
import com.zensazo.etopaz.presentation.common.compose.check_box.CheckBox
import com.zensazo.etopaz.presentation.common.compose.text_field.MobileNumberTextField
import com.zensazo.etopaz.presentation.login.forgot.forgot_step_1.ForgotPasswordStep1ViewModel.CredentialType

/** Digits typed after the prefix: the number is "994", a prefix from listOfPrefixes, then 7 digits. */
private const val MOBILE_NUMBER_LENGTH = 7

/**
 * Step 1 of password recovery. The user picks a credential type ([CredentialType] index), fills in
 * the matching field and presses the button: for a user id it checks the account
 * ([onClickCheckAccount]), for an e-mail or mobile number it sends the code ([onClickSendCode]).
 * After a successful check ([isSuccessCheck]) the user id step shows [ChooseOptionBox], where the
 * user picks the masked e-mail or number, types it in full, accepts the terms ([onClickTerms] opens
 * them) and sends the code to the chosen [OptionType]. Error messages are string resource ids.
 */
@Composable
fun ForgotPasswordStepFirst(
    selectedCredentialTypeIndex: Int?,
    onChangeSelectedCredentialType: (Int) -> Unit,
    mobileNumberPrefixIndex: Int,
    number: String?,
    @StringRes numberErrorMessage: Int?,
    email: String?,
    @StringRes emailErrorMessage: Int?,
    userID: String?,
    @StringRes userIDErrorMessage: Int?,
    onSetMobileNumber: (String) -> Unit,
    onChooseMobileNumberPrefix: () -> Unit,
    onSetEmail: (String) -> Unit,
    onSetIdentificationNumber: (String) -> Unit,
    onClickSendCode: (OptionType) -> Unit,
    onClickCheckAccount: () -> Unit,
    isLoading: Boolean,
    isButtonEnabled: Boolean,
    isSuccessCheck: Boolean,
    maskedEmail: String?,
    maskedNumber: String?,
    acceptedTerms: Boolean?,
    onSetAcceptedTerms: (Boolean) -> Unit,
    navigateToSelectDefault: () -> Unit,
    navigateToMail: () -> Unit,
    navigateToPhone: () -> Unit,
    onClickTerms: () -> Unit
) {
    // The keyboard controller is hidden by every Done action and by the continue button before it
    // acts.
    val keyboardController = LocalSoftwareKeyboardController.current
    // A null index is shown as user id; the view model keeps the button disabled for it.
    val credentialIndex = selectedCredentialTypeIndex ?: CredentialType.USER_ID.index
    // isUserId is also true when no tab is selected, because of the default above.
    val isUserId = credentialIndex == CredentialType.USER_ID.index
    // The option step belongs to the user id flow only; switching tab hides it.
    val showOptions = isUserId && isSuccessCheck
    // Local copy of the chosen option; navigateTo* keep the view model's optionType in step.
    val optionState = remember { mutableStateOf(OptionType.DEFAULT) }

    // Only digits, at most 7 of them, reach the view model (as on the register screen).
    val onNumberChanged: (String) -> Unit = remember(onSetMobileNumber) {
        { text ->
            if (text.length <= MOBILE_NUMBER_LENGTH && text.all(Char::isDigit)) onSetMobileNumber(text)
        }
    }
    // One KeyboardActions object is shared by the three credential fields.
    val onDone = KeyboardActions(onDone = { hideKeyboard(keyboardController) })

    // The column scrolls, so the expanded options, terms and button stay reachable when the
    // keyboard is open.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tabs only report the tapped index. The highlight moves when the caller passes the new
        // selectedCredentialTypeIndex back.
        CredentialTypeTabs(
            selectedIndex = credentialIndex,
            onSelect = onChangeSelectedCredentialType
        )

        // One modifier gives the same margins to whichever field is shown.
        val fieldModifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .fillMaxWidth()
        // The branches match on the CredentialType index values. Any index that is neither the
        // e-mail nor the mobile index gets the user-id field.
        when (credentialIndex) {
            // This uses the same email value and emailErrorMessage as the option card's e-mail
            // field.
            CredentialType.EMAIL.index -> TextInputField(
                value = email.orEmpty(),
                onValueChange = onSetEmail,
                modifier = fieldModifier,
                placeholder = { Text(text = stringResource(R.string.text_e_mail)) },
                error = emailErrorMessage?.let { stringResource(it) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                keyboardActions = onDone,
                singleLine = true
            )

            // Typed digits pass through the filter above. For example, "12345678" is 8 digits
            // long, so it never reaches onSetMobileNumber.
            CredentialType.MOBILE.index -> MobileNumberTextField(
                modifier = fieldModifier,
                number = number.orEmpty(),
                onNumberChanged = onNumberChanged,
                error = numberErrorMessage?.let { stringResource(it) },
                numberPrefixIndex = mobileNumberPrefixIndex,
                onPrefixClicked = onChooseMobileNumberPrefix,
                keyboardActions = onDone
            )

            // The id belongs to the checked account, so it is locked once the check succeeded.
            else -> TextInputField(
                value = userID.orEmpty(),
                onValueChange = onSetIdentificationNumber,
                modifier = fieldModifier,
                enabled = !isSuccessCheck,
                placeholder = { Text(text = stringResource(R.string.text_user_id)) },
                error = userIDErrorMessage?.let { stringResource(it) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = onDone,
                singleLine = true
            )
        }

        // The option card expands and collapses as a whole, terms row included, so leaving the
        // user-id tab hides both.
        AnimatedVisibility(visible = showOptions) {
            // The option content and the terms row are stacked in this inner column inside the
            // animation.
            Column {
                // optionState is passed in, so option taps can update the local choice that the
                // continue button later sends. The number and e-mail callbacks are the same ones
                // the tab fields use.
                val optionsContent = ForgotPasswordStepFirstOptionsContent(
                    maskedEmail = maskedEmail.orEmpty(),
                    maskedNumber = maskedNumber.orEmpty(),
                    email = email.orEmpty(),
                    emailError = emailErrorMessage,
                    mobileNumber = number.orEmpty(),
                    mobileNumberError = numberErrorMessage,
                    onNumberChanged = onNumberChanged,
                    onEmailChanged = onSetEmail,
                    selectedPrefixIndex = mobileNumberPrefixIndex,
                    onPrefixClick = onChooseMobileNumberPrefix,
                    defaultClick = navigateToSelectDefault,
                    emailClick = navigateToMail,
                    phoneClick = navigateToPhone,
                    optionState = optionState
                )
                // The content built above is invoked here, so it appears above the terms row.
                with(optionsContent) { invoke() }

                // A null acceptedTerms is shown as unchecked.
                AcceptTermsRow(
                    acceptedTerms = acceptedTerms == true,
                    onSetAcceptedTerms = onSetAcceptedTerms,
                    onClickTerms = onClickTerms
                )
            }
        }

        // One button serves both steps. Its action and whether it is enabled depend on the tab and
        // on whether the account check has succeeded.
        ButtonWithProgressBar(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .fillMaxWidth(),
            onClick = {
                hideKeyboard(keyboardController)
                when {
                    // This case is tested first, so after a successful check the button sends the
                    // code instead of checking again. It sends the local option, which stays
                    // DEFAULT until a row is chosen.
                    showOptions -> onClickSendCode(optionState.value)
                    // On the user-id tab before the check succeeds, the button only checks the
                    // account.
                    isUserId -> onClickCheckAccount()
                    // The e-mail tab sends the code straight to e-mail, and the mobile tab (the
                    // else branch) sends it to phone. No option card is involved.
                    credentialIndex == CredentialType.EMAIL.index -> onClickSendCode(OptionType.EMAIL)
                    else -> onClickSendCode(OptionType.PHONE)
                }
            },
            text = stringResource(R.string.action_continue),
            isLoading = isLoading,
            // The view model already checks the chosen option's field; the terms gate only the option step.
            isEnabled = isButtonEnabled && (!showOptions || acceptedTerms == true)
        )

        // A bottom gap keeps the button clear of the screen edge when the column is scrolled to
        // the end.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * User id / e-mail / mobile number tabs; a tap reports the tab's [CredentialType.index].
 */
@Composable
private fun CredentialTypeTabs(
    selectedIndex: Int,
    onSelect: (Int) -> Unit
) {
    // This fixed order sets where each tab is drawn. Taps report CredentialType.index, which need
    // not equal a tab's position.
    val tabs = listOf(
        CredentialType.USER_ID to R.string.text_user_id,
        CredentialType.EMAIL to R.string.text_e_mail,
        CredentialType.MOBILE to R.string.text_mobile_number
    )
    // The highlighted position is found by matching index values, and an unknown index falls back
    // to the first tab. The indicator and divider are empty, so only each tab's own background
    // marks the selection.
    TabRow(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp)
            .clip(roundedCorner6)
            .fillMaxWidth(),
        selectedTabIndex = tabs.indexOfFirst { it.first.index == selectedIndex }.coerceAtLeast(0),
        backgroundColor = themedColor(R.attr.colorNeutral1AndNeutral975),
        indicator = {},
        divider = {}
    ) {
        // Each pair gives the tab's reported index and its label.
        tabs.forEach { (type, label) ->
            val selected = type.index == selectedIndex
            // The 4dp padding around each tab sits outside the clickable area and shows the row's
            // background as a gap.
            Box(modifier = Modifier.padding(4.dp), contentAlignment = Alignment.Center) {
                // The text itself is the tap target, with clipping before click handling and
                // background, so the ripple and the highlight share the 6dp corners.
                Text(
                    text = stringResource(label),
                    modifier = Modifier
                        .clip(roundedCorner6)
                        .clickable { onSelect(type.index) }
                        .background(if (selected) themedColor(R.attr.colorNeutral50AndNeutral900) else Color.Transparent)
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    color = if (selected) themedColor(R.attr.colorNeutral975AndNeutral1)
                    else themedColor(R.attr.colorNeutral600AndNeutral400),
                    fontSize = 14.sp,
                    fontFamily = interMedium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Check box and "I accept terms and conditions", whose "terms and conditions" part opens the terms.
 */
@Composable
private fun AcceptTermsRow(
    acceptedTerms: Boolean,
    onSetAcceptedTerms: (Boolean) -> Unit,
    onClickTerms: () -> Unit
) {
    // The full sentence and the link phrase come from separate resources, so they can be
    // translated independently.
    val fullText = stringResource(R.string.text_I_accept_terms_and_conditions)
    // Its position inside the full sentence is looked up rather than assumed.
    val linkText = stringResource(R.string.text_terms_and_conditions)
    // Case-insensitive, and the whole sentence is the link when a translation lacks the phrase.
    val found = fullText.indexOf(linkText, ignoreCase = true)
    val start = if (found >= 0) found else 0
    // That gives an end of 9 plus 20, which is 29, the full length. If the phrase is not found,
    // the range covers the whole sentence from 0.
    val end = if (found >= 0) found + linkText.length else fullText.length
    // The prefix, the link and the suffix cover the sentence exactly once, with no overlap.
    val annotated = buildAnnotatedString {
        // When the phrase starts the sentence, or is missing, this prefix is empty.
        append(fullText.substring(0, start))
        // A tap on the linked span calls onClickTerms. The span is drawn in bold red500.
        withLink(
            LinkAnnotation.Clickable(
                tag = "TERMS_AND_CONDITIONS",
                styles = TextLinkStyles(SpanStyle(color = red500, fontWeight = FontWeight.Bold)),
                linkInteractionListener = { onClickTerms() }
            )
        ) {
            // Only this range reacts to taps.
            append(fullText.substring(start, end))
        }
        // The rest of the sentence after the link, which is empty when the link reaches the end.
        append(fullText.substring(end))
    }

    // The row is not clickable, so tapping the sentence does not change the check box.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike OptionRow, the box passes its new checked value straight to onSetAcceptedTerms.
        CheckBox(
            checked = acceptedTerms,
            onCheckedChange = onSetAcceptedTerms
        )
        // There is an 8dp gap between the box and the sentence.
        Spacer(modifier = Modifier.width(8.dp))
        // Taps outside the linked range of this text do nothing, and taps on the linked range only
        // open the terms.
        Text(
            text = annotated,
            color = themedColor(R.attr.colorNeutral975AndNeutral1),
            fontSize = 14.sp,
            fontFamily = interFontFamily,
            fontWeight = FontWeight.Medium
        )
    }
}
