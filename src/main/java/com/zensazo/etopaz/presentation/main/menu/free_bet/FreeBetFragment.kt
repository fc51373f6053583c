/*
 * Shows two free bet pages, active and history, in a pager that only the two tab buttons can move.
 * onBind labels the buttons, attaches the adapter and then jumps to the page chosen by the "screen
 * type" argument. Afterwards, the button listeners switch pages with animation and keep each
 * button's selected state in step with the visible page.
 */
package com.zensazo.etopaz.presentation.main.menu.free_bet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.common.util.view_pager.ViewPagerAdapter
import com.zensazo.etopaz.databinding.FragmentFreeBetBinding
import com.zensazo.etopaz.presentation.main.menu.free_bet.active.ActiveFreeBetsFragment
import com.zensazo.etopaz.presentation.main.menu.free_bet.history.FreeBetHistoryFragment
import androidx.fragment.app.Fragment
import timber.log.Timber

class FreeBetFragment : BaseFragment<FragmentFreeBetBinding>() {

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFreeBetBinding
        get() = FragmentFreeBetBinding::inflate

    /**
     * Created once on first use, so the adapter and tab indexes 0 (active) and 1 (history) keep
     * referring to the same two fragment instances.
     */
    private val fragmentList by lazy {
        mutableListOf<Fragment>(
            ActiveFreeBetsFragment(),
            FreeBetHistoryFragment()
        )
    }

    /**
     * Missing arguments or a missing key both give 0.
     */
    private val operationType by lazy { arguments?.getInt("screen type") ?: 0 }

    override val onBind: (binding: FragmentFreeBetBinding) -> Unit
        get() = { binding ->
            binding.layoutTabs.buttonItem1.isSelected = true
            binding.layoutTabs.buttonItem1.text = getString(R.string.text_active_free_bets)
            binding.layoutTabs.buttonItem2.text = getString(R.string.text_free_bet_history)

            setUpViewPager()
            selectTabByOperationType()
        }

    private fun selectTabByOperationType() {
        Timber.e("opType: $operationType")
        // Only 1 opens the history page; 0 and any other value, for example 5, select tab 0.
        when (operationType) {
            0 -> selectTab(0)
            1 -> selectTab(1)
            else -> selectTab(0)
        }
    }

    private fun selectTab(position: Int) {
        binding.layoutTabs.buttonItem1.isSelected = position == 0
        binding.layoutTabs.buttonItem2.isSelected = position == 1
        // Jumps without smooth scrolling, so the initial page appears directly instead of
        // animating from page 0.
        binding.viewPager.setCurrentItem(position, false)
    }

    override fun FragmentFreeBetBinding.setListeners() {
        with(binding.layoutTabs) {
            buttonItem1.setOnClickListener {
                buttonItem1.isSelected = true
                buttonItem2.isSelected = false
                binding.viewPager.setCurrentItem(0, true)
            }
            buttonItem2.setOnClickListener {
                buttonItem1.isSelected = false
                buttonItem2.isSelected = true
                binding.viewPager.setCurrentItem(1, true)
            }
        }
    }

    private fun setUpViewPager() {
        with(binding.viewPager) {
            // With no attached activity, the adapter stays null and no pages are shown.
            adapter = activity?.let {
                ViewPagerAdapter(it, fragmentList)
            }
            // Keeps both pages loaded beside the current one, so switching tabs does not rebuild
            // their views.
            offscreenPageLimit = fragmentList.size
            // Swiping is off, so only the buttons change the page and their selected state cannot
            // drift from the visible page.
            isUserInputEnabled = false
            // The first child is the pager's internal RecyclerView; turning off its overscroll
            // removes the edge glow.
            getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }
}
