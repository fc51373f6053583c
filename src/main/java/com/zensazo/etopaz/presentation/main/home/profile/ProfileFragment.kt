/*
 * Shows the signed-in user's profile: balances, account number, verification state, a menu of
 * shortcuts and the deposit, withdraw and log-out actions. Account data comes from
 * DataStoreManager's user data flow, collected while the view lives; each emission refreshes the
 * header text and the verification button. Deposit and withdraw clicks go to
 * ProfileViewModel.loadUserData, and the activity opens only when onSuccessEvent delivers the
 * operation type. Both log-out entries confirm in a dialog, call viewModel.logoutUser, then clear
 * the data store before restarting MainActivity. The base class drives the screen through
 * initViews, observeValues, setListeners, onInflate and onBind.
 */
package com.zensazo.etopaz.presentation.main.home.profile

import com.zensazo.etopaz.common.base.BaseFragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.ProfileVerificationStatus
import com.zensazo.etopaz.common.enums.bank.BankOperationType
import com.zensazo.etopaz.common.extension.changeTextViewDrawables
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.extension.isInvisible
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.common.extension.showCustomDialog
import com.zensazo.etopaz.common.extension.startActivity
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.recycler_view.ItemDivider
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.databinding.FragmentProfileBinding
import com.zensazo.etopaz.databinding.ListItemMenuButtonBinding
import com.zensazo.etopaz.presentation.common.dialog.CustomDialogData
import com.zensazo.etopaz.presentation.common.utility.ButtonState
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.home.profile.complete_info.CompleteInfoActivity
import com.zensazo.etopaz.presentation.main.home.profile.verify_account.VerifyAccountActivity
import com.zensazo.etopaz.presentation.main.menu.bank.BankActivity
import com.zensazo.etopaz.presentation.main.menu.bonus.BonusActivity
import com.zensazo.etopaz.presentation.main.menu.free_bet.FreeBetActivity
import com.zensazo.etopaz.presentation.main.menu.messages.MessagesActivity
import com.zensazo.etopaz.presentation.main.menu.my_account.MyAccountActivity
import com.zensazo.etopaz.presentation.main.menu.my_bets.MyBetsActivity
import com.zensazo.etopaz.presentation.main.menu.transaction.TransactionHistoryActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class ProfileFragment : Hilt_ProfileFragment<FragmentProfileBinding>() {

    /**
     * Scoped to this fragment, so the same ProfileViewModel and its live data survive view
     * recreation while the fragment stays alive.
     */
    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Lazy, so one adapter belongs to the fragment object and is reused by every RecyclerView this
     * fragment creates; configureOptionsUI detaches it when the view lifecycle ends.
     */
    private val adapter by lazy {
        RecyclerListAdapter<ListItemMenuButtonBinding, ButtonState>(
            onInflate = ListItemMenuButtonBinding::inflate,
            onBind = { binding, item, _ ->
                binding.button.apply {
                    // An item with a null icon keeps whatever icon the recycled button already
                    // had.
                    item.icon?.let { setIconResource(it) }
                    text = item.text
                    // Runs the lambda each ButtonState carries, which configureOptionsUI builds to
                    // open an activity or the log-out dialog.
                    setOnClickListener { item.onClick() }

                    // Danger konfiqurasiyasını təyin et
                    if (item.icon == R.drawable.ic_log_out) {
                        // The log-out entry is recognised only by its icon resource, so changing
                        // that drawable in the list also drops the red text and icon tint.
                        val color = resources.getColor(R.color.red500, null)
                        setTextColor(color)
                        setIconTint(resources.getColorStateList(R.color.red500, null))
                    }
                }
            }
        )
    }

    /**
     * Field injection, so it can only be read once Hilt has injected the fragment; all uses here
     * are in view callbacks.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Exact, case-sensitive match on the server string; null, "verified" in lower case or any
     * unknown value all map to NOT_VERIFIED, which shows the verify button.
     */
    fun getVerificationStatus(verificationStatus: String?) = when (verificationStatus) {
        "VERIFIED" -> ProfileVerificationStatus.VERIFIED
        "PENDING" -> ProfileVerificationStatus.PENDING
        "REJECTED" -> ProfileVerificationStatus.REJECTED
        else -> ProfileVerificationStatus.NOT_VERIFIED
    }

    /**
     * Reads one snapshot rather than observing; a missing user record counts as incomplete. All
     * four of email, birthday, city and gender must be non-null, so one null field sends the
     * verify button to CompleteInfoActivity instead of VerifyAccountActivity.
     */
    suspend fun isUserCompleteInformation(): Boolean {
        val userData = dataStoreManager.userDataFlow.firstOrNull()
        return userData?.email != null && userData.birthday != null && userData.city != null && userData.gender != null
    }

    /**
     * The menu is built before collection starts, so the list is present even if the store has not
     * emitted yet.
     */
    override fun FragmentProfileBinding.initViews() {
        configureOptionsUI(this)
        // Collection is tied to the view lifecycle and stops when the view is destroyed;
        // collectLatest drops an unfinished UI update when a newer record arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            dataStoreManager.userDataFlow().collectLatest { dto ->
                dto?.let { userData ->
                    updateUserInfo(this@initViews, userData)
                    // Null records are skipped, so the screen keeps the last shown values instead
                    // of clearing them.
                    configureVerificationStatusUI(this@initViews, getVerificationStatus(userData.kycVerificationStatus))
                }
            }
        }
    }

    /**
     * Called on every store emission, so every text and the copy listener reflect the latest
     * record.
     */
    fun updateUserInfo(binding: FragmentProfileBinding, dto: UserAccountDto) {
        binding.textViewUserName.text =
            getString(R.string.text_s_s, dto.name, dto.surname)
        binding.textViewUserId.text = getString(R.string.text_id, dto.accountNumber)
        // Locale.US keeps a dot as decimal separator whatever the device locale; a balance of 12.5
        // becomes "12.50" before insertion into the text_azn string.
        binding.textViewRealBalanceAmount.text = getString(
            R.string.text_azn,
            String.format(Locale.US, "%.2f", dto.currentBalance)
        )
        binding.textViewBonusAmount.text = getString(
            R.string.text_azn,
            String.format(Locale.US, "%.2f", dto.bonusBalance)
        )
        binding.textViewWithdrawalAmount.text = getString(
            R.string.text_azn,
            String.format(Locale.US, "%.2f", dto.withdrawableAmount)
        )
        binding.textViewFreeBetCount.text = getString(
            R.string.text_azn,
            String.format(Locale.US, "%.2f", dto.freeBet?.balance)
        )
        // Bonus label and amount hide only when the balance is exactly 0.0; any other value,
        // negative included, shows them.
        arrayOf(binding.textViewBonusAmount, binding.textViewBonus).forEach { view ->
            view.isVisible = dto.bonusBalance != 0.0
        }
        // A missing free bet counts as 0.0, so label and count appear only for a strictly positive
        // balance, e.g. 0.01 shows, 0.0 hides.
        binding.textViewFreeBet.isVisible = (dto.freeBet?.balance ?: 0.0) > 0.0
        binding.textViewFreeBetCount.isVisible = (dto.freeBet?.balance ?: 0.0) > 0.0

        // The listener is replaced on each emission, so the copied value is the account number of
        // the latest record.
        binding.userIDCopy.setOnClickListener {
            val clipboardManager =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("accountNumber", dto.accountNumber)
            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(context, R.string.text_is_copied, Toast.LENGTH_SHORT).show()
        }
    }

    override fun FragmentProfileBinding.observeValues() {
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so back cannot
        // return to this profile after the session is rejected.
        viewModel.unAuthrorizedError.observe(viewLifecycleOwner) {
            val intent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }

        // Ignores further events until the buttons are re-enabled
        var isClicked = false
        // isClicked is a local captured by both this observer and its delayed coroutine; it is
        // recreated each time observeValues runs, so a new view starts unlocked.
        viewModel.onSuccessEvent.observe(viewLifecycleOwner) {
            if (isClicked) return@observe
            isClicked = true

            // Both buttons lock together, so a deposit cannot start while a withdraw is still
            // opening, and the other way round.
            buttonDeposit.isEnabled = false
            buttonWithdraw.isEnabled = false

            when (it) {
                BankOperationType.DEPOSIT -> BankActivity.newInstance(
                    requireActivity(),
                    BankOperationType.DEPOSIT
                )
                BankOperationType.WITHDRAW -> BankActivity.newInstance(
                    requireActivity(),
                    BankOperationType.WITHDRAW
                )
            }

            // Unlocks 1000 ms after the activity launch; if the view is destroyed first, the
            // coroutine is cancelled and the next view starts with a fresh flag.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1000L)
                buttonDeposit.isEnabled = true
                buttonWithdraw.isEnabled = true
                isClicked = false
            }
        }
    }

    override fun FragmentProfileBinding.setListeners() {
        imageViewClose.setOnClickListener {
            requireActivity().finish()
        }
        // Does not open the bank screen itself; the view model decides, and a successful load
        // arrives through onSuccessEvent in observeValues.
        buttonDeposit.setOnClickListener {
            viewModel.loadUserData(BankOperationType.DEPOSIT)
        }
        buttonWithdraw.setOnClickListener {
            viewModel.loadUserData(BankOperationType.WITHDRAW)
        }
        buttonVerifyAccount.setOnClickListener {
            // A coroutine is needed because isUserCompleteInformation suspends to read the data
            // store.
            viewLifecycleOwner.lifecycleScope.launch {
                if (!isUserCompleteInformation()) {
                    startActivity(
                        CompleteInfoActivity::class,
                        enterAnim = R.anim.from_right,
                        exitAnim = R.anim.fade_out
                    )
                } else {
                    startActivity(
                        VerifyAccountActivity::class,
                        enterAnim = R.anim.from_right,
                        exitAnim = R.anim.fade_out
                    )
                }
            }
        }
        imageViewMessages.setOnClickListener {
            startActivity(
                MessagesActivity::class,
                enterAnim = R.anim.from_right,
                exitAnim = R.anim.fade_out
            )
        }
        // Header log-out; the dialog's first button only dismisses, the second runs the view
        // model's log-out and clears local state in its callback.
        buttonLogOut.setOnClickListener {
            requireActivity().showCustomDialog(
                CustomDialogData(
                    message = R.string.text_are_you_sure_you_want_to_logout,
                    firstButtonOnClick = { it.dismiss() },
                    secondButtonOnClick = { dialog ->
                        viewModel.logoutUser {
                            // The data store logout and logged-in flag are written first.
                            // Dismissing, finishAffinity and the new MainActivity wait for them.
                            viewLifecycleOwner.lifecycleScope.launch {
                                dataStoreManager.apply {
                                    logout()
                                    setIsLoggedIn(false)
                                }
                                dialog.dismiss()
                                // finishAffinity closes the host activity and those below it with
                                // the same affinity before MainActivity starts, leaving no profile
                                // screen on the back stack.
                                activity?.finishAffinity()
                                startActivity(
                                    MainActivity::class,
                                    enterAnim = R.anim.from_right,
                                    exitAnim = R.anim.fade_out
                                )
                            }
                        }
                    },
                    iconDrawable = R.drawable.ic_info_circle,
                    firstButtonText = R.string.action_cancel,
                    secondButtonText = R.string.action_logout
                )
            )
        }
    }

    /**
     * Runs on each view creation, so each new RecyclerView gets one divider and the shared
     * adapter; the list below fixes the menu order from My bets to Log out.
     */
    fun configureOptionsUI(binding: FragmentProfileBinding) {
        with(binding.recyclerViewOptions) {
            addItemDecoration(
                ItemDivider(
                    context = requireContext(),
                    dividerThickness = 1f,
                    dividerColor = requireContext().getThemedColor(R.attr.colorNeutral75AndNeutral925)
                )
            )
            adapter = this@ProfileFragment.adapter
            // Clearing the adapter when the view lifecycle ends stops the fragment-held adapter
            // from keeping a destroyed RecyclerView attached.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding.recyclerViewOptions.adapter = null
                }
            })
        }
        adapter.submitList(
            listOf(
                ButtonState(
                    icon = R.drawable.ic_file,
                    text = getString(R.string.text_my_bets),
                    onClick = {
                        startActivity(
                            MyBetsActivity::class,
                            enterAnim = R.anim.from_right,
                            exitAnim = R.anim.fade_out
                        )
                    }
                ),
                ButtonState(
                    icon = R.drawable.ic_bonus,
                    text = getString(R.string.text_bonus_details),
                    onClick = {
                        startActivity(
                            BonusActivity::class,
                            enterAnim = R.anim.from_right,
                            exitAnim = R.anim.fade_out
                        )
                    }
                ),
                ButtonState(
                    icon = R.drawable.ic_free_bet,
                    text = getString(R.string.text_free_bet_details),
                    onClick = {
                        startActivity(
                            FreeBetActivity::class,
                            enterAnim = R.anim.from_right,
                            exitAnim = R.anim.fade_out
                        )
                    }
                ),
                ButtonState(
                    icon = R.drawable.ic_transactions,
                    text = getString(R.string.text_transactions),
                    onClick = {
                        startActivity(
                            TransactionHistoryActivity::class,
                            enterAnim = R.anim.from_right,
                            exitAnim = R.anim.fade_out
                        )
                    }
                ),
                ButtonState(
                    icon = R.drawable.ic_profile,
                    text = getString(R.string.text_my_account),
                    onClick = {
                        startActivity(
                            MyAccountActivity::class,
                            enterAnim = R.anim.from_right,
                            exitAnim = R.anim.fade_out
                        )
                    }
                ),
                ButtonState(
                    icon = R.drawable.ic_log_out,
                    text = getString(R.string.action_log_out),
                    onClick = {
                        requireActivity().showCustomDialog(
                            CustomDialogData(
                                message = R.string.text_are_you_sure_you_want_to_logout,
                                firstButtonOnClick = { it.dismiss() },
                                secondButtonOnClick = { dialog ->
                                    viewModel.logoutUser {
                                        // Like the header log-out button, this path clears
                                        // the logged-in flag and waits for both writes before
                                        // leaving. It finishes only the host activity, not the
                                        // whole affinity.
                                        viewLifecycleOwner.lifecycleScope.launch {
                                            dataStoreManager.apply {
                                                logout()
                                                setIsLoggedIn(false)
                                            }
                                            // Waits 100 ms after both data store writes before
                                            // dismissing the dialog and starting MainActivity.
                                            delay(100)
                                            dialog.dismiss()
                                            startActivity(
                                                Intent(
                                                    requireContext(),
                                                    MainActivity::class.java
                                                )
                                            )
                                            // Finished after the new activity is started, so
                                            // requireActivity is still valid when the intent is
                                            // built.
                                            requireActivity().finish()
                                        }
                                    }
                                },
                                iconDrawable = R.drawable.ic_info_circle,
                                firstButtonText = R.string.action_cancel,
                                secondButtonText = R.string.action_logout
                            )
                        )
                    },
                )
            )
        )
    }

    /**
     * VERIFIED hides the verify button and shows a plain label with a small verified icon; each
     * other status keeps the button and only changes colour, text and start icon.
     */
    fun configureVerificationStatusUI(
        binding: FragmentProfileBinding,
        verificationStatus: ProfileVerificationStatus
    ) {
        when (verificationStatus) {
            ProfileVerificationStatus.VERIFIED -> {
                // Only this branch hides the button, and only
                // configureVerificationButtonUIExceptVerifiedStatus shows it again, so a later
                // status change from the store restores it.
                binding.buttonVerifyAccount.isInvisible()
                binding.textViewVerificationStatus.apply {
                    text = getString(R.string.text_verified)
                    setTextColor(requireContext().getThemedColor(R.attr.colorNeutral975AndNeutral1))
                    // The end drawable is cleared here, removing the arrow the other states add.
                    changeTextViewDrawables(
                        startDrawable = R.drawable.ic_verified_small,
                        endDrawable = null
                    )
                }
            }

            ProfileVerificationStatus.NOT_VERIFIED -> {
                configureVerificationButtonUIExceptVerifiedStatus(
                    binding = binding,
                    buttonColor = R.color.blue500,
                    buttonText = R.string.text_verify_account,
                    startDrawable = R.drawable.ic_verify_account
                )
            }

            ProfileVerificationStatus.PENDING -> {
                configureVerificationButtonUIExceptVerifiedStatus(
                    binding = binding,
                    buttonColor = R.color.neutral500,
                    buttonText = R.string.text_pending_verification,
                    startDrawable = R.drawable.ic_pending_small
                )
            }

            ProfileVerificationStatus.REJECTED -> {
                configureVerificationButtonUIExceptVerifiedStatus(
                    binding = binding,
                    buttonColor = R.color.red500,
                    buttonText = R.string.text_failed_verification,
                    startDrawable = R.drawable.ic_error_outlined
                )
            }
        }
    }

    /**
     * Shared by NOT_VERIFIED, PENDING and REJECTED; buttonColor, buttonText and startDrawable are
     * resource ids, not resolved values.
     */
    fun configureVerificationButtonUIExceptVerifiedStatus(
        binding: FragmentProfileBinding,
        buttonColor: Int,
        buttonText: Int,
        startDrawable: Int
    ) {
        binding.buttonVerifyAccount.isVisible()
        // Tints the button background with the state's colour, blue500, neutral500 or red500,
        // while the label text stays neutral1.
        binding.buttonVerifyAccount.backgroundTintList =
            requireContext().getColorStateList(buttonColor)
        binding.textViewVerificationStatus.apply {
            text = getString(buttonText)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral1))
            // The end arrow appears in every state except VERIFIED.
            changeTextViewDrawables(
                startDrawable = startDrawable,
                endDrawable = R.drawable.ic_arrow_right
            )
        }
    }

    /**
     * Binding factory the base class uses to inflate the layout for this fragment.
     */
    override val onInflate: (layoutInflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> FragmentProfileBinding
        get() = FragmentProfileBinding::inflate
    /**
     * Empty because all view setup runs in initViews, observeValues and setListeners.
     */
    override val onBind: (FragmentProfileBinding.() -> Unit)
        get() = { }
}
