/*
 * Binds one home-feed banner to whichever of three layouts it was inflated with: a single-event
 * bet banner, a promotion banner, or a coupon banner. The companion factory picks the binding from
 * the view type, and bind() then branches on that binding's class, so the view type chosen at
 * creation fixes which branch runs for the holder's lifetime. Bet selections and coupon lines are
 * turned into Event, EventMarket and EventOutcomeData objects and sent to the shared
 * LiveViewModel, which holds the bet slip and the set of banner event ids. Navigation and
 * promotion clicks go back to the caller through the constructor callbacks, while external links
 * are opened here with an intent.
 */
package com.zensazo.etopaz.presentation.main.home.banner

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import coil.load

import com.bumptech.glide.Glide
import com.zensazo.etopaz.common.util.utility.convertLongToDateAndTimeStringGMT4
import com.zensazo.etopaz.common.util.utility.formatToTwoDecimalPlaces
import com.zensazo.etopaz.data.remote.dto.feed.banner.BannerResponse
import com.zensazo.etopaz.data.remote.dto.feed.banner.MarketResponse
import com.zensazo.etopaz.data.remote.dto.feed.banner.OutcomeResponse
import com.zensazo.etopaz.data.remote.dto.feed.events.Away
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import com.zensazo.etopaz.data.remote.dto.feed.events.Home
import com.zensazo.etopaz.data.remote.dto.feed.events.Teams
import com.zensazo.etopaz.data.remote.dto.more_market.EventOutcomeData
import com.zensazo.etopaz.data.remote.dto.more_market.NameData
import com.zensazo.etopaz.databinding.ItemBetBannerBinding
import com.zensazo.etopaz.databinding.ItemCouponBannerBinding
import com.zensazo.etopaz.databinding.ItemPromotionBannerBinding
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import com.welverio.dlplayer.Mode
import com.google.android.material.button.MaterialButton
import com.lottiefiles.welverio.core.compose.ui.WelveRioAnimation
import com.lottiefiles.welverio.core.util.WelveRioSource

/**
 * The binding is kept as the general ViewBinding type and checked for its subtype on every bind.
 * The four callbacks are passed in once by from() and reused for every banner this holder later
 * shows.
 */
class BannerViewHolder(
    val binding: ViewBinding,
    val liveViewModel: LiveViewModel,
    val onBetBannerClick: (String) -> Unit,
    val onPromotionBannerClick: () -> Unit,
    val onBetCouponBannerClick: () -> Unit,
    val onInternalLinkClick: (BannerActionData.InternalLink) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

   /**
    * Rebinds every view and listener each time it is called. This overwrites whatever a recycled
    * holder showed before, so no state carries over between banners.
    */
   @SuppressLint("SuspiciousIndentation")
   fun bind(bannerResponse: BannerResponse) {
                   when (binding) {
                       is ItemBetBannerBinding -> {
                           // A null teams, home or away value leaves the text view empty instead
                           // of failing.
                           binding.textViewHomeTeam.text = bannerResponse.teams?.home?.name
                           binding.textViewAwayTeam.text = bannerResponse.teams?.away?.name

                           // The event id is read only when the item is clicked, and it must be
                           // non-null by then because `!!` throws otherwise.
                           itemView.setOnClickListener {
                               onBetBannerClick(bannerResponse.eventId!!)
                           }

                           // A missing scheduleDate is formatted as 0. The helper returns a pair
                           // whose first part goes to the date view and whose second part goes to
                           // the time view.
                           val dateTime = convertLongToDateAndTimeStringGMT4(bannerResponse.scheduleDate ?: 0)
                           binding.textViewDate.text = dateTime.first
                           binding.textViewTime.text = dateTime.second

                           binding.imageViewBet.load(bannerResponse.image)

                           // Each market is stamped with the banner's event id and the total
                           // market count. For example, three markets each get marketSize = 3.
                           // Null entries in the list stay null.
                           val marketsWithEventID = bannerResponse.markets?.map { betLineItem ->
                               betLineItem?.copy(eventId = bannerResponse.eventId, marketSize = bannerResponse.markets.size)
                           }
                           // Outcome ids look like "prefix:number"; order outcomes by the number part
                           val marketWithSortedOutComeId = marketsWithEventID?.map {
                               // The number after the colon is parsed as an Int, so "a:10" sorts
                               // after "a:9" rather than before it as plain text would. Every id
                               // needs a colon followed by an integer, or the split or toInt call
                               // throws during bind.
                               it?.copy(outcomes = it.outcomes?.sortedBy { outcomeItem ->
                                   outcomeItem?.id!!.split(":")[1].toInt()
                               })
                           }
                           // The first lambda handles the adapter's arrow scrolling and the
                           // trailing lambda handles selecting or deselecting an outcome.
                           val adapter:BannerBetListAdapter = BannerBetListAdapter(liveViewModel, {forward,listSize ->
                               val recyclerView = binding.recycelerviewBannerBet
                               // This cast relies on the LinearLayoutManager that is set further
                               // down in bind, before any scroll callback can fire.
                               val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                               val currentPosition = layoutManager.findFirstVisibleItemPosition()

                               if (forward) {
                                   // Scrolling wraps around at the ends. With listSize 3, forward
                                   // from position 2 goes to 0, and backward from position 0 goes
                                   // to 2.
                                   val nextPosition = if (currentPosition == listSize - 1) 0 else currentPosition + 1
                                   recyclerView.smoothScrollToPosition(nextPosition)
                               } else {
                                   val previousPosition = if (currentPosition == 0) listSize - 1 else currentPosition - 1
                                   recyclerView.smoothScrollToPosition(previousPosition)
                               }

                               Log.e("bannerScrollDebug",forward.toString())})
                           { outcome: OutcomeResponse, betLine: MarketResponse, isSelected: Boolean ->
                               Log.e("marketResponse at banner",betLine.toString())
                               // A selection records the event id as a banner event and adds the
                               // outcome to the bet slip. A deselection removes the user bet and
                               // the banner event id, and a null event id is passed as an empty
                               // string.
                               if (isSelected) {
                                   liveViewModel.setBannerEventId(betLine.eventId!!)
                                   // The Event is rebuilt from the banner itself, since
                                   // MarketResponse carries only the event id. The two empty
                                   // strings fill Teams' leading positional parameters.
                                   val event = Event(
                                       id = betLine.eventId,
                                       sportTypeId = bannerResponse.sportId,
                                       startedAt = bannerResponse.scheduleDate,
                                       teams = Teams(
                                           "",
                                           "",
                                           home = Home(
                                               id = bannerResponse.teams?.home?.id,
                                               name = bannerResponse.teams?.home?.name
                                           ),
                                           away = Away(
                                               id = bannerResponse.teams?.away?.id,
                                               name = bannerResponse.teams?.away?.name
                                           )
                                       )
                                   )
                                   // marketRefId and marketHash must be non-null for a selection
                                   // to succeed. The market name is repeated into all three
                                   // NameData fields.
                                   val market1 = EventMarket(
                                       id = betLine.id,
                                       names = NameData(betLine.marketName,betLine.marketName,betLine.marketName),
                                       marketRefId = betLine.marketRefId!!,
                                       marketName = betLine.marketName,
                                       marketHash = betLine.marketHash!!,
                                       frozen = betLine.frozen,
                                       status = betLine.status,
                                       mbn = betLine.mbn
                                   )

                                   liveViewModel.addToBetSlip(
                                       event,
                                       market1,
                                       betLine.specifiers,
                                       EventOutcomeData(id = outcome.id, odd = outcome.odd, status = outcome.status, shortCode = outcome.shortCode))
                                   // Only the selection path logs the specifiers, converted with
                                   // toMap().
                                   println("marketspec from banner : ${betLine.specifiers?.toMap()}")
                               } else {
                                   liveViewModel.removeUserBet(betLine.eventId.orEmpty())
                                   liveViewModel.removeBannerEventId(listOf(betLine.eventId.orEmpty()))
                               }
                               Log.e("gelendatalar",outcome.toString())
                               Log.e("gelendatalar",betLine.toString())
                           }
                           // A fresh horizontal, non-reversed layout manager and adapter are
                           // created on each bind, so the inner list always matches the current
                           // banner.
                           val layoutManager = LinearLayoutManager(itemView.context,LinearLayoutManager.HORIZONTAL,false)
                           binding.recycelerviewBannerBet.layoutManager = layoutManager
                           binding.recycelerviewBannerBet.adapter = adapter
                           adapter.submitList(marketWithSortedOutComeId)
                       }
                       is ItemPromotionBannerBinding -> {
                           binding.apply {
                               val lotUrl = bannerResponse.image
                               println("lottie url: $lotUrl")
                               // The check ignores case, so "promo.LOTTIE" takes the animation
                               // path. A null image falls through to the Glide branch.
                               if (lotUrl != null && lotUrl.endsWith(".lottie", ignoreCase = true)) {
                                   // Lottie
                                   bannerLottieView.visibility = View.VISIBLE
                                   // Both views get an explicit visibility in each branch because
                                   // a recycled holder may still show whichever view the previous
                                   // banner used.
                                   imageViewBackground.visibility = View.GONE
                                   // bannerLottieView hosts Compose content, and calling
                                   // setContent again on rebind replaces the earlier animation.
                                   bannerLottieView.setContent {
                                       val lottieSource = WelveRioSource.Url(lotUrl)
                                       WelveRioAnimation(
                                           source = lottieSource,
                                           autoplay = true,
                                           loop = true,
                                           useFrameInterpolation = false,
                                           speed = 1f,
                                           mode = Mode.FORWARD,
                                           modifier = Modifier
                                               .fillMaxSize()
                                               .graphicsLayer {
                                                   // Scaling in the graphics layer changes only how the
                                                   // animation is drawn, not its measured size. At 1.1
                                                   // × 1.2 it is drawn larger than its bounds,
                                                   // stretched more vertically than horizontally.
                                                   scaleX = 1.1f
                                                   scaleY = 1.2f
                                               }
                                       )
                                   }
                               } else {
                                   // Regular image
                                   imageViewBackground.visibility = View.VISIBLE
                                   bannerLottieView.visibility = View.GONE
                                   Glide.with(itemView.context)
                                       .load(lotUrl)
                                       .into(imageViewBackground)
                               }

                               // Null title and description become empty strings, which clears
                               // text left over from a recycled banner.
                               textViewTitle.text = bannerResponse.title ?: ""
                               textViewDescription.text = bannerResponse.description ?: ""

                               // The action button gets its own listener, separate from the
                               // whole-item click set below. Internal links reach
                               // onInternalLinkClick with their promotionId replaced by the banner
                               // id.
                               buttonAction.handleActionButton(bannerResponse) { bannerActionData ->
                                   onInternalLinkClick(bannerActionData)
                               }

                               Glide.with(itemView.context)
                                   .load(bannerResponse.image)
                                   .into(imageViewBackground)

                               // A tap anywhere on the item outside the action button reports only
                               // that a promotion was clicked, with no banner data.
                               itemView.setOnClickListener {
                                   onPromotionBannerClick()
                               }
                           }
                       }
                       is ItemCouponBannerBinding -> {
                           binding.apply {
                               Glide.with(itemView.context)
                                   .load(bannerResponse.image)
                                   .into(bannerCouponImageView)

                               // Unlike the promotion branch, a null title is assigned directly
                               // here.
                               titleCouponBanner.text = bannerResponse.title

                               // A null totalOdds leaves the text null, and any other value is
                               // shown through formatToTwoDecimalPlaces.
                               totalOddsText.text = bannerResponse.totalOdds?.formatToTwoDecimalPlaces()

                               // One tap adds every bet line of the coupon to the slip, in list
                               // order. onBetCouponBannerClick then fires once after the loop,
                               // even when betLines is null or empty.
                               buttonCouponBannerBet.setOnClickListener {
                                    bannerResponse.betLines?.forEach { betLine ->
                                        val event = Event(
                                            id = betLine.eventId,
                                            sportTypeId = betLine.sportId,
                                            startedAt = betLine.scheduleDate,
                                            teams = Teams(
                                                "",
                                                "",
                                                home = Home(
                                                    id = betLine.teams?.home?.id,
                                                    name = betLine.teams?.home?.name
                                                ),
                                                away = Away(
                                                    id = betLine.teams?.away?.id,
                                                    name = betLine.teams?.away?.name
                                                )
                                            )
                                        )
                                        // Unlike the bet-banner path, every market field here
                                        // tolerates nulls, and missing ref and hash values become
                                        // empty strings.
                                        val market1 = EventMarket(
                                            id = betLine.market?.id,
                                            frozen = betLine.market?.frozen,
                                            status = if (betLine.eventActive == true) betLine.market?.status else 2,
                                            mbn = betLine.market?.mbn,
                                            names = NameData(betLine.market?.marketName,betLine.market?.marketName,betLine.market?.marketName),
                                            specifiers = betLine.market?.specifiers,
                                            marketRefId = betLine.market?.marketRefId ?: "",
                                            marketName = betLine.market?.marketName,
                                            marketHash = betLine.market?.marketHash
                                                ?: "",)

                                        // Only id, odd, status and outcomeName are copied, so no
                                        // shortCode is set for coupon outcomes.
                                        val outcomeData = EventOutcomeData(
                                            id = betLine.market?.outcome?.id,
                                            odd = betLine.market?.outcome?.odd,
                                            status = betLine.market?.outcome?.status,
                                            outcomeName = betLine.market?.outcome?.outcomeName)

                                        // Each coupon line's event is registered as a banner event
                                        // before its bet is added, and a null id is registered as
                                        // "".
                                        liveViewModel.setBannerEventId(betLine.eventId ?: "")


                                        // isBanner = true is passed only from the coupon path. The
                                        // bet-banner selection above leaves it at the default.
                                        liveViewModel.addToBetSlip(
                                            event,
                                            market1,
                                            betLine.market?.specifiers,
                                            outcomeData,
                                            isBanner = true)
                                   }
                                    onBetCouponBannerClick()
                               }
                           }
                       }
                   }


           }

    /**
     * External links open through an ACTION_VIEW intent. Internal links are handed to the caller
     * unchanged. Info and Unknown actions do nothing.
     */
    fun handleActionClick(
        actionData: BannerActionData,
        onInternalLinkClick: (BannerActionData.InternalLink) -> Unit
    ) {
        // Only the two link subtypes cause any effect.
        when (actionData) {
            is BannerActionData.ExternalLink -> {
                // The URL is parsed as given and started from the item's context.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionData.url))
                itemView.context.startActivity(intent)
            }
            is BannerActionData.InternalLink -> {
                // The link object goes out unchanged, so any rewriting, such as in
                // handleActionButton, happens in the callback the caller supplied.
                onInternalLinkClick(actionData)
            }
            else -> Unit
        }

    }

    companion object {
        /**
         * The adapter calls this to create holders, and the binding built here decides which
         * branch of bind() the holder will use.
         */
        fun from(
            parent: ViewGroup,
            viewType: Int,
            liveViewModel: LiveViewModel,
            onBetBannerClick: (String) -> Unit,
            onPromotionBannerClick: () -> Unit,
            onBetCouponBannerClick: () -> Unit,
            onInternalLinkClick: (BannerActionData.InternalLink) -> Unit
        ): BannerViewHolder {
            // View type 0 maps to the promotion layout, 1 to the bet layout, and 2 or any other
            // value to the coupon layout. All layouts are inflated without attaching to the
            // parent, as RecyclerView expects.
            val binding = when (viewType) {
                0 -> ItemPromotionBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                1 -> ItemBetBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                2 -> ItemCouponBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                else -> ItemCouponBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            }
            // The same callbacks are forwarded unchanged to the constructor.
            return BannerViewHolder(
                binding,
                liveViewModel,
                onBetBannerClick,
                onPromotionBannerClick,
                onBetCouponBannerClick,
                onInternalLinkClick)
        }
    }

    /**
     * Declared as a member extension, so it can be called only inside this holder, where
     * handleActionClick and itemView are in scope.
     */
    fun MaterialButton.handleActionButton(
        bannerResponse: BannerResponse,
        onInternalLinkClick: (BannerActionData.InternalLink) -> Unit
    ) {
        // A null label becomes empty text.
        text = bannerResponse.actionLabel ?: ""
        // The action is parsed once per bind and captured by the listener below, not parsed again
        // on each click.
        val actionData = bannerResponse.params.parseToAction()
        // Visibility depends only on the label, so a button with a label but an action that does
        // nothing still shows. A null or empty label hides the button.
        visibility = if (bannerResponse.actionLabel.isNullOrEmpty()) View.GONE else View.VISIBLE
        setOnClickListener {
            // Internal links are forwarded with their promotionId replaced by the banner's id.
            handleActionClick(actionData) { internalLink ->
                onInternalLinkClick(internalLink.copy(promotionId = bannerResponse.id))
            }
        }
    }
}
