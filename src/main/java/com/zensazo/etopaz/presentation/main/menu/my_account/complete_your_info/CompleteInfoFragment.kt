/*
 * Lets the user fill in missing account details (email, gender, birth date and city) using Compose
 * views embedded in a view-binding layout. Each emission of the stored user from DataStoreManager
 * does two things: it seeds the view model state with the stored values, and it makes every field
 * that already has a value read-only. Each Compose view reads the view model's state flow and
 * sends edits back through updateUserInfoState. The save button hands the work to the view model.
 * Collectors on the loading, success and button-enabled flows then drive the button text, the
 * progress bar, a success snackbar and navigation to VerifyAccountActivity.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.complete_your_info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.common.extension.startActivity
import com.zensazo.etopaz.common.enums.general.GenderType
import com.zensazo.etopaz.common.util.compose.blue500
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarHandler
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.databinding.FragmentCompleteInfoBinding
import com.zensazo.etopaz.presentation.common.SingleSelectionBottomSheetDialog
import com.zensazo.etopaz.presentation.common.bottom_sheet.GenderSelectionBottomSheetDialog
import com.zensazo.etopaz.presentation.common.compose.TextInputField
import com.zensazo.etopaz.presentation.common.compose.button.DatePickerButton
import com.zensazo.etopaz.presentation.common.compose.button.TextButton
import com.zensazo.etopaz.presentation.common.compose.snackbar.SnackbarDuration
import com.zensazo.etopaz.presentation.main.home.profile.verify_account.VerifyAccountActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class CompleteInfoFragment : Hilt_CompleteInfoFragment<FragmentCompleteInfoBinding>() {

    /**
     * This field is lateinit, so reading it before Hilt injects it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * The view model is scoped to this fragment, so its state survives configuration changes while
     * the Compose content is rebuilt.
     */
    private val viewModel by viewModels<CompleteInfoViewModel>()

    /**
     * This gives the base class the binding's inflate function reference, which it uses to create
     * FragmentCompleteInfoBinding.
     */
    override val onInflate: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentCompleteInfoBinding
        get() = FragmentCompleteInfoBinding::inflate

    /**
     * The empty lambda means no extra binding work happens beyond initViews and observeValues.
     */
    override val onBind: FragmentCompleteInfoBinding.() -> Unit
        get() = {}

    /**
     * The fields are populated from stored data before the click listener is attached.
     */
    override fun FragmentCompleteInfoBinding.initViews() {
        observeAndPopulateUserData()
        setupUpdateButton()
    }

    /**
     * Collection runs in the view lifecycle scope, so it stops when the view is destroyed. Null
     * emissions are skipped, and each non-null user rebuilds all four field views.
     */
    fun FragmentCompleteInfoBinding.observeAndPopulateUserData() {
        viewLifecycleOwner.lifecycleScope.launch {
            dataStoreManager.userDataFlow.collect { userData ->
                userData?.let { user ->
                    updateUserInfoDisplay(user)
                    updateReadOnlyStateWithLocalData(user)
                }
            }
        }
    }

    /**
     * Each setup call replaces the content of its ComposeView, passing in the stored value so the
     * field starts from what is saved locally.
     */
    fun FragmentCompleteInfoBinding.updateUserInfoDisplay(user: UserAccountDto) {
        setupEmailInput(
            localStoredEmail = user.email
        )
        setupGenderSelection(
            localStoredGender = user.gender
        )
        setupBirthDateSelection(
            localStoredBirthDate = user.birthday
        )
        setupCitySelection(
            localStoredCityId = user.city
        )
    }

    /**
     * Email locks only when it is non-null and non-empty; the other three lock whenever they are
     * non-null. For example, an email of "" stays editable, but a birthday of 0L is non-null, so
     * the date field locks.
     */
    fun updateReadOnlyStateWithLocalData(user: UserAccountDto) {
        viewModel.updateState { currentState ->
            currentState.copy(
                isEmailReadOnly = !user.email.isNullOrEmpty(),
                isBirthDateReadOnly = user.birthday != null,
                isCityReadOnly = user.city != null,
                isGenderReadOnly = user.gender != null,
            )
        }
    }

    private fun FragmentCompleteInfoBinding.setupUpdateButton() {
        // A click makes these three view model calls in this order: verifyEmail, then
        // updateAccountInfo, then updateReadOnlyState.
        buttonUpdateChanges.setOnClickListener {
            viewModel.verifyEmail()
            viewModel.updateAccountInfo()
            viewModel.updateReadOnlyState()
        }
    }

    fun FragmentCompleteInfoBinding.setupEmailInput(
        localStoredEmail: String?
    ) {
        composeViewEmailInput.apply {
            // setContent discards any earlier composition on this view, so each new user emission
            // recreates the field from scratch.
            setContent {
                // Seeds the state with the stored value when that value changes
                LaunchedEffect(localStoredEmail) {
                    // A null stored email leaves the state untouched, so a value the user already
                    // typed is not cleared.
                    localStoredEmail?.let {
                        viewModel.updateState { currentState ->
                            currentState.copy(email = it)
                        }
                    }
                }

                val state by viewModel.state.collectAsState()
                // A null email is shown as an empty field rather than failing.
                val emailValue = state.email ?: ""
                val emailError = state.emailError
                val readOnlyEmail = state.isEmailReadOnly
                TextInputField(
                    value = emailValue,
                    onValueChange = { newEmail ->
                        viewModel.updateUserInfoState(
                            email = newEmail
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !readOnlyEmail,
                    label = { Text(text = stringResource(id = R.string.text_e_mail)) },
                    error = emailError?.let { stringResParam ->
                        binding.scrollView2.apply {
                            // While an error is present, each composition posts a smooth scroll to
                            // the scroll view's own bottom coordinate, which brings the error into
                            // view.
                            post { smoothScrollTo(0, bottom) }
                        }
                        // emailError holds a string resource id, which is resolved here into the
                        // message shown under the field.
                        getString(stringResParam)
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        cursorColor = blue500,
                        errorCursorColor = red500,
                        backgroundColor = themedColor(R.attr.colorNeutral1AndNeutral950),
                        textColor = themedColor(R.attr.colorNeutral975AndNeutral1),
                        placeholderColor = themedColor(R.attr.colorNeutral600AndNeutral400),
                        disabledIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent
                    )
                )
            }
        }
    }

    fun FragmentCompleteInfoBinding.setupGenderSelection(
        localStoredGender: String?
    ) {
        composeViewGenderSelection.apply {
            setContent {
                // This runs directly in composition, not in a LaunchedEffect, so the stored gender
                // is written to state again on every composition. GenderType.valueOf throws
                // IllegalArgumentException if the stored text matches no enum constant name.
                localStoredGender?.let {
                    viewModel.updateState { currentState ->
                        currentState.copy(
                            gender = GenderType.valueOf(it)
                        )
                    }
                }

                val state by viewModel.state.collectAsState()
                val readOnlyGender = state.isGenderReadOnly
                val appearanceState = state.gender
                // The button shows the localized label of the current gender, or an empty string
                // when none is chosen.
                TextButton(
                    enabled = !readOnlyGender,
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = R.attr.colorNeutral1AndNeutral950,
                    hintText = getString(R.string.text_gender),
                    text = appearanceState?.let { getString(it.uiValue) } ?: "",
                    onClick = {
                        val appearances =
                            GenderType.values().map { getString(it.uiValue) }

                        GenderSelectionBottomSheetDialog
                            .newInstance(
                                title = getString(R.string.text_choose_your_gender),
                                optionList = appearances,
                                selectedOption = appearanceState?.let { getString(it.uiValue) }
                                    ?: ""
                            ) { appearance ->
                                val selectedAppearance = GenderType.values()
                                    .find { getString(it.uiValue) == appearance }
                                // The chosen label is mapped back to an enum by comparing
                                // localized strings, and the first match wins. If no label
                                // matches, the state is left unchanged.
                                selectedAppearance?.let {
                                    viewModel.updateUserInfoState(gender = it)
                                }
                            }.show(
                                requireActivity().supportFragmentManager,
                                "GenderSelection"
                            )
                    }
                )
            }
        }
    }

    fun FragmentCompleteInfoBinding.setupBirthDateSelection(
        localStoredBirthDate: Long?
    ) {
        composeViewBirthDateSelection.apply {
            setContent {
                // As with gender, this runs on every composition and rewrites birthDate from the
                // stored value whenever it is non-null.
                localStoredBirthDate?.let {
                    viewModel.updateState { currentState ->
                        currentState.copy(birthDate = it)
                    }
                }
                val state by viewModel.state.collectAsState()
                val birthDate = state.birthDate
                val isBirthDateReadOnly = state.isBirthDateReadOnly
                // birthDateError is a string resource id, and it is resolved to text only when
                // present.
                val errorText = state.birthDateError?.let { getString(it) }

                // The picker opens through parentFragmentManager. A chosen date goes through
                // updateUserInfoState instead of being written into the composable.
                DatePickerButton(
                    enabled = !isBirthDateReadOnly,
                    error = errorText,
                    disabledBackgroundColor = R.attr.colorNeutral1AndNeutral950,
                    selectedDate = birthDate,
                    onDateSelected = { newBirthDate ->
                        viewModel.updateUserInfoState(birthDate = newBirthDate)
                    },
                    fragmentManager = parentFragmentManager,
                    dialogTitle = getString(R.string.text_select_your_birth_date),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    fun FragmentCompleteInfoBinding.setupCitySelection(
        localStoredCityId: Int?,
    ) {
        composeViewCityAndTownSelection.apply {
            setContent {
                // The stored city value is an id, not a list position, even though the state field
                // is called cityIndex.
                localStoredCityId?.let {
                    viewModel.updateState { currentState ->
                        currentState.copy(cityIndex = it)
                    }
                }
                val state by viewModel.state.collectAsState()
                val cityAndTowns = state.cityAndTowns
                val isCityReadOnly = state.isCityReadOnly
                val selectedCityIndex = state.cityIndex

                // The name is found by matching ids. It is empty when cityAndTowns has not loaded
                // yet or no id matches. For example, with cityIndex 5 and an entry whose id is 5
                // and name is "Baku", "Baku" is shown.
                val selectedCityName = cityAndTowns.find {
                    it.id == selectedCityIndex
                }?.name ?: ""
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // This country button is always disabled and has a no-op click handler, so it
                    // only displays a fixed label.
                    TextButton(
                        text = stringResource(id = R.string.msg_azerbaijan),
                        disabledContentColor = themedColor(R.attr.colorNeutral400AndNeutral700),
                        backgroundColor = R.attr.colorNeutral1AndNeutral950,
                        onClick = {},
                        enabled = false,
                        modifier = Modifier.weight(1f)
                    )

                    // When no city is found, the button shows the "choose" prompt instead of an
                    // empty label.
                    TextButton(
                        hintText = stringResource(id = R.string.text_city_town),
                        text = if (selectedCityName.isNotEmpty()) selectedCityName
                        else stringResource(id = R.string.text_choose_city_town),
                        backgroundColor = R.attr.colorNeutral1AndNeutral950,
                        onClick = {
                            val fragmentManager = requireActivity().supportFragmentManager
                            if (fragmentManager.findFragmentByTag("SingleSelectionBottomSheetDialog")
                                    ?.isAdded != true
                            ) {
                                // This runs only when no fragment with this tag is currently
                                // added, so repeated taps do not stack a second sheet. The tag
                                // must match the one passed to show below.
                                SingleSelectionBottomSheetDialog
                                    .newInstance(
                                        title = getString(R.string.text_choose_city_town),
                                        optionList = cityAndTowns.map { it.name ?: "" },
                                        selectedOption = selectedCityName
                                    ) { appearance ->
                                        val selectedCity =
                                            cityAndTowns.find { it.name == appearance }
                                        // The chosen name is matched back to a city by name, and
                                        // the first match wins. Null names were offered as "", so
                                        // choosing such an entry matches nothing and changes
                                        // nothing.
                                        selectedCity?.let {
                                            viewModel.updateUserInfoState(cityIndex = it.id)
                                        }
                                    }.show(
                                        requireActivity().supportFragmentManager,
                                        "SingleSelectionBottomSheetDialog"
                                    )
                            }

                        },
                        modifier = Modifier.weight(1f),
                        trailingIcon = R.drawable.ic_arrow_bottom,
                        enabled = !isCityReadOnly
                    )
                }
            }
        }
    }

    /**
     * This starts three independent collectors, each tied to the view lifecycle scope.
     */
    override fun FragmentCompleteInfoBinding.observeValues() {
        observeLoadingState()
        observeUpdateAccountSuccess()
        observeButtonState()
    }

    fun FragmentCompleteInfoBinding.observeLoadingState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every loading value is applied directly to the button and progress bar.
            viewModel.isLoading.collect { isLoading ->
               updateLoadingState(isLoading)
            }
        }
    }

    fun FragmentCompleteInfoBinding.observeUpdateAccountSuccess() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateAccountSuccess.collect { success ->
                if (success) {
                    // Only a true value acts. The snackbar is shown first, and then
                    // VerifyAccountActivity starts with finishCurrent set to true. A false value
                    // is ignored.
                    handleSuccessfulUpdate()
                    startActivity(
                        VerifyAccountActivity::class, finishCurrent = true
                    )
                }
            }
        }
    }

    fun FragmentCompleteInfoBinding.observeButtonState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The button's enabled flag follows the view model's value directly.
            viewModel.isButtonEnabled.collect { isEnabled ->
                buttonUpdateChanges.isEnabled = isEnabled
            }
        }
    }

    fun FragmentCompleteInfoBinding.updateLoadingState(isLoading: Boolean) {
        // The button text is blanked while loading so only the progress bar shows, and it returns
        // to the save label afterwards.
        buttonUpdateChanges.text =
            if (isLoading) "" else getString(R.string.action_save)
        loadingBar.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * The message is posted through SnackbarHandler with isSuccess set to true.
     */
    fun FragmentCompleteInfoBinding.handleSuccessfulUpdate() {
        val snackbarMessage = getString(R.string.text_update_success)
        SnackbarHandler.showSnackbar(
            SnackbarData(
                message = snackbarMessage,
                isSuccess = true
            )
        )
        // The button is hidden while the snackbar is on screen.
        buttonUpdateChanges.apply {
            isGone()
            // The button is shown again after the SHORT snackbar duration plus 300 ms, so it
            // reappears only after the snackbar has gone.
            postDelayed({
                isVisible()
            }, SnackbarDuration.SHORT.duration + 300)
        }
    }

}
