/*
 * Shows deposit, withdrawal and withdrawal-management pages in a pager that only the tab buttons
 * can switch. newInstance passes an integer operation type extra, which initViews reads back to
 * preselect the matching tab and page. onBind attaches an adapter over the lazily built fragment
 * list, and setListeners links each tab button to the page at its index.
 */
package com.zensazo.etopaz.presentation.main.menu.bank

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseActivity
import com.zensazo.etopaz.common.enums.bank.BankOperationType
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.common.extension.selected
import com.zensazo.etopaz.common.util.view_pager.ViewPagerAdapter
import com.zensazo.etopaz.databinding.ActivityBankBinding
import com.zensazo.etopaz.presentation.main.menu.bank.manage_withdraw.ManageWithdrawalsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class BankActivity : Hilt_BankActivity<ActivityBankBinding>() {

    override val onInflate: (layoutInflater: LayoutInflater) -> ActivityBankBinding =
        ActivityBankBinding::inflate

    override val onBind: (ActivityBankBinding.() -> Unit) = { setUpViewPager() }

    lateinit var viewPagerAdapter: ViewPagerAdapter

    companion object {
        fun newInstance(activity: Activity, operationType: BankOperationType) {
            // The extra key must match the one read in initViews.
            ContextCompat.startActivity(activity, Intent(activity, BankActivity::class.java)
                .putExtra("operation type", operationType.value), null)
            activity.overridePendingTransition(R.anim.from_right, R.anim.fade_out)
        }
    }

    /**
     * List order fixes the page indices: 0 is deposit, 1 is withdraw and 2 is manage withdrawals,
     * matching the tab button order in setListeners.
     */
    private val fragmentList: MutableList<Fragment> by lazy {
        mutableListOf(
            DepositWithdrawContainerFragment.newInstance(BankOperationType.DEPOSIT),
            DepositWithdrawContainerFragment.newInstance(BankOperationType.WITHDRAW),
            ManageWithdrawalsFragment()
        )
    }


    override fun ActivityBankBinding.initViews() {
        val operationType = BankOperationType.valueOf(intent.getIntExtra("operation type", 0))

        with(layoutTabs) {
            // Any other operation type leaves every tab unselected and the pager on its current
            // page.
            if (operationType == BankOperationType.DEPOSIT) {
                buttonItem1.selected()
                viewPager.setCurrentItem(0, true)
            } else if (operationType == BankOperationType.WITHDRAW) {
                buttonItem2.selected()
                viewPager.setCurrentItem(1, true)
            }

            buttonItem3.isVisible()

            buttonItem1.text = getString(R.string.action_deposit)
            buttonItem2.text = getString(R.string.action_withdraw)
            buttonItem3.text = getString(R.string.text_manage_withdrawals)
        }


    }

    override fun ActivityBankBinding.setListeners() {
        with(layoutTabs) {
            val itemList = listOf(buttonItem1, buttonItem2, buttonItem3)
            // Button position equals page index, so tapping buttonItem3 (index 2) shows
            // ManageWithdrawalsFragment after the other buttons are deselected.
            itemList.forEachIndexed { index, button ->
                button.setOnClickListener {
                    makeOnlySpecifiedButtonSelected(itemList, button)
                    viewPager.setCurrentItem(index, true)
                    it.scrollViewSmoothScroll()
                }
            }
        }
        imageViewBack.setOnClickListener {
            finish()
        }
    }

    private fun setUpViewPager() {
        viewPagerAdapter = ViewPagerAdapter(this, fragmentList)
        binding.viewPager.apply {
            adapter = viewPagerAdapter
            // With three pages and a limit of three, no page is dropped while switching tabs.
            offscreenPageLimit = fragmentList.size
            // Swiping is off, so the tab buttons and the initial selection are the only ways to
            // change page.
            isUserInputEnabled = false
            // Hides the overscroll glow on the pager's first child, if it has one.
            getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    private fun makeOnlySpecifiedButtonSelected(
        buttons: List<Button>,
        selectedButton: Button
    ) {
        buttons.forEach { button ->
            button.isSelected = button == selectedButton
        }
    }


    private fun View.scrollViewSmoothScroll() {
        // The button's left offset in its parent becomes the horizontal scroll target, which
        // brings the tapped tab toward the start of the strip.
        val buttonXPos = left
        binding.layoutTabs.scrollView.smoothScrollTo(buttonXPos, 0)
    }

    override fun finish() {
        super.finish()
        // Runs the reverse of the transition set in newInstance.
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }

}
