/*
 * Fills the title and description of the create-passcode layout from string resources, picking the
 * pair by screen type. The first function maps a type to two resource ids and passes them to the
 * second, which resolves them through the root view's context.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock.helper

import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.FragmentCreatePasscodeBinding
import com.zensazo.etopaz.presentation.main.menu.settings.pin_lock.archive.PinLockFragment

fun FragmentCreatePasscodeBinding.configureTitleAndDescription(screenType: PinLockFragment.ScreenType) {
    // Any screen type not listed below falls into the empty else branch and leaves both text views
    // unchanged.
    when (screenType) {
        PinLockFragment.ScreenType.CREATE_PASSCODE -> configureTitleAndDescription(
            title = R.string.title_create_passcode,
            description = R.string.text_create_passcode_description
        )
        PinLockFragment.ScreenType.RE_ENTER_PASSCODE -> configureTitleAndDescription(
            title = R.string.title_reenter_passcode,
            description = R.string.text_reenter_passcode_description
        )
        PinLockFragment.ScreenType.ENTER_PASSCODE -> configureTitleAndDescription(
            title = R.string.text_enter_your_passcode,
            description = R.string.text_enter_your_passcode_description
        )
        else -> {}
    }
}

fun FragmentCreatePasscodeBinding.configureTitleAndDescription(title: Int, description: Int) {
    textViewTitle.text = root.context.getString(title)
    textViewDescription.text = root.context.getString(description)
}
