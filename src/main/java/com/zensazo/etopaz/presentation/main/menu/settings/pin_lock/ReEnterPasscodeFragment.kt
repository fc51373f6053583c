/*
 * Second step of setting a PIN: the user re-types the passcode received through navigation
 * arguments. Three Compose views (PIN boxes, error text and keypad) read PinLockViewModel state
 * flows and send input back to it, always tagged with the RE_ENTER_PASSCODE screen type. Keypad
 * presses go to onDigitClicked and onBackClicked, and the boxes' checkPin callback hands the typed
 * pin to the view model together with args.passcode. observeValues waits for the view model's
 * screenType to become CHANGE_PASSCODE. It then reads the biometric flag from DataStoreManager,
 * may offer fingerprint login in a dialog, and every branch ends by opening the edit passcode
 * screen.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.common.extension.checkBiometricAuthenticationAvailability
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.extension.showCustomDialog
import com.zensazo.etopaz.common.util.compose.red600
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.databinding.FragmentCreatePasscodeBinding
import com.zensazo.etopaz.presentation.common.compose.pin.PinBoxes
import com.zensazo.etopaz.presentation.common.dialog.CustomDialogData
import com.zensazo.etopaz.presentation.main.menu.settings.pin_lock.archive.PinLockFragment
import com.zensazo.etopaz.presentation.main.menu.settings.pin_lock.helper.configureTitleAndDescription
import com.zensazo.etopaz.presentation.splash.passcode.widgets.Keypad
import com.zensazo.etopaz.presentation.splash.passcode.widgets.KeyType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull

/**
 * Hilt generates Hilt_ReEnterPasscodeFragment as the real superclass, and that class performs the
 * field injection that fills dataStoreManager.
 */
@AndroidEntryPoint(BaseFragment::class)
class ReEnterPasscodeFragment : Hilt_ReEnterPasscodeFragment<FragmentCreatePasscodeBinding>() {

    private val viewModel: PinLockViewModel by viewModels()
    /**
     * args.passcode holds the passcode typed on the previous screen and is passed to checkPin as
     * the value the re-entered pin is checked against.
     */
    private val args: ReEnterPasscodeFragmentArgs by navArgs()

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreatePasscodeBinding
        get() = FragmentCreatePasscodeBinding::inflate

    override val onBind: FragmentCreatePasscodeBinding.() -> Unit
        get() = {}

    /**
     * Each ComposeView gets its own composition, so the three views share state only through
     * viewModel flows; a keypad press that changes reEnterPasscodePin recomposes the boxes in a
     * different view.
     */
    override fun FragmentCreatePasscodeBinding.initViews() {
        configureTitleAndDescription(PinLockFragment.ScreenType.RE_ENTER_PASSCODE)
        composeViewPasscodeBoxes.setContent {
            // collectAsState recomposes PinBoxes whenever the view model emits a new pin or error
            // flag.
            val pin by viewModel.reEnterPasscodePin.collectAsState()
            val hasError by viewModel.hasError.collectAsState()
            PinBoxes(
                pin = pin,
                hasError = hasError,
                onErrorAnimationStart = {
                    viewModel.onErrorAnimationStart(PinLockFragment.ScreenType.RE_ENTER_PASSCODE)
                },
                onErrorAnimationFinish = {
                    viewModel.onErrorAnimationFinish()
                },
                checkPin = {
                    viewModel.checkPin(
                        currentPin = it,
                        passcodeForReEnterScreen = args.passcode,
                        screenType = PinLockFragment.ScreenType.RE_ENTER_PASSCODE
                    )
                }
            ) {
                // The trailing lambda forwards pin edits made inside PinBoxes to the view model
                // under the same screen type as the keypad input.
                viewModel.onPinChange(it, PinLockFragment.ScreenType.RE_ENTER_PASSCODE)
            }
        }

        composeViewErrorText.setContent {
            val error by viewModel.errorMessage.collectAsState()
            // Nothing is drawn while errorMessage is null; otherwise asString() turns the value
            // into displayable text.
            error?.asString()?.let { errorMessage ->
                Text(
                    text = errorMessage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 12.dp),
                    color = red600,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(
                        Font(R.font.inter_medium, FontWeight.W500)
                    ),
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp
                )
            }
        }

        composeViewKeypad.setContent {
            // size starts as IntSize.Zero, so the first frame gives Keypad a zero size.
            // onSizeChanged then stores the measured size, and that state write recomposes Keypad
            // with the real dimensions.
            var size by remember {
                mutableStateOf(IntSize.Zero)
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = 34.dp)
                    .fillMaxSize()
                    .onSizeChanged {
                        size = it
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // isBiometricActive is false here, which is why the Biometric branch below does
                // nothing.
                Keypad(size = size, isBiometricActive = false, onKeyClicked = {
                    when (it) {
                        is KeyType.Biometric -> {
                        }
                        is KeyType.Backspace -> {
                            viewModel.onBackClicked(PinLockFragment.ScreenType.RE_ENTER_PASSCODE)
                        }
                        is KeyType.Digit -> {
                            viewModel.onDigitClicked(
                                it.digit,
                                PinLockFragment.ScreenType.RE_ENTER_PASSCODE
                            )
                        }
                    }
                })
            }
        }
    }

    override fun FragmentCreatePasscodeBinding.observeValues() {
        // Only a switch to CHANGE_PASSCODE triggers the biometric check and navigation; every
        // other screen type is ignored.
        viewModel.screenType.observe(viewLifecycleOwner) {
            if (it == PinLockFragment.ScreenType.CHANGE_PASSCODE) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // firstOrNull collects just the first stored value and stops collecting; it
                    // yields null if the flow completes without emitting.
                    val biometric = dataStoreManager.isBiometricEnabled().firstOrNull()
                    if (biometric != null) {
                        // The callback passed to the availability check is empty, so only the
                        // returned Boolean matters here.
                        val biometricAuthAvailability = requireContext().checkBiometricAuthenticationAvailability {
                        }
                        // Offer to turn on fingerprint login when the device supports it and it is still off
                        if (biometricAuthAvailability && !biometric) {
                            // Both dialog buttons dismiss the dialog and continue to the edit
                            // screen; only Enable calls activateBiometric first.
                            requireActivity().showCustomDialog(
                                CustomDialogData(
                                    message = R.string.text_click_enable_to_access_with_fingerprint,
                                    iconDrawable = R.drawable.ic_fingerprint_blue,
                                    firstButtonText = R.string.action_cancel,
                                    secondButtonText = R.string.action_enable,
                                    firstButtonOnClick = {
                                        it.dismiss()
                                        openEditPasscodeScreen()
                                    },
                                    secondButtonOnClick = {
                                        viewModel.activateBiometric()
                                        it.dismiss()
                                        openEditPasscodeScreen()
                                    }
                                )
                            )
                        } else {
                            // Reached when fingerprint login is unavailable on the device or
                            // already enabled.
                            openEditPasscodeScreen()
                        }
                    } else {
                        // With no stored biometric value, no dialog is shown and navigation
                        // happens directly.
                        openEditPasscodeScreen()
                    }
                }
            }
        }
    }

    /**
     * Public so the dialog callbacks can call it; it passes true as the action's argument and
     * navigates through safeNavigate instead of calling navigate directly.
     */
    fun openEditPasscodeScreen() {
        findNavController().safeNavigate(
            ReEnterPasscodeFragmentDirections
                .actionReEnterPasscodeFragmentToEditPasscodeFragment(true)
        )
    }
}
