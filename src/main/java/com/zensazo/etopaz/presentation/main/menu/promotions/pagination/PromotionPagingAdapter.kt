/*
 * Shows paged promotions in a RecyclerView. The PagingDataAdapter receives PagingData, uses
 * PromotionDiffUtil as its diff callback, creates holders through PromotionViewHolder.from and
 * binds each item together with the one click listener given to the constructor.
 */
package com.zensazo.etopaz.presentation.main.menu.promotions.pagination

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.zensazo.etopaz.common.util.utility.recycler_view.RecyclerViewItemClickListener
import com.zensazo.etopaz.data.remote.dto.menu.promotion.PromotionDto

class PromotionPagingAdapter(
    private val itemClickListener: RecyclerViewItemClickListener
) : PagingDataAdapter<PromotionDto, PromotionViewHolder>(PromotionDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        return PromotionViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        // getItem returns a nullable item, null for a placeholder not yet loaded, and bind
        // receives it unchanged.
        holder.bind(getItem(position), itemClickListener)
    }
}
