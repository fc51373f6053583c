/*
 * Builds the main menu screen, showing different controls to logged-in and logged-out users and
 * starting the matching screen for each menu button. The view setup step reads the soft-update
 * flag once to decide whether to show a Compose banner whose button starts an APK download through
 * the splash view model. It then watches the login flow for as long as the view exists to toggle
 * the deposit/withdraw, register/login and log-out controls. The listener step wires every button.
 * Logging out runs the profile view model's logout first, then clears the local session and
 * restarts the main activity.
 */
package com.zensazo.etopaz.presentation.main.menu

import com.zensazo.etopaz.common.base.BaseFragment

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.MainNavGraphDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.bank.BankOperationType
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.extension.showCustomDialog
import com.zensazo.etopaz.common.extension.startActivity
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.medium12
import com.zensazo.etopaz.common.util.compose.regular12
import com.zensazo.etopaz.common.util.compose.semibold12
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.databinding.FragmentMenuBinding
import com.zensazo.etopaz.presentation.common.dialog.CustomDialogData
import com.zensazo.etopaz.presentation.login.LoginActivity
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.home.profile.ProfileViewModel
import com.zensazo.etopaz.presentation.main.menu.bank.BankActivity
import com.zensazo.etopaz.presentation.main.menu.betting_rules.BettingRulesActivity
import com.zensazo.etopaz.presentation.main.menu.bonus.BonusActivity
import com.zensazo.etopaz.presentation.main.menu.free_bet.FreeBetActivity
import com.zensazo.etopaz.presentation.main.menu.messages.MessagesActivity
import com.zensazo.etopaz.presentation.main.menu.my_account.MyAccountActivity
import com.zensazo.etopaz.presentation.main.menu.my_bets.MyBetsActivity
import com.zensazo.etopaz.presentation.main.menu.news.NewsActivity
import com.zensazo.etopaz.presentation.main.menu.promotions.PromotionsActivity
import com.zensazo.etopaz.presentation.main.menu.results.ResultsActivity
import com.zensazo.etopaz.presentation.main.menu.settings.SettingsActivity
import com.zensazo.etopaz.presentation.main.menu.terms.TermsAndConditionsActivity
import com.zensazo.etopaz.presentation.main.menu.transaction.TransactionHistoryActivity
import com.zensazo.etopaz.presentation.register.RegisterActivity
import com.zensazo.etopaz.presentation.splash.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_MenuFragment as a subclass of BaseFragment, so this class gets field
 * injection and the base fragment's binding lifecycle.
 */
@AndroidEntryPoint(BaseFragment::class)
class MenuFragment : Hilt_MenuFragment<FragmentMenuBinding>() {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Both view models are scoped to this fragment. In this class the profile view model is used
     * only for logout.
     */
    private val viewModel by viewModels<ProfileViewModel>()
    /**
     * Used here only to start the APK download from the update banner.
     */
    private val splashViewModel by viewModels<SplashViewModel>()

    /**
     * The generated binding's inflate function, handed to the base class so it can create the
     * binding for this fragment.
     */
    override val onInflate = FragmentMenuBinding::inflate

    override fun FragmentMenuBinding.initViews() {
        val version = "2.4"
        // The fixed version string is placed into the app-version string resource.
        textViewAppVersion.text = getString(R.string.text_app_version, version)

        // The job is tied to the view lifecycle, so it is cancelled when the view is destroyed,
        // even if the flag has not arrived yet.
        viewLifecycleOwner.lifecycleScope.launch {
            // first() takes only the current value, so the banner is set once per view creation
            // and does not follow later changes to the flag.
            if (dataStoreManager.isSoftUpdateAvailable().first()) {
                binding.softUpdateComposeView.isVisibleOrGone(true)
            } else {
                binding.softUpdateComposeView.isVisibleOrGone(false)
            }
        }



        // The banner content is set whether or not the view ends up visible; visibility is decided
        // separately by the coroutine above.
        softUpdateComposeView.setContent {
            // The row gets a background drawn with the rounded shape and is also clipped to it, so
            // children cannot draw outside the 6 dp corners.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = themedColor(R.attr.colorNeutral1AndNeutral975), shape = RoundedCornerShape(6.dp)
                    )
                    .clip(RoundedCornerShape(6.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Color.Unspecified applies no tint, so the drawable keeps its own colors.
                Icon(
                    painter = painterResource(id = R.drawable.ic_soft_update_mini),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
                Spacer(modifier = Modifier.width(14.dp))
                Column {
                    Text(
                        text = stringResource(id = R.string.text_new_version_available),
                        style = semibold12.copy(color = themedColor(R.attr.colorNeutral975AndNeutral1)),
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // The width cap of 200 dp and two-line limit keep long text from pushing the
                    // update button off the row.
                    Text(
                        text = stringResource(id = R.string.text_update_now),
                        style = regular12.copy(color = themedColor(R.attr.colorNeutral925AndNeutral100)),
                        maxLines = 2,
                        modifier = Modifier
                            .widthIn(max = 200.dp)
                    )
                }

                // The weighted spacer takes all leftover width, which pushes the update button to
                // the row's end.
                Spacer(modifier = Modifier.weight(1f))

                // The clip comes before background and clickable, so both the red fill and the
                // click ripple follow the rounded corners.
                Box(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .clip(shape = RoundedCornerShape(6.dp))
                        .background(
                            red500
                        )
                        .clickable {
                            // Starts the download through the splash view model; this fragment
                            // does not watch the download's progress or result.
                            splashViewModel.startApkDownload("https://app-download.example/latest")
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.action_update_now),
                        style = medium12.copy(
                            color = neutral1
                        ),
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 7.dp)
                    )
                }
            }
        }

        // Unlike the update flag, login state is collected for as long as the view exists, so the
        // menu updates right away when the stored flag changes.
        viewLifecycleOwner.lifecycleScope.launch {
            dataStoreManager.isLoggedInFlow().collectLatest { isLoggedIn ->

                groupDepositWithdraw.isVisibleOrGone(isLoggedIn)
                // Register/login is the inverse of deposit/withdraw, so exactly one of the two
                // groups is shown for any login state.
                groupRegisterLogin.isVisibleOrGone(!isLoggedIn)
                // This group is shown when the user is logged in and hidden otherwise.
                groupNotLoggedIn.isVisibleOrGone(isLoggedIn)
                buttonLogOut.isVisibleOrGone(isLoggedIn)

                if (isLoggedIn) {
                    // The first card's background also changes with login state, using a different
                    // themed color for each case.
                    cardViewFirstSection.setCardBackgroundColor(requireContext().getThemedColor(R.attr.colorNeutral75AndNeutral925))
                } else {
                    cardViewFirstSection.setCardBackgroundColor(requireContext().getThemedColor(R.attr.colorNeutral25AndNeutral975))
                }
            }
        }

    }

    /**
     * No extra binding work is needed after views and listeners are set up.
     */
    override val onBind: FragmentMenuBinding.() -> Unit
        get() = {}

    override fun FragmentMenuBinding.setListeners() {
        buttonDeposit.setOnClickListener {
            // Deposit and withdraw open the same bank activity; the operation type picks the mode.
            BankActivity.newInstance(requireActivity(), BankOperationType.DEPOSIT)
        }

        buttonWithdraw.setOnClickListener {
            BankActivity.newInstance(requireActivity(), BankOperationType.WITHDRAW)
        }

        buttonRegister.setOnClickListener {
            // Register and login use plain intents with no custom transition, unlike the menu
            // entries below.
            startActivity(Intent(context, RegisterActivity::class.java))
        }

        buttonLogIn.setOnClickListener {
            startActivity(Intent(context, LoginActivity::class.java))
        }

        buttonMyBets.setOnClickListener {
            // Each menu screen opens with the same slide-in from the right and fade-out animation
            // pair.
            startActivity(MyBetsActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out)
        }

        buttonMyAccount.setOnClickListener {
            startActivity(MyAccountActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out)
        }

        buttonTransactionHistory.setOnClickListener {
            startActivity(TransactionHistoryActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out)
        }

        buttonBonus.setOnClickListener {
            startActivity(BonusActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out)
        }

        buttonFreeBet.setOnClickListener {
            startActivity(FreeBetActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out)
        }

        buttonMessages.setOnClickListener {
            startActivity(MessagesActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out)
        }

        buttonSettings.setOnClickListener {
            startActivity(SettingsActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out)
        }

        buttonResults.setOnClickListener {
            startActivity(ResultsActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out)
        }

        buttonPromotions.setOnClickListener {
            startActivity(PromotionsActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out)
        }

        buttonNews.setOnClickListener {
            startActivity(NewsActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out)
        }

        buttonBettingRules.setOnClickListener {
            startActivity(BettingRulesActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out)
        }

        buttonTermsAndConditions.setOnClickListener {
            startActivity(TermsAndConditionsActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out)
        }

        buttonContactUs.setOnClickListener {
            // Contact us uses an action defined on this fragment's destination, so it is called on
            // the nav controller directly.
            findNavController().safeNavigate(MenuFragmentDirections.actionMenuFragmentToContactUsBottomSheetFragment())
        }
        buttonAboutTheApp.setOnClickListener {
            // About the app uses a global action, so it can be reached from any destination in the
            // main graph.
            safeNavigate(MainNavGraphDirections.actionGlobalAboutAppFragment())
        }

        buttonLogOut.setOnClickListener {
            // Cancel only dismisses the dialog. The logout button runs the sequence below.
            requireActivity().showCustomDialog(
                CustomDialogData(
                    R.string.text_are_you_sure_you_want_to_logout,
                    iconDrawable = R.drawable.ic_info_circle,
                    firstButtonText = R.string.action_cancel,
                    firstButtonOnClick = { it.dismiss() },
                    secondButtonText = R.string.action_logout,
                    secondButtonOnClick = { dialog ->
                        viewModel.logoutUser {
                            // The local cleanup runs only inside the view model's logout callback,
                            // so the session is not cleared if that callback never runs.
                            viewLifecycleOwner.lifecycleScope.launch {
                                // The stored session is cleared and the logged-in flag set to
                                // false before the restart, so the new main activity starts logged
                                // out.
                                dataStoreManager.logout()
                                dataStoreManager.setIsLoggedIn(false)
                                // Waits 100 ms before closing the dialog and restarting.
                                delay(100L)
                                dialog.dismiss()
                                // Opens a fresh main activity and finishes the current one, so
                                // returning via back does not show the old logged-in menu.
                                startActivity(Intent(requireContext(), MainActivity::class.java))
                                requireActivity().finish()
                            }
                        }
                    },
                )
            )
        }


    }

}
