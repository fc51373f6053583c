/*
 * Hosts two bet lists, open bets and bet history, as the pages of a view pager that only the two
 * tab buttons can move. setUpViewPager attaches the adapter during binding. initViews then picks
 * the starting page from the "screen type" extra that newInstance puts in the intent, and
 * setListeners keeps the tab selection and the page in step. An info icon opens a popup, and its
 * area shows a dashed frame while that popup is open.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseActivity
import com.zensazo.etopaz.common.extension.selected
import com.zensazo.etopaz.common.util.view_pager.ViewPagerAdapter
import com.zensazo.etopaz.databinding.ActivityMyBetsBinding
import com.zensazo.etopaz.presentation.main.menu.my_bets.history.BetHistoryFragment
import com.zensazo.etopaz.presentation.main.menu.my_bets.open.OpenBetsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class MyBetsActivity : Hilt_MyBetsActivity<ActivityMyBetsBinding>() {

    override val onInflate: (LayoutInflater) -> ActivityMyBetsBinding
        get() = ActivityMyBetsBinding::inflate

    override val onBind: ActivityMyBetsBinding.() -> Unit
        get() = { setUpViewPager() }

    lateinit var viewPagerAdapter: ViewPagerAdapter

    /**
     * Built once on first use, so the adapter and the page limit see the same two fragments; their
     * order is the page index the tabs use (0 open, 1 history).
     */
    private val fragmentList by lazy {
        mutableListOf<Fragment>(OpenBetsFragment(), BetHistoryFragment())
    }

    override fun ActivityMyBetsBinding.initViews() {
        // A missing extra falls back to 0, the same as an explicit 0; newInstance(activity, 1), or
        // any other nonzero value, lands on history.
        val screenId = intent.getIntExtra("screen type", 0)
        // 0 opens the open bets tab, anything else the bet history tab
        when (screenId) {
            0 -> {
                layoutTabs.buttonItem1.selected()
                // This needs the adapter from setUpViewPager to be attached first, since
                // ViewPager2 ignores setCurrentItem while it has none.
                viewPager.setCurrentItem(0, true)
            }

            else -> {
                layoutTabs.buttonItem2.selected()
                viewPager.setCurrentItem(1, true)
            }

        }
        layoutTabs.buttonItem1.text = getString(R.string.text_open_bets)
        layoutTabs.buttonItem2.text = getString(R.string.text_bet_history)
        imageviewAnnotationInfo.setOnClickListener {
            // The dashed frame marks the info area only while the popup is open; the dismiss
            // listener below clears it again.
            constraintLayoutInfoBackground.background =
                ContextCompat.getDrawable(this@MyBetsActivity, R.drawable.dashed_background)
            val inflater = LayoutInflater.from(constraintLayoutInfoBackground.context)
            // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT values
            // below, not from the layout's root params.
            val view = inflater.inflate(R.layout.item_spinner_info, null)
            // Passing true makes the popup focusable, so a back press or an outside touch
            // dismisses it and runs the dismiss listener.
            val popupWindow = PopupWindow(
                view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true
            )
            popupWindow.setOnDismissListener {
                constraintLayoutInfoBackground.background = null
            }
            popupWindow.showAsDropDown(constraintLayoutInfoBackground)
        }
    }

    override fun ActivityMyBetsBinding.setListeners() {
        layoutTabs.buttonItem1.setOnClickListener {
            // Both buttons are set explicitly so exactly one tab looks active, matching the page
            // shown.
            layoutTabs.buttonItem1.isSelected = true
            layoutTabs.buttonItem2.isSelected = false
            viewPager.setCurrentItem(0, true)
        }
        layoutTabs.buttonItem2.setOnClickListener {
            layoutTabs.buttonItem1.isSelected = false
            layoutTabs.buttonItem2.isSelected = true
            viewPager.setCurrentItem(1, true)
        }
        imageViewBack.setOnClickListener {
            finish()
        }
    }

    private fun setUpViewPager() {
        viewPagerAdapter = ViewPagerAdapter(this, fragmentList)
        binding.viewPager.adapter = viewPagerAdapter
        // With two fragments this is 2, so neither page is torn down when switching tabs and each
        // keeps its state.
        binding.viewPager.offscreenPageLimit = fragmentList.size
        // Swiping is off so pages change only through the tab buttons, which keeps the tab
        // highlight and the page in sync.
        binding.viewPager.isUserInputEnabled = false
        // Child 0 is the pager's inner RecyclerView; the safe call skips this when there is no
        // child.
        binding.viewPager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun finish() {
        super.finish()
        // Every exit, by the back icon or otherwise, slides out to the right, mirroring the entry
        // animation in newInstance.
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }

    companion object {
        /**
         * operationType becomes the "screen type" extra read in initViews; the transition follows
         * startActivity so that it animates this launch.
         */
        fun newInstance(activity: Activity, operationType: Int) {
            ContextCompat.startActivity(activity, Intent(activity, MyBetsActivity::class.java).apply {
                putExtra("screen type", operationType)
            }, null)
            activity.overridePendingTransition(R.anim.from_right, R.anim.fade_out)
        }
    }
}
