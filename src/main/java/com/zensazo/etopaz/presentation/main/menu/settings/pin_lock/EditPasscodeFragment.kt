/*
 * Screen for managing an existing passcode: turning it off, starting the change-passcode flow,
 * toggling biometric unlock, and briefly confirming a passcode change. The cameFromReEnter
 * navigation argument is copied into the view model, and the Compose snackbar reads it back and
 * clears it after a delay. Button taps only change view-model state, and observeValues turns that
 * state into navigation and switch updates. Login status and the stored PIN, read from
 * DataStoreManager, decide whether the biometric controls are visible and usable.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.checkBiometricAuthenticationAvailability
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.extension.showCustomDialog
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.databinding.FragmentEditPasscodeBinding
import com.zensazo.etopaz.presentation.common.dialog.CustomDialogData
import com.zensazo.etopaz.presentation.main.menu.settings.pin_lock.archive.PinLockFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class EditPasscodeFragment : Hilt_EditPasscodeFragment<FragmentEditPasscodeBinding>() {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * viewModels() scopes the view model to this fragment, so its state lasts only as long as this
     * fragment does.
     */
    val viewModel: PinLockViewModel by viewModels()
    private val args: EditPasscodeFragmentArgs by navArgs()

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditPasscodeBinding
        get() = FragmentEditPasscodeBinding::inflate

    override val onBind: FragmentEditPasscodeBinding.() -> Unit
        get() = {
            viewModel.setCameFromReEnter(args.cameFromReEnter)
        }

    override fun FragmentEditPasscodeBinding.initViews() {

        // Runs in the view-lifecycle scope, so the check is cancelled if the view is destroyed
        // before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            val isLoggedIn = dataStoreManager.isLoggedIn()
            if (!isLoggedIn) {
                // When logged out, both biometric controls are hidden whatever the device
                // supports.
                listOf(buttonBiometric, switchBiometric).forEach { view ->
                    view.isGone()
                }
            } else {
                // The callback passed here is empty; only the returned availability decides
                // visibility.
                val isBiometricAuthenticationAvailable =
                    requireContext().checkBiometricAuthenticationAvailability {}

                listOf(buttonBiometric, switchBiometric).forEach { view ->
                    view.isVisibleOrGone(isBiometricAuthenticationAvailable)
                }
            }
        }

    }

    override fun FragmentEditPasscodeBinding.setListeners() {

        composeViewSnackBar.setContent {
            val cameFromReEnter by viewModel.cameFromReEnter.collectAsState()
            // One 1500 ms value drives the fade-in, the hold and the fade-out, so the fade-out
            // starts as soon as the fade-in ends.
            val animationDuration = 1500
            // Keyed on the flag, so the effect restarts on each change; when the flag turns false
            // it does nothing.
            LaunchedEffect(cameFromReEnter) {
                // Hide the snackbar again once it has been shown
                if (cameFromReEnter) {
                    delay(animationDuration.toLong())
                    viewModel.setCameFromReEnter(false)
                }
            }
            AnimatedVisibility(
                visible = cameFromReEnter,
                enter = fadeIn(tween(animationDuration)),
                exit = fadeOut(tween(animationDuration))
            ) {
                ChangedPasscodeSnackbar()
            }
        }

        buttonTurnPasscodeOff.setOnClickListener {
            // Only the second button turns the PIN off and leaves the screen; the first just
            // closes the dialog.
            requireActivity().showCustomDialog(
                CustomDialogData(
                    message = R.string.text_disable_passcode,
                    firstButtonOnClick = {
                        it.dismiss()
                    },
                    secondButtonOnClick = {
                        viewModel.turnOffPin()
                        it.dismiss()
                        findNavController().popBackStack()
                    },
                    iconDrawable = R.drawable.ic_info_circle,
                    firstButtonText = R.string.action_cancel,
                    secondButtonText = R.string.action_turn_off
                )
            )
        }
        buttonChangePasscode.setOnClickListener {
            // Does not navigate directly; the screenType observer below performs the navigation.
            viewModel.setScreenType(PinLockFragment.ScreenType.CREATE_PASSCODE)
        }
        switchBiometric.setOnClickListener {
            // isChecked is read after the click has toggled it, so the switch's new state is
            // passed.
            viewModel.onBiometricEnableStatusChanged(switchBiometric.isChecked)
        }

    }

    override fun FragmentEditPasscodeBinding.observeValues() {
        viewModel.screenType.observe(viewLifecycleOwner) {
            // Other screen types are ignored here.
            if (it == PinLockFragment.ScreenType.CREATE_PASSCODE) {
                findNavController().safeNavigate(EditPasscodeFragmentDirections.actionEditPasscodeFragmentToCreatePasscodeFragment())
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the lifecycle is below STARTED. Setting isChecked in code
            // does not fire the click listener, so this does not loop back into the view model.
            viewModel.isBiometricEnabled.flowWithLifecycle(lifecycle).collectLatest {
                switchBiometric.isChecked = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the first stored value is read, so later PIN changes do not update the switch
            // while this view exists.
            val pin = dataStoreManager.pin.firstOrNull()
            // The switch is enabled only when a non-null, non-empty PIN is stored.
            if (pin != "" && pin != null)
                switchBiometric.isEnabled = true
            else
                switchBiometric.isEnabled = false
        }
    }


}
