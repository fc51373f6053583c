/*
 * Runs the first step of creating a passcode. It shows a row of PIN boxes and a numeric keypad,
 * both drawn with Compose inside a view-binding layout. Every box callback and keypad press goes
 * to a PinLockViewModel, tagged with the CREATE_PASSCODE screen type. The boxes redraw from the
 * view model's createPasscodePin and hasError state. When the view model's screenType reports
 * RE_ENTER_PASSCODE, the fragment moves to the re-enter screen and passes along the pin collected
 * so far.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.databinding.FragmentCreatePasscodeBinding
import com.zensazo.etopaz.presentation.common.compose.pin.PinBoxes
import com.zensazo.etopaz.presentation.main.menu.settings.pin_lock.archive.PinLockFragment.ScreenType
import com.zensazo.etopaz.presentation.main.menu.settings.pin_lock.helper.configureTitleAndDescription
import com.zensazo.etopaz.presentation.splash.passcode.widgets.Keypad
import com.zensazo.etopaz.presentation.splash.passcode.widgets.KeyType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class CreatePasscodeFragment : Hilt_CreatePasscodeFragment<FragmentCreatePasscodeBinding>() {

    /**
     * viewModels() scopes this view model to the fragment, so the pin being typed survives
     * configuration changes.
     */
    private val viewModel: PinLockViewModel by viewModels()

    override val onInflate: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentCreatePasscodeBinding
        get() = FragmentCreatePasscodeBinding::inflate
    override val onBind: FragmentCreatePasscodeBinding.() -> Unit
        get() = {}

    override fun FragmentCreatePasscodeBinding.initViews() {
        configureTitleAndDescription(ScreenType.CREATE_PASSCODE)

        composeViewPasscodeBoxes.setContent {
            // collectAsState is called with no initial value, so both sources are StateFlows, and
            // each new pin or error flag recomposes the boxes.
            val createPasscodePin by viewModel.createPasscodePin.collectAsState()
            val hasError by viewModel.hasError.collectAsState()

            // Every callback names CREATE_PASSCODE, so the view model knows which step of the flow
            // raised it.
            PinBoxes(
                pin = createPasscodePin,
                hasError = hasError,
                onErrorAnimationStart = {
                    viewModel.onErrorAnimationStart(ScreenType.CREATE_PASSCODE)
                },
                onErrorAnimationFinish = {
                    viewModel.onErrorAnimationFinish()
                },
                checkPin = { currentPin ->
                    viewModel.checkPin(
                        currentPin = currentPin,
                        screenType = ScreenType.CREATE_PASSCODE
                    )
                },
                onPinChange = { pin ->
                    viewModel.onPinChange(pin = pin, screenType = ScreenType.CREATE_PASSCODE)
                }
            )
        }

        composeViewKeypad.setContent {
            // The size starts at IntSize.Zero, so on the first composition Keypad gets a zero
            // size. It recomposes once layout reports the real size.
            var keypadSize by remember { mutableStateOf(IntSize.Zero) }

            Column(
                modifier = Modifier
                    .padding(horizontal = 34.dp)
                    .fillMaxSize()
                    .onSizeChanged {
                        // The padding comes before fillMaxSize, so the reported size leaves out
                        // the 34dp insets on each side. For example, a 400dp-wide slot gives a
                        // keypad 332dp wide.
                        keypadSize = it
                    }
            ) {
                Keypad(
                    size = keypadSize,
                    isBiometricActive = false,
                    onKeyClicked = { keyType ->
                        when (keyType) {
                            is KeyType.Digit -> {
                                // The view model decides how the digit extends the pin and when it
                                // is complete.
                                viewModel.onDigitClicked(
                                    digit = keyType.digit,
                                    screenType = ScreenType.CREATE_PASSCODE
                                )
                            }

                            // Biometrics are not offered while creating a passcode
                            is KeyType.Biometric -> Unit

                            is KeyType.Backspace -> {
                                // Backspace is also forwarded with the screen type, and the view
                                // model trims the pin for this step.
                                viewModel.onBackClicked(
                                    screenType = ScreenType.CREATE_PASSCODE
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    override fun FragmentCreatePasscodeBinding.observeValues() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // navigation never runs against a dead view.
        viewModel.screenType.observe(viewLifecycleOwner) {
            if (it == ScreenType.RE_ENTER_PASSCODE) {
                // The passcode is read from createPasscodePin.value at the moment the screen type
                // changes, so it carries the pin as it stood then.
                safeNavigate(
                    findNavController(),
                    CreatePasscodeFragmentDirections.actionCreatePasscodeFragmentToReEnterPasscodeFragment(
                        passcode = viewModel.createPasscodePin.value
                    )
                )
            }
        }
    }

}
