/*
 * Runs the passcode check screen in the PIN lock settings, built from three Compose views inside
 * the view-binding layout: PIN boxes, an error line and a keypad with a "login with password"
 * button. Keypad presses go to the shared PinLockViewModel, tagged with ENTER_PASSCODE. The view
 * model's state flows for the entered PIN, error flag and error message then drive the boxes and
 * the error text. When the view model's screenType becomes CHANGE_PASSCODE, the observer moves on
 * to the edit-passcode screen. That change comes either from the view model's own logic or from
 * onResume, after a flag was set on LoginSuccessStrategy.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.material.ripple
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.LoginSuccessAction
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.extension.startActivity
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.Red500
import com.zensazo.etopaz.common.util.compose.Red600
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.databinding.FragmentEnterPasscodeBinding
import com.zensazo.etopaz.presentation.common.compose.pin.PinBoxes
import com.zensazo.etopaz.presentation.login.LoginActivity
import com.zensazo.etopaz.presentation.login.login.LoginSuccessStrategy
import com.zensazo.etopaz.presentation.main.menu.settings.pin_lock.archive.PinLockFragment
import com.zensazo.etopaz.presentation.splash.passcode.widgets.KeyType
import com.zensazo.etopaz.presentation.splash.passcode.widgets.KeypadButtonColors
import com.zensazo.etopaz.presentation.splash.passcode.widgets.KeypadButtonTextStyle
import com.zensazo.etopaz.presentation.splash.passcode.widgets.KeypadDimensions
import com.zensazo.etopaz.presentation.splash.passcode.widgets.Keypad
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class EnterPasscodeFragment : Hilt_EnterPasscodeFragment<FragmentEnterPasscodeBinding>() {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * The view model is scoped to this fragment, so the entered PIN and error state live only as
     * long as this fragment instance.
     */
    private val viewModel by viewModels<PinLockViewModel>()

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEnterPasscodeBinding
        get() = FragmentEnterPasscodeBinding::inflate

    override val onBind: FragmentEnterPasscodeBinding.() -> Unit
        get() = {

        }

    /**
     * The LiveData is observed with viewLifecycleOwner, so the observer is dropped when the view
     * is destroyed and re-added with a new view. Only CHANGE_PASSCODE leads to navigation, and
     * every other screen type is ignored here.
     */
    override fun FragmentEnterPasscodeBinding.observeValues() {
        viewModel.screenType.observe(viewLifecycleOwner) {
            if (it == PinLockFragment.ScreenType.CHANGE_PASSCODE) {
                findNavController().safeNavigate(
                    EnterPasscodeFragmentDirections
                        .actionEnterPasscodeFragmentToEditPasscodeFragment()
                )
            }
        }
    }

    override fun FragmentEnterPasscodeBinding.initViews() {
        // collectAsState makes the boxes recompose each time the view model emits a new PIN or
        // error flag. Every callback passes ENTER_PASSCODE, so the view model applies the rules
        // for this screen rather than another passcode screen.
        composeViewPasscodeBoxes.setContent {
            val enteredPin by viewModel.enterPasscodePin.collectAsState()
            val hasError by viewModel.hasError.collectAsState()

            PinBoxes(
                pin = enteredPin,
                hasError = hasError,
                onErrorAnimationStart = {
                    viewModel.onErrorAnimationStart(PinLockFragment.ScreenType.ENTER_PASSCODE)
                },
                onErrorAnimationFinish = {
                    viewModel.onErrorAnimationFinish()
                },
                checkPin = {
                    viewModel.checkPin(
                        currentPin = it,
                        screenType = PinLockFragment.ScreenType.ENTER_PASSCODE
                    )
                },
                onPinChange = {
                    viewModel.onPinChange(it, PinLockFragment.ScreenType.ENTER_PASSCODE)
                }
            )
        }

        // While errorMessage is null the block emits nothing, so the error line takes no space
        // until the view model sets a message.
        composeViewErrorText.setContent {
            val errorText by viewModel.errorMessage.collectAsState()
            errorText?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 12.dp),
                    text = it.asString(),
                    color = Red600,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(
                        Font(R.font.inter_medium, FontWeight.W500)
                    ),
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                )
            }
        }

        composeViewKeypad.setContent {
            // Both measurements start at zero, so on the first frame the keypad is given zero
            // size. onSizeChanged then writes the real sizes into this state, which triggers a
            // recomposition with the correct dimensions.
            var size by remember { mutableStateOf(IntSize.Zero) }
            var heightOfForgotButton by remember { mutableIntStateOf(0) }

            Column(
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .fillMaxWidth()
                    .onSizeChanged { size = it }
            ) {
                // Only digits and backspace reach the view model. Biometric presses do nothing,
                // matching isBiometricEnabled = false below.
                Keypad(
                    onKeyClicked = {
                        when (it) {
                            is KeyType.Digit -> viewModel.onDigitClicked(
                                digit = it.digit,
                                PinLockFragment.ScreenType.ENTER_PASSCODE
                            )

                            is KeyType.Biometric -> Unit
                            is KeyType.Backspace -> {
                                // Backspace is tagged with the same screen type as digit input, so
                                // both edit the same PIN held by the view model.
                                viewModel.onBackClicked(PinLockFragment.ScreenType.ENTER_PASSCODE)
                            }
                        }
                    },
                    isBiometricEnabled = false,
                    // The keypad takes the column's height minus the space of the button below it
                    keypadDimensions = KeypadDimensions(
                        verticalSpacing = 10.dp,
                        height = size.height.minus(heightOfForgotButton),
                        width = size.width,
                    ),
                    keypadButtonColors = KeypadButtonColors(
                        unpressedColor = Color.Transparent,
                        pressedColor = Color.Blue,
                        specialButtonsColor = Color.Transparent,
                    ),
                    keypadButtonTextStyle = KeypadButtonTextStyle(
                        fontFamily = interMedium,
                        fontSize = 24.sp,
                        color = themedColor(R.attr.colorNeutral975AndNeutral1)
                    )
                )

                // The interaction source is remembered so it survives recomposition. A new one on
                // each pass would reset the ripple state while the button is pressed.
                val interactionSource = remember { MutableInteractionSource() }
                // The Surface is measured so its height can be subtracted from the keypad's
                // height, and its clickable area opens the login flow.
                Surface(
                    shape = CircleShape,
                    color = Color.Transparent,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .onSizeChanged { heightOfForgotButton = it.height }
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(color = Red500)
                        ) {
                            // FINISH_ACTIVITY is stored on the shared LoginSuccessStrategy before
                            // LoginActivity is launched, so the value is already set when the
                            // login screen starts.
                            LoginSuccessStrategy.setOnSuccessAction(LoginSuccessAction.FINISH_ACTIVITY)
                            startActivity(LoginActivity::class)
                        }
                ) {
                    Text(
                        text = stringResource(id = R.string.text_login_with_password),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        color = Red500,
                        fontSize = 16.sp,
                        fontFamily = interMedium
                    )
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // This handles the return path, for example coming back from LoginActivity. It only acts
        // when the shared flag on LoginSuccessStrategy is set.
        if (LoginSuccessStrategy.openEditPasscodeScreen) {
            // The flag is cleared before the screen type changes, so a later resume does not
            // trigger the switch to the edit screen a second time.
            LoginSuccessStrategy.openEditPasscodeScreen = false
            // Setting CHANGE_PASSCODE makes the screenType observer navigate to the edit-passcode
            // screen. The fragment is resumed here, so the lifecycle-bound observer is active and
            // gets the value.
            viewModel.setScreenType(PinLockFragment.ScreenType.CHANGE_PASSCODE)
        }
    }
}
