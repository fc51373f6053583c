/*
 * Shows active bonuses and bonus history as two child fragments in a pager that only the two tab
 * buttons can move, because swiping is turned off. On bind it labels the tabs, installs the
 * adapter, and then picks the first page from the "screen type" argument. Nothing here listens for
 * page changes, so every place that moves the pager also sets both buttons' selected state itself.
 */
package com.zensazo.etopaz.presentation.main.menu.bonus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.common.util.view_pager.ViewPagerAdapter
import com.zensazo.etopaz.databinding.FragmentBonusBinding
import com.zensazo.etopaz.presentation.main.menu.bonus.active.ActiveBonusesFragment
import com.zensazo.etopaz.presentation.main.menu.bonus.history.BonusHistoryFragment

class BonusFragment : BaseFragment<FragmentBonusBinding>() {

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBonusBinding
        get() = FragmentBonusBinding::inflate

    override val onBind: FragmentBonusBinding.() -> Unit
        get() = {
            layoutTabs.apply {
                // Temporary default; selectTabByOperationType below sets the real selection once
                // the pager exists.
                buttonItem1.isSelected = true
                buttonItem1.text = getString(R.string.text_active_bonuses)
                buttonItem2.text = getString(R.string.text_bonus_history)
            }
            setUpViewPager()
            selectTabByOperationType()
        }

    /**
     * Index order is the tab order: 0 is active bonuses, 1 is history.
     */
    private val fragmentList by lazy {
        mutableListOf<Fragment>(
            ActiveBonusesFragment(),
            BonusHistoryFragment()
        )
    }
    /**
     * A missing bundle or a missing key both give 0, the active page.
     */
    private val operationType by lazy { arguments?.getInt("screen type", 0) ?: 0 }

    fun selectTabByOperationType() {
        // Any other value, for example 5, falls back to page 0.
        when (operationType) {
            0 -> selectTab(0)
            1 -> selectTab(1)
            else -> selectTab(0)
        }
    }

    fun selectTab(position: Int) {
        with(binding.layoutTabs) {
            buttonItem1.isSelected = position == 0
            buttonItem2.isSelected = position == 1
        }
        // No smooth scroll, so the first page appears without an animation.
        binding.viewPager.setCurrentItem(position, false)
    }

    private fun setUpViewPager() {
        binding.viewPager.apply {
            // If the fragment has no activity, the adapter stays null and no pages are shown.
            adapter = activity?.let {
                ViewPagerAdapter(it, fragmentList)
            }
            // A limit equal to the page count (2) keeps both child fragments alive across tab
            // switches.
            offscreenPageLimit = fragmentList.size
            isUserInputEnabled = false
            // This turns off the over-scroll effect on the pager's first child.
            getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun FragmentBonusBinding.setListeners() {
        layoutTabs.apply {
            buttonItem1.setOnClickListener {
                buttonItem1.isSelected = true
                buttonItem2.isSelected = false
                viewPager.setCurrentItem(0, true)
            }
            buttonItem2.setOnClickListener {
                buttonItem1.isSelected = false
                buttonItem2.isSelected = true
                viewPager.setCurrentItem(1, true)
            }
        }
    }

}
