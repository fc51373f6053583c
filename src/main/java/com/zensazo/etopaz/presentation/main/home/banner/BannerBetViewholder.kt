/*
 * Binds one betting market into a banner row with up to three outcome slots, each showing a label
 * and an odd, and marks slots selected by asking LiveViewModel.selectedBetSlipItem. The companion
 * from inflates the row layout and builds the holder with its callbacks. bind sets arrow and
 * third-slot visibility and the coefficient colours, then installs click listeners. Tapping a slot
 * toggles it, clears the other two, recolours the coefficients, then calls onOutcomeClicked with
 * the outcome, the market and the new selection state, followed by outComeClick.
 */
package com.zensazo.etopaz.presentation.main.home.banner

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.data.remote.dto.feed.banner.MarketResponse
import com.zensazo.etopaz.data.remote.dto.feed.banner.OutcomeResponse
import com.zensazo.etopaz.databinding.ItemBetBannerBetDoingBinding
import com.zensazo.etopaz.presentation.main.live.LiveViewModel

/**
 * The callbacks and view model are fixed at construction, while bind can run many times on a
 * recycled view, so every listener is reinstalled there and captures the latest marketData.
 */
class BannerBetViewholder(
    val binding: ItemBetBannerBetDoingBinding,
    val onArrowClick: (Boolean) -> Unit,
    val onOutcomeClicked: (OutcomeResponse, MarketResponse, Boolean) -> Unit,
    val liveViewModel: LiveViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * outComeClick runs after onOutcomeClicked on every slot tap, never on arrow taps.
         */
        fun bind(
            marketData: MarketResponse,
            outComeClick: () -> Unit
        ) {

            val outcome = marketData.outcomes

            // A marketSize of 0 or 1 hides both arrows; marketSize 3, for example, shows them.
            if (marketData.marketSize <= 1) {
                binding.imageViewLeft.visibility = View.GONE
                binding.imageViewRight.visibility = View.GONE
            } else {
                binding.imageViewLeft.visibility = View.VISIBLE
                binding.imageViewRight.visibility = View.VISIBLE
            }

            // label wins; marketName is shown only when label is null.
            binding.textViewMarketName.text = marketData.label?:marketData.marketName

            // The third slot is hidden only when exactly two outcomes are non-null, e.g. [a, null,
            // b] gives size 2 and hides it. For a null list, null == 2 is false, so the slot stays
            // visible.
            if (outcome?.filterNotNull()?.size == 2)  binding.mainLayout3.visibility = View.GONE
            else binding.mainLayout3.visibility = View.VISIBLE

            binding.outcomeName.text = outcome?.getOrNull(0)?.label
            binding.outcomeName2.text = outcome?.getOrNull(1)?.label
            binding.outcomeName3.text = outcome?.getOrNull(2)?.label

            // Kotlin's toString on a null receiver gives the text "null", so a missing outcome or
            // odd shows that text.
            binding.outcomeCoefficient.text = outcome?.getOrNull(0)?.odd.toString()
            binding.outcomeCoefficient2.text = outcome?.getOrNull(1)?.odd.toString()
            binding.outcomeCoefficient3.text = outcome?.getOrNull(2)?.odd.toString()


            // Selection comes from the view model, keyed by event id, market hash and outcome id,
            // with fallbacks in place of null parts. Because of this the highlight stays correct
            // when views are recycled.
            binding.linearLayout1.isSelected =
                liveViewModel.selectedBetSlipItem(marketData.eventId?:"",marketData.marketHash?:"",outcome?.getOrNull(0)?.id?:"0")
            binding.linearLayout2.isSelected =
                liveViewModel.selectedBetSlipItem(marketData.eventId?:"",marketData.marketHash?:"",outcome?.getOrNull(1)?.id?:"0")
            binding.linearLayout3.isSelected =
                liveViewModel.selectedBetSlipItem(marketData.eventId?:"",marketData.marketHash?:"",outcome?.getOrNull(2)?.id?:"0")

            Log.e("BannerBetViewholder", liveViewModel.selectedBetSlipItem(marketData.eventId?:"",marketData.marketHash?:"",outcome?.getOrNull(0)?.id?:"0").toString())

            // A selected slot uses the fixed neutral1 colour. An unselected slot uses the colour
            // resolved from the theme attribute through getThemedColor.
            if(binding.linearLayout1.isSelected) binding.outcomeCoefficient.setTextColor(itemView.context.getColor(R.color.neutral1))
            else binding.outcomeCoefficient.setTextColor(itemView.context.getThemedColor(R.attr.colorNeutral999AndNeutral1))

            if(binding.linearLayout2.isSelected) binding.outcomeCoefficient2.setTextColor(itemView.context.getColor(R.color.neutral1))
            else binding.outcomeCoefficient2.setTextColor(itemView.context.getThemedColor(R.attr.colorNeutral999AndNeutral1))

            if(binding.linearLayout3.isSelected) binding.outcomeCoefficient3.setTextColor(itemView.context.getColor(R.color.neutral1))
            else binding.outcomeCoefficient3.setTextColor(itemView.context.getThemedColor(R.attr.colorNeutral999AndNeutral1))


            // The colour is chosen from the state before the toggle. A slot that is selected now
            // is about to be cleared, so it gets the themed colour; otherwise it gets neutral1.
            // The other two coefficients reset because their slots are cleared below.
            binding.linearLayout1.setOnClickListener {
                if (binding.linearLayout1.isSelected) binding.outcomeCoefficient.setTextColor(itemView.context.getThemedColor(R.attr.colorNeutral999AndNeutral1))
                else binding.outcomeCoefficient.setTextColor(itemView.context.getColor(R.color.neutral1))
                binding.outcomeCoefficient2.setTextColor(itemView.context.getThemedColor(R.attr.colorNeutral999AndNeutral1))
                binding.outcomeCoefficient3.setTextColor(itemView.context.getThemedColor(R.attr.colorNeutral999AndNeutral1))


                // Toggling before the callback means a second tap on the same slot reports false
                // to onOutcomeClicked.
                binding.linearLayout1.isSelected = !binding.linearLayout1.isSelected
                binding.linearLayout2.isSelected = false
                binding.linearLayout3.isSelected = false
                // The outcome sent is taken from the list captured when bind last ran for this
                // market.
                onOutcomeClicked(
                    outcome?.getOrNull(0)!!,
                    marketData,
                    binding.linearLayout1.isSelected
                )
                outComeClick()
            }

            // Same flow as the first slot, with slot two toggled and slots one and three cleared.
            binding.linearLayout2.setOnClickListener {
                if (binding.linearLayout2.isSelected) binding.outcomeCoefficient2.setTextColor(itemView.context.getThemedColor(R.attr.colorNeutral999AndNeutral1))
                else binding.outcomeCoefficient2.setTextColor(itemView.context.getColor(R.color.neutral1))
                binding.outcomeCoefficient.setTextColor(itemView.context.getThemedColor(R.attr.colorNeutral999AndNeutral1))
                binding.outcomeCoefficient3.setTextColor(itemView.context.getThemedColor(R.attr.colorNeutral999AndNeutral1))

                binding.linearLayout2.isSelected = !binding.linearLayout2.isSelected
                binding.linearLayout1.isSelected = false
                binding.linearLayout3.isSelected = false
                onOutcomeClicked(
                    outcome?.getOrNull(1)!!,
                    marketData,
                    binding.linearLayout2.isSelected
                )
                outComeClick()
            }

            // Same flow for the third slot, which is only visible when the outcome count is not
            // exactly two.
            binding.linearLayout3.setOnClickListener {
                if (binding.linearLayout3.isSelected) binding.outcomeCoefficient3.setTextColor(itemView.context.getThemedColor(R.attr.colorNeutral999AndNeutral1))
                else binding.outcomeCoefficient3.setTextColor(itemView.context.getColor(R.color.neutral1))
                binding.outcomeCoefficient2.setTextColor(itemView.context.getThemedColor(R.attr.colorNeutral999AndNeutral1))
                binding.outcomeCoefficient.setTextColor(itemView.context.getThemedColor(R.attr.colorNeutral999AndNeutral1))

                binding.linearLayout3.isSelected = !binding.linearLayout3.isSelected
                binding.linearLayout2.isSelected = false
                binding.linearLayout1.isSelected = false

                onOutcomeClicked(
                    outcome?.getOrNull(2)!!,
                    marketData,
                    binding.linearLayout3.isSelected
                )
                outComeClick()
            }

            // The left arrow reports false and the right arrow reports true, so the owner can step
            // backward or forward through markets.
            binding.imageViewLeft.setOnClickListener{
                onArrowClick(false)
            }

            binding.imageViewRight.setOnClickListener{
                onArrowClick(true)
            }
        }

    companion object{
        /**
         * Inflates with attachToParent false because RecyclerView attaches item views itself; the
         * parent is passed only for layout parameters.
         */
        fun from(
            parent: ViewGroup,
            onArrowClick: (Boolean) -> Unit,
            onOutcomeClicked: (OutcomeResponse, MarketResponse, Boolean) -> Unit,
            liveViewModel: LiveViewModel,
        ): BannerBetViewholder {
            return BannerBetViewholder(
                ItemBetBannerBetDoingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onArrowClick,
                onOutcomeClicked,
                liveViewModel
            )
        }
    }
}
