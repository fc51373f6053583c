/*
 * Screen that shows deposit and withdrawal history as two ViewPager2 pages, switched only by two
 * tab buttons. The binding comes from onInflate, and onBind attaches the pager adapter. initViews
 * picks the starting page from the "screen type" extra that newInstance writes. setCurrentItem
 * only takes effect once the adapter is attached.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import com.zensazo.etopaz.common.base.BaseActivity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View.OVER_SCROLL_NEVER

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.transaction.TransactionType
import com.zensazo.etopaz.common.extension.selected
import com.zensazo.etopaz.common.util.view_pager.ViewPagerAdapter
import com.zensazo.etopaz.databinding.ActivityTransactionHistoryBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class TransactionHistoryActivity : Hilt_TransactionHistoryActivity<ActivityTransactionHistoryBinding>() {

    companion object {

        /**
         * operationType 0 opens deposit history, and any other value opens withdrawal history.
         */
        fun newInstance(activity: Activity, operationType: Int) {

            val intent = Intent(activity, TransactionHistoryActivity::class.java)
                .putExtra("screen type", operationType)

            ContextCompat.startActivity(activity, intent, null)
            // Called right after startActivity, so the slide-in-from-right animation applies to
            // this launch.
            activity.overridePendingTransition(R.anim.from_right, R.anim.fade_out)
        }
    }

    /**
     * Built lazily, once, on first use. Index 0 is deposit and index 1 is withdraw, matching
     * buttonItem1 and buttonItem2.
     */
    private val fragmentList by lazy {
        mutableListOf<Fragment>(
            HistoryFragment.newInstance(TransactionType.DEPOSIT),
            HistoryFragment.newInstance(TransactionType.WITHDRAW),
        )
    }
    lateinit var viewPagerAdapter: ViewPagerAdapter

    override val onInflate: (LayoutInflater) -> ActivityTransactionHistoryBinding
        get() = { layoutInflater ->
            ActivityTransactionHistoryBinding.inflate(layoutInflater)
        }

    override val onBind: ActivityTransactionHistoryBinding.() -> Unit
        get() = {
            setUpViewPager()
        }

    private fun setUpViewPager() {

        viewPagerAdapter = ViewPagerAdapter(this, fragmentList)

        binding.viewPager.adapter = viewPagerAdapter
        // With two fragments this keeps both pages alive, so switching tabs does not recreate
        // them.
        binding.viewPager.offscreenPageLimit = fragmentList.size
        binding.viewPager.isUserInputEnabled = false // disable sliding

        // ViewPager2's first child is its internal RecyclerView. The null-safe call skips an
        // absent child.
        val recyclerView = binding.viewPager.getChildAt(0)
        recyclerView?.overScrollMode = OVER_SCROLL_NEVER
    }

    override fun ActivityTransactionHistoryBinding.initViews() {

        // A missing extra defaults to 0, so deposit history is shown.
        val incomingIntent = intent.getIntExtra("screen type", 0)

        if (incomingIntent == 0) {
            layoutTabs.buttonItem1.selected()
            viewPager.setCurrentItem(0, true)
        } else {
            layoutTabs.buttonItem2.selected()
            viewPager.setCurrentItem(1, true)
        }
        layoutTabs.apply {
            this.buttonItem1.text = getString(R.string.text_deposit_history)
            this.buttonItem2.text = getString(R.string.text_withdraw_history)
        }

    }

    override fun ActivityTransactionHistoryBinding.setListeners() {
        layoutTabs.apply {
            buttonItem1.setOnClickListener {
                // Each listener clears the other button's selected state, so only one tab appears
                // selected.
                this.buttonItem1.isSelected = true
                this.buttonItem2.isSelected = false
                viewPager.setCurrentItem(0, true)
            }
            buttonItem2.setOnClickListener {
                this.buttonItem1.isSelected = false
                this.buttonItem2.isSelected = true
                viewPager.setCurrentItem(1, true)
            }
        }
        imageViewBack.setOnClickListener {
            this@TransactionHistoryActivity.finish()
        }
    }

    /**
     * Every finish, including the back button, fades in the previous screen and slides this one
     * out to the right.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }
}
