/*
 * Serves a fixed list of fragments to a ViewPager2, with one page per list entry.
 */
package com.zensazo.etopaz.common.util.view_pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

open class ViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = fragmentList.size
    /**
     * Returns the list's existing instance, so position must be below the list's size.
     */
    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
