/*
 * Shows a settings screen of six on/off switches, each paired with a button whose text color
 * follows the switch state. When the views are set up, a coroutine reads the login state and the
 * saved notification choices from DataStoreManager and fills in the switches and colors. Tapping a
 * button flips its switch, and any switch change recolors its button. Each time the fragment
 * pauses, all current switch values go to the shared settings view model in one call.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.notification

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.databinding.FragmentNotificationBinding
import com.zensazo.etopaz.presentation.main.menu.settings.SettingsViewModel
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class NotificationFragment :
    Hilt_NotificationFragment<FragmentNotificationBinding>() {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Scoped to the settings navigation graph, so screens in that graph share this instance and
     * see the values sent from onPause.
     */
    private val viewModel by hiltNavGraphViewModels<SettingsViewModel>(R.id.settings_nav_graph)

    override fun FragmentNotificationBinding.initViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            groupNotLoggedIn.isVisibleOrGone(dataStoreManager.isLoggedIn())
            // When nothing is stored, the switches keep their layout defaults; a null field counts
            // as off, since only true checks a switch.
            dataStoreManager.notifications()?.apply {
                switchSMS.isChecked = sms == true
                switchEmail.isChecked = mail == true
                switchPhoneCall.isChecked = phoneCall == true
                switchWinningBets.isChecked = winningBets == true
                switchEventAlerts.isChecked = eventAlerts == true

                buttonSMS.handleTextColor(sms == true)
                buttonEmail.handleTextColor(mail == true)
                buttonPhoneCall.handleTextColor(phoneCall == true)
                buttonWinningBets.handleTextColor(winningBets == true)
                buttonEventAlerts.handleTextColor(eventAlerts == true)
            }

            // The push setting is read separately; when it is null, switchPush and buttonPush stay
            // as inflated.
            dataStoreManager.pushNotification()?.apply {
                switchPush.isChecked = this
                // Same color choice as handleTextColor, written inline for a plain Boolean.
                buttonPush.setTextColor(requireContext().getThemedColor(if (this) R.attr.colorNeutral975AndNeutral1 else R.attr.colorNeutral600AndNeutral400))
            }
        }
    }

    override fun FragmentNotificationBinding.setListeners() {
        val switchAndButtonList = listOf(
            switchEmail to buttonEmail,
            switchPhoneCall to buttonPhoneCall,
            switchSMS to buttonSMS,
            switchPush to buttonPush,
            switchWinningBets to buttonWinningBets,
            switchEventAlerts to buttonEventAlerts
        )

        // Each pair gets two listeners: a switch change recolors its button, and a button click
        // toggles the switch.
        switchAndButtonList.forEach { (switch, button) ->
            switch.setOnCheckedChangeListener { _, _ ->
                button.handleTextColor(switch.isChecked)
            }

            button.setOnClickListener {
                // Setting isChecked also fires the switch listener above, which recolors the
                // button with the same value.
                switch.isChecked = !switch.isChecked
                button.handleTextColor(switch.isChecked)
            }
        }

    }

    /**
     * Checked maps to colorNeutral975AndNeutral1 and unchecked to colorNeutral600AndNeutral400,
     * both resolved from the current theme.
     */
    fun Button.handleTextColor(isChecked: Boolean) {
        setTextColor(requireContext().getThemedColor(if (isChecked) R.attr.colorNeutral975AndNeutral1 else R.attr.colorNeutral600AndNeutral400))

    }

    override fun onPause() {
        super.onPause()
        // Sends all six switches together on every pause, whether or not any value changed.
        with(binding) {
            viewModel.updateAlerts(
                eventAlerts = switchEventAlerts.isChecked,
                mail = switchEmail.isChecked,
                phoneCall = switchPhoneCall.isChecked,
                sms = switchSMS.isChecked,
                winningBets = switchWinningBets.isChecked,
                push = switchPush.isChecked
            )
        }
    }

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationBinding
        get() = FragmentNotificationBinding::inflate

    /**
     * Empty, so all view setup happens in initViews and setListeners.
     */
    override val onBind: FragmentNotificationBinding.() -> Unit
        get() = {}

}
