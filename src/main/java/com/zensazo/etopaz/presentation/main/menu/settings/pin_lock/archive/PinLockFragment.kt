/*
 * Runs the settings screen for creating, re-entering, checking and changing an app PIN. The screen
 * is built from a view binding that hosts two Compose views: PIN boxes and a keypad. Both send
 * input to a PinLockViewModel shared across the settings navigation graph, with the current
 * ScreenType deciding which PIN the input applies to. The fragment reads the screen type when its
 * views are set up. When the screen type changes, the observer navigates to a fresh instance of
 * this fragment, which reads the new type and sets itself up again.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock.archive

import com.zensazo.etopaz.common.base.BaseFragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.checkBiometricAuthenticationAvailability
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.extension.showCustomDialog
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.databinding.FragmentPinLockBinding
import com.zensazo.etopaz.presentation.common.compose.pin.PinBoxes
import com.zensazo.etopaz.presentation.common.dialog.CustomDialogData
import com.zensazo.etopaz.presentation.main.menu.settings.pin_lock.PinLockViewModel
import com.zensazo.etopaz.presentation.splash.passcode.widgets.Keypad
import com.zensazo.etopaz.presentation.splash.passcode.widgets.KeyType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class PinLockFragment :
    Hilt_PinLockFragment<FragmentPinLockBinding>() {
    /**
     * Scoped to the settings_nav_graph back stack entry, so every fragment instance in that graph
     * shares this view model. Because of that, the screen type and pins set here are still there
     * after the fragment navigates to itself.
     */
    private val viewModel: PinLockViewModel by hiltNavGraphViewModels(R.id.settings_nav_graph)

    @Keep
    enum class ScreenType {
        CREATE_PASSCODE,
        RE_ENTER_PASSCODE,
        ENTER_PASSCODE,
        CHANGE_PASSCODE
    }

    /**
     * Gives the base class the generated inflate function used to create the binding.
     */
    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPinLockBinding
        get() = FragmentPinLockBinding::inflate

    override val onBind: (FragmentPinLockBinding) -> Unit
        get() = {}

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @SuppressLint("ComposableNaming")
    override fun FragmentPinLockBinding.initViews() {
        println("SCREEN TYPE ${viewModel.screenType.value}")
        // The screen type is read only once here, so these visibility choices hold for the life of
        // this view. Later type changes reach the screen through the self-navigation in
        // observeValues. CHANGE_PASSCODE shows the change/turn-off buttons, and every other type
        // shows the keypad.
        binding.groupChangePasscode.isVisibleOrGone(viewModel.screenType.value == ScreenType.CHANGE_PASSCODE)
        binding.groupKeypad.isVisibleOrGone(viewModel.screenType.value != ScreenType.CHANGE_PASSCODE)

        binding.composeViewPasscodeBoxes.setContent {
            val createPasscodePin by viewModel.createPasscodePin.collectAsState()
            val reEnterPasscodePin by viewModel.reEnterPasscodePin.collectAsState()
            val enterPasscodePin by viewModel.enterPasscodePin.collectAsState()
            val hasError by viewModel.hasError.collectAsState()
            // Only the collected pin and error flows trigger recomposition. screenType.value is
            // read plainly, so it counts only as of the latest recomposition. Any type without its
            // own pin, such as CHANGE_PASSCODE, shows an empty string.
            val currentPin: String = when (viewModel.screenType.value) {
                ScreenType.ENTER_PASSCODE -> {
                    enterPasscodePin
                }

                ScreenType.CREATE_PASSCODE -> {
                    createPasscodePin
                }

                ScreenType.RE_ENTER_PASSCODE -> {
                    reEnterPasscodePin
                }

                else -> ""
            }
            // Each callback passes the current screen type to the view model, falling back to
            // ENTER_PASSCODE when it is null. The error-start callback is the exception: it is
            // skipped entirely when there is no screen type.
            PinBoxes(
                pin = currentPin,
                hasError = hasError,
                onErrorAnimationStart = {
                    viewModel.screenType.value?.let { viewModel.onErrorAnimationStart(it) }
                },
                onErrorAnimationFinish = {
                    viewModel.onErrorAnimationFinish()
                },
                checkPin = { pin ->
                    viewModel.checkPin(pin, screenType = viewModel.screenType.value ?: ScreenType.ENTER_PASSCODE)
                },
                onPinChange = { pin ->
                    viewModel.onPinChange(pin, viewModel.screenType.value ?: ScreenType.ENTER_PASSCODE)
                }
            )
        }
        binding.composeViewKeypad.setContent {
            // The size starts at IntSize.Zero and is replaced after the first layout by the
            // Column's measured size. That change recomposes the Keypad with real dimensions.
            var size by remember { mutableStateOf(IntSize.Zero) }
            Column(
                modifier = Modifier
                    .padding(horizontal = 34.dp)
                    .fillMaxSize()
                    .onSizeChanged { size = it },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Biometric unlock is turned off for this keypad. Digit and backspace keys go to
                // the view model with the same ENTER_PASSCODE fallback as the PIN boxes.
                Keypad(
                    size = size,
                    isBiometricActive = false
                ) { key ->
                    when (key) {
                        is KeyType.Digit -> {
                            viewModel.onDigitClicked(
                                key.digit,
                                viewModel.screenType.value ?: ScreenType.ENTER_PASSCODE
                            )
                        }

                        is KeyType.Biometric -> {

                        }

                        is KeyType.Backspace -> {
                            viewModel.onBackClicked(
                                viewModel.screenType.value ?: ScreenType.ENTER_PASSCODE
                            )
                        }
                    }
                }
            }
        }
    }

    override fun FragmentPinLockBinding.setListeners() {
        with(binding) {
            // Turning the PIN off asks for confirmation first. Only the second button calls
            // turnOffPin, closes the dialog and leaves this screen by popping the back stack.
            buttonTurnPasscodeOff.setOnClickListener {
                requireActivity().showCustomDialog(
                    CustomDialogData(
                        message = R.string.text_disable_passcode,
                        iconDrawable = R.drawable.ic_info_circle,
                        firstButtonOnClick = {
                            it.dismiss()
                        },
                        secondButtonOnClick = {
                            viewModel.turnOffPin()
                            it.dismiss()
                            findNavController().popBackStack()
                        },
                        firstButtonText = R.string.action_cancel,
                        secondButtonText = R.string.action_turn_off
                    )
                )
            }
            // This only changes the shared screen type. The observer in observeValues then opens a
            // new instance of this fragment, which starts the create flow.
            buttonChangePasscode.setOnClickListener {
                viewModel.setScreenType(ScreenType.CREATE_PASSCODE)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun FragmentPinLockBinding.observeValues() {
        // The biometric flag is read once, before the observer is registered. If the flow ends
        // without emitting, firstOrNull returns null and no screen-type observer is ever attached.
        viewLifecycleOwner.lifecycleScope.launch {
            dataStoreManager.isBiometricEnabled().firstOrNull()?.let { isBiometricEnabled ->
                viewModel.screenType.observe(viewLifecycleOwner) {
                    // Fingerprint access is offered only when all of these hold: the passcode flow
                    // has just finished (RE_ENTER_PASSCODE moving to CHANGE_PASSCODE), the device
                    // reports biometrics as available, and biometrics are not yet enabled. For
                    // example, a change made directly from ENTER_PASSCODE skips the dialog and
                    // goes to the next branch.
                    if (it == ScreenType.CHANGE_PASSCODE &&
                        requireContext().checkBiometricAuthenticationAvailability({}) && isBiometricEnabled.not() &&
                        viewModel.previousScreenType == ScreenType.RE_ENTER_PASSCODE
                    ) {
                        // Either button ends on the same navigation. The only difference is that
                        // Enable calls activateBiometric first.
                        requireActivity().showCustomDialog(
                            CustomDialogData(
                                message = R.string.text_click_enable_to_access_with_fingerprint,
                                iconDrawable = R.drawable.ic_fingerprint_blue,
                                firstButtonOnClick = { dialog ->
                                    dialog.dismiss()
                                    println("SCREEN TYPE CHANGED 1 $it")
                                    findNavController().navigate(
                                        PinLockFragmentDirections.actionPinLockFragmentSelf(),
                                        NavOptions.Builder()
                                            .setPopUpTo(R.id.settingsFragment, inclusive = false)
                                            .build()
                                    )
                                },
                                secondButtonOnClick = { dialog ->
                                    viewModel.activateBiometric()
                                    dialog.dismiss()
                                    println("SCREEN TYPE CHANGED 1 $it")
                                    findNavController().navigate(
                                        PinLockFragmentDirections.actionPinLockFragmentSelf(),
                                        NavOptions.Builder()
                                            .setPopUpTo(R.id.settingsFragment, inclusive = false)
                                            .build()
                                    )
                                },
                                firstButtonText = R.string.action_cancel,
                                secondButtonText = R.string.action_enable
                            )
                        )
                    } else if (it == ScreenType.CHANGE_PASSCODE) {
                        println("SCREEN TYPE CHANGED 1 $it")

                        // popUpTo settingsFragment with inclusive=false clears every pin-lock
                        // instance above settings, so Back from the new CHANGE_PASSCODE screen
                        // returns to settings.
                        findNavController().navigate(
                            PinLockFragmentDirections.actionPinLockFragmentSelf(),
                            NavOptions.Builder()
                                .setPopUpTo(R.id.settingsFragment, inclusive = false)
                                .build()
                        )
                    } else {
                        // Other screen types move to the next step of the flow without popUpTo.
                        // Each step therefore stays on the back stack until CHANGE_PASSCODE clears
                        // them.
                        findNavController().safeNavigate(PinLockFragmentDirections.actionPinLockFragmentSelf())
                    }
                }
            }
        }
    }
}
