package com.zensazo.etopaz.presentation.main.menu.promotions.pagination

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.common.util.utility.recycler_view.RecyclerViewItemClickListener
import com.zensazo.etopaz.data.remote.dto.menu.promotion.PromotionDto
import com.zensazo.etopaz.databinding.ListItemPromotionBinding

/**
 * One promotion of the list: its image, title, description and end date; a tap on the card hands
 * the promotion to the listener.
 */
class PromotionViewHolder(val binding: ListItemPromotionBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup): PromotionViewHolder {
            return PromotionViewHolder(
                ListItemPromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    // A null item (a placeholder) leaves the row as it is.
    fun bind(item: PromotionDto?, itemClickListener: RecyclerViewItemClickListener) {
        item ?: return
        binding.apply {
            imageViewPromotion.load(item.image)
            textViewPromotionTitle.text = item.title
            textViewPromotionDescription.text = item.description
            textViewPromotionDate.text = item.endTime?.convertTimestampToFormattedDate("dd/MM/yyyy")
            root.setOnClickListener { itemClickListener.onItemClick(item) }
        }
    }
}
