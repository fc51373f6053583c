/*
 * Supplies banner responses to a RecyclerView, using GenericDiffCallback for list diffing and
 * deriving each item's view type from its banner type string. Holder creation goes to
 * BannerViewHolder.from, which receives the view type, the shared LiveViewModel and all four click
 * callbacks. Binding sets each item's width from the screen width before binding its data.
 */
package com.zensazo.etopaz.presentation.main.home.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zensazo.etopaz.common.constant.BannerType
import com.zensazo.etopaz.common.util.generic_recycler_view.GenericDiffCallback
import com.zensazo.etopaz.data.remote.dto.feed.banner.BannerResponse
import com.zensazo.etopaz.presentation.main.live.LiveViewModel

class BannerListAdapter(
    val viewModel: LiveViewModel,
    val onBetBannerClick: (eventId: String) -> Unit,
    val onPromotionBannerClick: () -> Unit,
    val onBetCouponBannerClick: () -> Unit,
    val onInternalLinkClick: (BannerActionData.InternalLink) -> Unit
) : ListAdapter<BannerResponse, BannerViewHolder>(GenericDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder.from(
            parent,
            viewType,
            viewModel,
            onBetBannerClick,
            onPromotionBannerClick,
            onBetCouponBannerClick,
            onInternalLinkClick
        )
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val screenWidth = holder.itemView.context.resources.displayMetrics.widthPixels
        // Hidden banners stay bound but collapse to zero width
        if (getItem(position).isVisible) {
            // Visible banners take 65% of the screen width, truncated: a 1080 px wide screen gives
            // (1080 * 0.65).toInt() = 702 px.
            holder.itemView.layoutParams.width = (screenWidth * 0.65).toInt()
            holder.bind(getItem(position))
        } else {
            holder.itemView.layoutParams.width = 0
            holder.bind(getItem(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A type string that getBannerType returns null for falls back to 0, which is also the
        // first BannerType constant's ordinal.
        return BannerType.getBannerType(getItem(position).type)?.ordinal ?: 0
    }
}
