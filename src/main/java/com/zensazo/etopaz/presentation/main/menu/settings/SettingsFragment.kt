/*
 * Runs the settings screen. It shows the current language, UI mode and timezone from view-model
 * flows, and uses one shared bottom-sheet chooser for both language and UI mode. It also opens the
 * timezone and PIN screens, and turns notifications on or off, asking for the runtime permission
 * on Android 13+ and subscribing to or leaving an FCM topic. The notification switch has two
 * listeners: setListeners installs one, and every onResume removes it, syncs the switch from
 * DataStore, then installs setNotificationSwitchListener, so only the second one handles presses
 * after the first resume.
 */
package com.zensazo.etopaz.presentation.main.menu.settings

import com.zensazo.etopaz.common.base.BaseFragment

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseActivity
import com.zensazo.etopaz.common.enums.general.Language
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.enums.UIMode
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.databinding.FragmentSettingsBinding
import com.zensazo.etopaz.presentation.common.utility.BottomSheetButtonState
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@AndroidEntryPoint(BaseFragment::class)
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding>() {

    /**
     * Read for login state, the stored PIN and the stored notification flag.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Scoped to settings_nav_graph, so every destination in that graph shares this instance while
     * the graph stays on the back stack.
     */
    private val viewModel: SettingsViewModel by hiltNavGraphViewModels(R.id.settings_nav_graph)

    /**
     * Registered as a field because activity-result callbacks must be registered before the
     * fragment is started. The result is stored first, then the FCM topic is joined on grant or
     * left on denial.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.onNotificationEnableStatusChanged(isGranted)
            if (isGranted) {
                refreshFirebaseTokenAndSubscribe()
            } else {
                deleteFirebaseTokenAndUnsubscribe()
            }
        }

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding
        get() = FragmentSettingsBinding::inflate

    override val onBind: (FragmentSettingsBinding) -> Unit
        get() = {}

    override fun FragmentSettingsBinding.initViews() {
        // The login check suspends, so it runs in a view-scoped coroutine. Logged-out users never
        // see the PIN lock row.
        viewLifecycleOwner.lifecycleScope.launch {
            val isLoggedIn = dataStoreManager.isLoggedIn()
            if (!isLoggedIn) {
                arrayOf(
                    buttonPINLock
                ).forEach {
                    it.isGone()
                }
            } else {
                buttonPINLock.isVisible = true
            }
        }
    }

    override fun FragmentSettingsBinding.setListeners() {
        // Both choosers reuse the same bottom-sheet destination, passing the button rows plus the
        // index of the current choice. For example, tapping the second row calls
        // onLanguageSelected(Language.Azerbaijani), and Cancel only pops the sheet.
        buttonLanguage.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                safeNavigate(
                    SettingsFragmentDirections.actionSettingsFragmentToChooseOptionBottomSheetFragment3(
                        arrayOf(
                            BottomSheetButtonState(
                                text = getString(R.string.text_english),
                                onClick = { onLanguageSelected(Language.English) }),
                            BottomSheetButtonState(
                                text = getString(R.string.text_azerbaijani),
                                onClick = { onLanguageSelected(Language.Azerbaijani) }),
                            BottomSheetButtonState(
                                text = getString(R.string.action_cancel),
                                onClick = { findNavController().popBackStack() })
                        ), viewModel.getLanguageIndex()
                    )
                )
            }
        }
        // The isPressed guard ignores changes made in code. This listener only records the flag
        // and does no FCM work; onResume replaces it.
        switchNotification.setOnCheckedChangeListener { button, isEnabled ->
            if (!button.isPressed) return@setOnCheckedChangeListener
            if (isEnabled) {
                // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, turning
                // the switch on just records the flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            android.Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        lifecycleScope.launch {
                            viewModel.onNotificationEnableStatusChanged(true)
                        }
                    } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                        requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        openAppNotificationSettings()
                        switchNotification.setChecked(false)
                    }
                } else {
                    lifecycleScope.launch {
                        viewModel.onNotificationEnableStatusChanged(true)
                    }
                }
            } else {
                viewModel.onNotificationEnableStatusChanged(false)
                System.out.println("settingsFragment : $isEnabled")
            }
        }
        buttonUiMode.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                safeNavigate(
                    SettingsFragmentDirections.actionSettingsFragmentToChooseOptionBottomSheetFragment3(
                        arrayOf(
                            BottomSheetButtonState(
                                text = getString(R.string.text_night),
                                onClick = { onUIModeSelected(UIMode.Dark) }),
                            BottomSheetButtonState(
                                text = getString(R.string.text_day),
                                onClick = { onUIModeSelected(UIMode.Light) }),
                            BottomSheetButtonState(
                                text = getString(R.string.text_auto),
                                onClick = { onUIModeSelected(UIMode.Auto) }),
                            BottomSheetButtonState(
                                text = getString(R.string.action_cancel),
                                onClick = { findNavController().popBackStack() })
                        ), viewModel.getUIModeIndex()
                    )
                )
            }
        }
        buttonTimezone.setOnClickListener {
            findNavController().safeNavigate(SettingsFragmentDirections.actionSettingsFragmentToTimezoneFragment())
        }
        buttonNotification.setOnClickListener {
            // The switch's handler acts only on a press, so the row presses it while it clicks.
            switchNotification.isPressed = true
            switchNotification.performClick()
            switchNotification.isPressed = false
        }
        // A stored non-empty PIN leads to passcode entry. A null value (empty flow) or an empty
        // string leads to creating one.
        buttonPINLock.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                findNavController().safeNavigate(
                    if (dataStoreManager.getPin().firstOrNull()
                            ?.isNotEmpty() == true
                    ) SettingsFragmentDirections.actionSettingsFragmentToEnterPasscodeFragment()
                    else SettingsFragmentDirections.actionSettingsFragmentToCreatePasscodeFragment()
                )
            }
        }
    }

    /**
     * Opens the system notification settings page for this app, found by its package name.
     */
    fun openAppNotificationSettings() {
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        }
        startActivity(intent)
    }

    override fun FragmentSettingsBinding.observeValues() {
        // Each collector runs only while the fragment's lifecycle is at least STARTED.
        // collectLatest drops work for a value once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.language.flowWithLifecycle(lifecycle).collectLatest {
                // Language.from maps the stored value to its enum, and the enum's string resource
                // is what the row shows.
                textViewSelectedLanguage.setText(getString(Language.from(it).longMessageId))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiMode.flowWithLifecycle(lifecycle).collectLatest {
                textViewSelectedUiMode.setText(getString(UIMode.from(it).longMessageId))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.timeZone.flowWithLifecycle(lifecycle).collectLatest {
                textViewSelectedTimezone.setText(it)
            }
        }
    }


    /**
     * The listener is cleared before setting isChecked, so the stored value syncs without running
     * any handler. It is then reinstalled with FCM handling.
     */
    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch {
            binding.switchNotification.setOnCheckedChangeListener(null)
            val isEnabled = dataStoreManager.isNotificationEnabled().first()
            binding.switchNotification.isChecked = isEnabled
            Timber.d("settingsFragment isEnabled: $isEnabled")
            setNotificationSwitchListener()
        }
    }

    fun setNotificationSwitchListener() {
        // Unlike the listener in setListeners, this one also joins or leaves the FCM topic.
        binding.switchNotification.setOnCheckedChangeListener { button, isEnabled ->
            if (!button.isPressed) return@setOnCheckedChangeListener
            if (isEnabled) {
                handleNotificationEnable()
            } else {
                viewModel.onNotificationEnableStatusChanged(false)
                deleteFirebaseTokenAndUnsubscribe()
            }
        }
    }

    /**
     * With permission already granted (or below API 33), the flag is recorded and the topic joined
     * at once. Otherwise requestPermissionLauncher's callback does the same work once the user
     * answers.
     */
    fun handleNotificationEnable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                viewModel.onNotificationEnableStatusChanged(true)
                refreshFirebaseTokenAndSubscribe()
            } else {
                requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            viewModel.onNotificationEnableStatusChanged(true)
            refreshFirebaseTokenAndSubscribe()
        }
    }
    /**
     * The topic is left before the token is deleted. Any failure is only logged, so the stored
     * flag, which the caller has already set, stays off either way.
     */
    fun deleteFirebaseTokenAndUnsubscribe() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Both calls return Play Services Tasks; await suspends until each one completes
                // and throws if it fails.
                FirebaseMessaging.getInstance().let { fcmInstance ->
                    fcmInstance.unsubscribeFromTopic("etopaz-notification").await()
                    Timber.d("Unsubscribed from topic")
                    fcmInstance.deleteToken().await()
                    Timber.d("FCM token deleted successfully")
                }
            } catch (e: Exception) {
                Timber.e(e, "Error deleting token and unsubscribing")
            }
        }
    }
    /**
     * The token is fetched before subscribing. Errors are logged and not rethrown, so the stored
     * flag stays on even if subscribing fails.
     */
    fun refreshFirebaseTokenAndSubscribe() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                FirebaseMessaging.getInstance().let { fcmInstance ->
                    fcmInstance.token.await()
                    Timber.d("FCM token refreshed")
                    fcmInstance.subscribeToTopic("etopaz-notification").await()
                    Timber.d("Subscribed to topic")
                }
            } catch (e: Exception) {
                Timber.e(e, "Error refreshing token and subscribing")
            }
        }
    }
    fun onLanguageSelected(language: Language) {
        // Compares the chosen language's locale code with AppSettings.languageForUi. Picking the
        // current language only closes the sheet and triggers no recreate.
        if (context?.getString(language.langCodeForLocale) == AppSettings.languageForUi) {
            findNavController().popBackStack()
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                // The view model stores the choice before AppSettings is updated and the activity
                // is recreated, so the new language is saved before the UI reloads.
                viewModel.onLanguageSelected(language)
                AppSettings.languageForUi = getString(language.langCodeForLocale)
                onLanguageSelected()
            }
        }
    }
    /**
     * Closes the chooser and recreates the host activity with RecreateStyle animations so
     * resources reload in the new locale. Only a BaseActivity host is recreated.
     */
    fun onLanguageSelected() {
        findNavController().popBackStack()
        (activity as? BaseActivity<*>)?.apply {
            window.setWindowAnimations(R.style.RecreateStyle)
            recreate()
        }
    }
    fun onUIModeSelected(uiMode: UIMode) {
        // Saved before the night mode changes. AppCompatDelegate.setDefaultNightMode recreates
        // started AppCompat activities when the mode actually changes.
        viewModel.onUIModeSelected(uiMode)
        when (uiMode) {
            UIMode.Dark -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            UIMode.Light -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            UIMode.Auto -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        // The extra is put on the activity's current intent, which a recreated activity keeps, so
        // it can tell the restart came from this change.
        activity?.intent?.putExtra("isFromConfigurationChange", true)
        findNavController().popBackStack()
    }

}
