/*
 * Shows the signed-in user's stored profile and lets them fill in their email, gender, birth date
 * and city, saving the changes through PersonalInformationViewModel. Each emission of
 * DataStoreManager's user flow fills the view-binding texts and rebuilds four ComposeViews. Each
 * ComposeView seeds the view model's state from the stored value and then renders from
 * viewModel.state. A field is locked as read-only when the stored user already has a value for it.
 * View-model flows for loading, button enablement and update success drive the save button, a
 * progress bar, a snackbar and the back navigation.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.personal_information

import com.zensazo.etopaz.common.base.BaseFragment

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
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.common.util.compose.blue500
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarHandler
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.databinding.FragmentPersonalInformationBinding
import com.zensazo.etopaz.presentation.common.SingleSelectionBottomSheetDialog
import com.zensazo.etopaz.presentation.common.bottom_sheet.GenderSelectionBottomSheetDialog
import com.zensazo.etopaz.presentation.common.compose.TextInputField
import com.zensazo.etopaz.presentation.common.compose.button.DatePickerButton
import com.zensazo.etopaz.presentation.common.compose.button.TextButton
import com.zensazo.etopaz.common.enums.general.GenderType
import com.zensazo.etopaz.presentation.common.compose.snackbar.SnackbarDuration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * With an explicit base class, Hilt generates Hilt_PersonalInformationFragment extending
 * BaseFragment, and this class must extend that generated class so dataStoreManager gets injected.
 */
@AndroidEntryPoint(BaseFragment::class)
class PersonalInformationFragment :
    Hilt_PersonalInformationFragment<FragmentPersonalInformationBinding>() {

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPersonalInformationBinding =
        FragmentPersonalInformationBinding::inflate

    /**
     * Source of userDataFlow, the locally stored account that seeds every field and decides which
     * fields are read-only.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    override val onBind: FragmentPersonalInformationBinding.() -> Unit = {}

    private val viewModel: PersonalInformationViewModel by viewModels()


    /**
     * Every collector is launched in viewLifecycleOwner's scope, so it is cancelled when the view
     * is destroyed and never writes to a binding that is gone.
     */
    override fun FragmentPersonalInformationBinding.observeValues() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoading.collect { isLoading ->
                updateLoadingState(isLoading)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only a true emission acts, and false is ignored; the snackbar is requested before
            // popBackStack, so it is shown over the previous screen.
            viewModel.updateAccountSuccess.collect { isSuccess ->
                if (isSuccess) {
                    handleSuccessfulUpdate()
                    findNavController().popBackStack()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isButtonEnabled.collect { isButtonEnabled ->
                buttonUpdateChanges.isEnabled = isButtonEnabled
            }
        }

    }

    /**
     * For example, isLoading = true blanks the label and shows loadingBar, while false restores
     * the action_save text and hides the bar.
     */
    fun FragmentPersonalInformationBinding.updateLoadingState(isLoading: Boolean) {
        buttonUpdateChanges.text = if (isLoading) "" else getString(R.string.action_save)
        loadingBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun FragmentPersonalInformationBinding.handleSuccessfulUpdate() {
        SnackbarHandler.showSnackbar(
            SnackbarData(
                getString(R.string.text_update_success),
                true,
            )
        )
        // The button is hidden while the success snackbar is up and is shown again after the short
        // duration plus a 300 ms margin.
        buttonUpdateChanges.isGone()

        val delayTime = SnackbarDuration.SHORT.duration + 300L
        // The runnable is posted on the button's own handler, so the delay starts from this call,
        // not from when the snackbar actually appears.
        buttonUpdateChanges.postDelayed({
            buttonUpdateChanges.isVisible()
        }, delayTime)
    }

    override fun FragmentPersonalInformationBinding.initViews() {
        // Data observation starts before the click listener is attached.
        observeAndPopulateUserData()
        setupUpdateButton()
    }

    fun FragmentPersonalInformationBinding.observeAndPopulateUserData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission refills every field and calls setContent again on all four
            // ComposeViews; null emissions are skipped, so the fields keep their last values.
            dataStoreManager.userDataFlow.collect { user ->
                user?.let {
                    updateUserInfoDisplay(it)
                    updateReadOnlyStateWithLocalData(user)
                }
            }
        }
    }

    fun FragmentPersonalInformationBinding.updateUserInfoDisplay(user: UserAccountDto) {
        textViewFullName.text = getString(
            R.string.msg_name_surname,
            user.name,
            user.surname
        )

        // The two characters after the first three form the prefix, the rest is the number
        textViewPrefix1.text = user.phone?.drop(3)?.take(2)
        // For example, a phone of "ABCDE1234" gives the prefix "DE" and the number "1234"; a null
        // phone sets both text views to null.
        textViewPhoneNumber1.text = user.phone?.drop(5)

        setupEmailInput(user.email)
        setupGenderSelection(user.gender)
        setupBirthDateSelection(user.birthday)
        setupCitySelection(user.city)
    }

    /**
     * Email is locked only when it is non-null and non-empty, while gender, birthday and city are
     * locked as soon as they are non-null, even if the gender is an empty string.
     */
    private fun updateReadOnlyStateWithLocalData(user: UserAccountDto) {
        viewModel.updateState { state ->
            state.copy(
                isEmailReadOnly = !user.email.isNullOrEmpty(),
                isBirthDateReadOnly = user.birthday != null,
                isGenderReadOnly = user.gender != null,
                isCityReadOnly = user.city != null
            )
        }
    }

    private fun FragmentPersonalInformationBinding.setupUpdateButton() {
        buttonUpdateChanges.setOnClickListener {
            // These calls run in this order on each tap: the email check runs first, then the
            // update request, and the read-only flags are refreshed last.
            viewModel.verifyEmail()
            viewModel.updateAccountInfo()
            viewModel.updateReadOnlyState()
        }
    }

    fun FragmentPersonalInformationBinding.setupEmailInput(localStoredEmail: String?) {
        composeViewEmailInput.setContent {

            // Keyed on the stored email, this effect runs on first composition and again only when
            // that key changes, so recomposition while typing does not overwrite the user's input.
            LaunchedEffect(localStoredEmail) {
                localStoredEmail?.let {
                    // Seeds the view model with the stored email when the field is first composed.
                    viewModel.updateState { it.copy(email = localStoredEmail) }
                }
            }

            // collectAsState recomposes this field whenever any part of the shared state changes,
            // not only the email.
            val state by viewModel.state.collectAsState()

            val email = state.email
            val emailError = state.emailError

            val isEmailReadOnly = state.isEmailReadOnly

            TextInputField(
                value = email.orEmpty(),
                onValueChange = { viewModel.updateUserInfoState(email = it) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isEmailReadOnly,
                placeholder = { Text(text = "Email") },
                error = emailError?.let {
                    // Inside apply, bottom is scrollView2's own bottom edge. While an error is
                    // present, every recomposition posts a scroll there so the error message comes
                    // into view.
                    binding.scrollView2.apply {
                        post {
                            smoothScrollTo(0, bottom)
                        }
                    }
                    // emailError holds a string resource id, which is resolved to text here.
                    getString(it)
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = themedColor(R.attr.colorNeutral975AndNeutral1),
                    cursorColor = blue500,
                    errorCursorColor = red500,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                    backgroundColor = themedColor(R.attr.colorNeutral1AndNeutral950),
                    placeholderColor = themedColor(R.attr.colorNeutral600AndNeutral400),
                )
            )
        }
    }

    fun FragmentPersonalInformationBinding.setupGenderSelection(localStoredGender: String?) {
        composeViewGender.setContent {
            // Unlike the email field, this seeding sits directly in composition and runs on every
            // recomposition. Because a non-null stored gender also locks the field, no user choice
            // is replaced. GenderType.valueOf throws if the stored string matches no enum name.
            localStoredGender?.let {
                viewModel.updateState { it.copy(gender = GenderType.valueOf(localStoredGender)) }
            }

            val state by viewModel.state.collectAsState()

            // uiValue is a string resource id, used both as the button label and as the dialog
            // option text.
            val selectedGenderResId = state.gender?.uiValue
            val isGenderReadOnly = state.isGenderReadOnly

            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    GenderSelectionBottomSheetDialog.newInstance(
                        title = getString(R.string.text_choose_your_gender),
                        optionList = GenderType.values().map { getString(it.uiValue) },
                        selectedOption = selectedGenderResId?.let { getString(it) }.orEmpty(),
                    ) { selectedItemName ->
                        GenderType.values().firstOrNull { getString(it.uiValue) == selectedItemName }
                            ?.let { selectedGender ->
                                viewModel.updateUserInfoState(gender = selectedGender)
                            }
                    }.show(requireActivity().supportFragmentManager, "GenderSelection")
                },
                enabled = !isGenderReadOnly,
                hintText = "Gender",
                trailingIcon = if (!isGenderReadOnly) R.drawable.ic_arrow_bottom else null,
                backgroundColor = R.attr.colorNeutral1AndNeutral950,
                text = selectedGenderResId?.let { getString(it) }.orEmpty(),
            )
        }
    }

    fun FragmentPersonalInformationBinding.setupBirthDateSelection(localStoredBirthday: Long?) {
        composeViewBirthDateSelection.setContent {
            localStoredBirthday?.let {
                // Like gender, this runs on every recomposition. That is harmless because a
                // non-null stored birthday locks the picker.
                viewModel.updateState { it.copy(birthDate = localStoredBirthday) }
            }

            val state by viewModel.state.collectAsState()
            val isBirthDateReadOnly = state.isBirthDateReadOnly
            val birthDateError = state.birthDateError
            val birthDate = state.birthDate

            // This picker is given parentFragmentManager, while both bottom sheets on this screen
            // use the activity's supportFragmentManager.
            DatePickerButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = !isBirthDateReadOnly,
                error = birthDateError?.let { getString(it) },
                disabledBackgroundColor = R.attr.colorNeutral1AndNeutral950,
                fragmentManager = parentFragmentManager,
                selectedDate = birthDate,
                dialogTitle = getString(R.string.text_select_your_birth_date),
                onDateSelected = { viewModel.updateUserInfoState(birthDate = it) }
            )
        }
    }

    fun FragmentPersonalInformationBinding.setupCitySelection(localStoredCity: Int?) {
        composeViewCityAndTownSelection.setContent {
            localStoredCity?.let {
                // cityIndex holds a city id rather than a list position, since the label is found
                // by matching it.id below.
                viewModel.updateState { it.copy(cityIndex = localStoredCity) }
            }

            val state by viewModel.state.collectAsState()
            val listOfCitiesAndTowns = state.cityAndTowns
            val selectedCityIndex = state.cityIndex

            // If cityAndTowns is still empty or no id matches, cityText is "" and the button falls
            // back to the choose-city prompt.
            val cityText = listOfCitiesAndTowns.firstOrNull { it.id == selectedCityIndex }?.name
                .orEmpty()
            val isCityReadOnly = state.isCityReadOnly

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Always disabled with an empty click handler; it only shows the fixed country
                // label beside the city picker.
                TextButton(
                    modifier = Modifier.weight(1f),
                    onClick = {},
                    enabled = false,
                    disabledContentColor = themedColor(R.attr.colorNeutral400AndNeutral700),
                    backgroundColor = R.attr.colorNeutral1AndNeutral950,
                    text = stringResource(R.string.msg_azerbaijan),
                )

                TextButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        val fragmentManager = requireActivity().supportFragmentManager
                        val isDialogAlreadyShown =
                            fragmentManager.findFragmentByTag("SingleSelectionBottomSheetDialog")?.isAdded == true

                        if (!isDialogAlreadyShown) {
                            SingleSelectionBottomSheetDialog.newInstance(
                                title = getString(R.string.text_choose_city_town),
                                optionList = listOfCitiesAndTowns.map { it.name.orEmpty() },
                                selectedOption = cityText,
                                onOptionSelected = { selectedItem ->
                                    listOfCitiesAndTowns.find { it.name == selectedItem }
                                        ?.let { cityDto ->
                                            viewModel.updateUserInfoState(cityIndex = cityDto.id)
                                        }
                                }
                            ).show(requireActivity().supportFragmentManager, "SingleSelectionBottomSheetDialog")
                        }
                    },
                    enabled = !isCityReadOnly,
                    hintText = stringResource(R.string.text_city_town),
                    trailingIcon = if (!isCityReadOnly) R.drawable.ic_arrow_bottom else null,
                    backgroundColor = R.attr.colorNeutral1AndNeutral950,
                    text = cityText.ifEmpty {
                        // stringResource is a composable call, which is allowed here because
                        // ifEmpty's lambda is inline and runs inside this composition.
                        stringResource(R.string.text_choose_city_town)
                    },
                )
            }

        }
    }

}
