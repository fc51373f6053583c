package com.zensazo.etopaz.presentation.main.menu.promotions.pagination

import androidx.recyclerview.widget.DiffUtil
import com.zensazo.etopaz.data.remote.dto.menu.promotion.PromotionDto

/**
 * Diffs promotions: same item by id, same contents by data-class equality.
 */
class PromotionDiffUtil : DiffUtil.ItemCallback<PromotionDto>() {
    override fun areItemsTheSame(oldItem: PromotionDto, newItem: PromotionDto): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PromotionDto, newItem: PromotionDto): Boolean =
        oldItem == newItem
}
