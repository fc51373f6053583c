/*
 * The home tab screen: it lists featured, live or upcoming events for the chosen sport and main
 * market, shows banners and the watchers chat's last message, and shows the signed-in user's
 * balances in the header. onBind builds the adapters and chip rows, then asks the shared
 * LiveViewModel for sports, user data and banners. observeValues starts one coroutine per stream
 * in the view's lifecycle scope, so all of them stop when the view is destroyed. Live-feed
 * collectors, bet-slip changes and goal timers all rewrite viewModel.allSportEvents and then
 * redraw rows through listAdapter, so they need onBind to have run first.
 */
package com.zensazo.etopaz.presentation.main.home

import androidx.compose.animation.AnimatedVisibility
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import com.zensazo.etopaz.common.util.compose.themedColor
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.startActivity
import com.zensazo.etopaz.presentation.login.LoginActivity
import com.zensazo.etopaz.presentation.main.home.banner.BannerActionData
import com.zensazo.etopaz.presentation.main.home.banner.BannerListAdapter
import com.zensazo.etopaz.presentation.main.home.banner.InternalPage
import com.zensazo.etopaz.presentation.main.menu.promotions.PromotionsActivity
import com.zensazo.etopaz.presentation.main.home.profile.ProfileActivity
import com.zensazo.etopaz.presentation.register.RegisterActivity
import java.util.Locale
import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.common.base.BindingInflate
import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MainMarket
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.home.SportResponse
import com.zensazo.etopaz.data.remote.socket.SocketEventRemoveData
import com.zensazo.etopaz.data.remote.socket.SocketMarketUpdateData
import com.zensazo.etopaz.databinding.FragmentHomeBinding
import com.zensazo.etopaz.databinding.ListItemGameTypeBinding
import com.zensazo.etopaz.presentation.main.live.LiveItemAdapter
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import com.zensazo.etopaz.presentation.main.live.LiveViewModel.SportUiElement
import com.zensazo.etopaz.presentation.util.APKDownloadManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home tab: featured, live or picked events of the chosen sport and market, kept current by the
 * live feed, with the bet slip's count and odds at its foot.
 */
@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    /** Which events the home list shows. */
    /** What the home list shows, as the switch over the sport chips names it. */
    enum class HomeSportType(@StringRes val title: Int) {
        /**
         * The order of the entries is the order of the chips in the row built in onBind; FEATURED
         * is the starting choice, matching the first getSports call with isFeatured = true.
         */
        FEATURED(R.string.text_featured),
        LIVE(R.string.text_live),
        /**
         * PICKED is titled with the upcoming-events string, and its chip asks getSports for
         * neither live nor featured sports.
         */
        PICKED(R.string.text_upcoming)
    }

    /** Scoped to main_nav_graph: the live tab and the home tab share one list state. */
    val viewModel: LiveViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)

    /** The watchers chat's last message. */
    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * Reads the user data stream that fills the header, plus the soft-update counters and settings
     * that showSoftUpdatePopUp checks and updates.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * In the shown code it is used only by the update dialog's Update now action.
     */
    @Inject
    lateinit var apkDownloadManager: APKDownloadManager

    /**
     * Created in onBind, so updateAdapter, scheduleScoreUpdateReset and
     * updateBetSlipStateOptimized must not run before the view is bound.
     */
    lateinit var listAdapter: LiveItemAdapter

    /** The banner strip above the sport chips: promotion, bet and coupon banners. */
    lateinit var bannerAdapter: BannerListAdapter

    /**
     * The chip row watches this value, but a chip click calls viewModel.changeHomeSportType and
     * does not write it here.
     */
    val selectedSportType = MutableLiveData(HomeSportType.FEATURED)

    var cachedBetSlipData: List<BetSlipItem> = emptyList()

    /** The pending reset of each event's fresh-goal marks. */
    val scoreUpdateTimers = mutableMapOf<String, Job>()

    /**
     * The highlight compares market ids with the view model's state at bind time, so a row shows a
     * new selection only after it is bound again.
     */
    val mainMarketAdapter = RecyclerListAdapter(onInflate = BetTypeBindingInflater, onBind = { binding, market: MainMarket, _: Int ->
        binding.buttonBetType.text = market.label
        binding.buttonBetType.isSelected = viewModel.state.value.selectedMainMarket?.id == market.id
        binding.buttonBetType.setOnClickListener { viewModel.updateState { it.copy(selectedMainMarket = market) } }
    })

    /**
     * A sport counts as selected when its referenceId equals that of the state's selectedSport;
     * the objects themselves are not compared.
     */
    val sportTypeAdapter = RecyclerListAdapter(onInflate = ListItemGameTypeBinding::inflate, onBind = { binding: ListItemGameTypeBinding, sport: SportResponse, _: Int ->
        binding.textviewSportName.text = sport.name
        binding.textviewSportCount.text = sport.eventCount.toString()
        binding.imageViewGameType.setImageResource(SportType.getImageResource(sport.referenceId ?: "1:sr:sport:1"))
        binding.buttonGameType.isSelected = viewModel.state.value.selectedSport?.referenceId == sport.referenceId
        binding.buttonGameType.setOnClickListener {
            // The socket handler's esports flag is switched first, and only then is the sport
            // selected.
            viewModel.socketHandler.setIsEsports(sport.isEsports())
            viewModel.updateState { it.copy(selectedSport = sport) }
        }
    })

    /**
     * parent is force-unwrapped, so this inflater throws if the fragment has no container view.
     */
    override val onInflate: BindingInflate<FragmentHomeBinding>
        get() = { inflater, parent, attach -> FragmentHomeBinding.inflate(inflater, parent!!, attach) }

    /**
     * The adapters are attached before the getSports, getUserData and getBanners calls at the end,
     * so their first results have somewhere to go. A specifier tap changes the event in place and
     * redraws the whole list. An event without an id navigates with an empty id, and without
     * sportTypeId it falls back to sportTypeRefId.
     */
    override val onBind: FragmentHomeBinding.() -> Unit
        get() = {
            listAdapter = LiveItemAdapter(
                viewModel,
                onEventSelected = { item ->
                    (item as? Event)?.let { event ->
                        findNavController().navigate(
                            HomeFragmentDirections.actionHomeFragmentToMoreMarketFragment(event.id ?: "", event.sportTypeId ?: event.sportTypeRefId)
                        )
                    }
                },
                onCollapsedClicked = { _, _ -> },
                onSpecifierClicked = { element, specifier ->
                    element.event.selectedSpecifier = specifier
                    listAdapter.notifyDataSetChanged()
                }
            )
            recyclerViewHomeEvents.adapter = listAdapter
            bannerAdapter = BannerListAdapter(
                viewModel,
                onBetBannerClick = { eventId ->
                    findNavController().navigate(
                        HomeFragmentDirections.actionHomeFragmentToMoreMarketFragment(eventId, viewModel.banners.value?.firstOrNull { it.eventId == eventId }?.sportId)
                    )
                },
                onPromotionBannerClick = { PromotionsActivity.newInstance(requireActivity(), 0) },
                onBetCouponBannerClick = { findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToBetSlipFragment()) },
                onInternalLinkClick = { openBannerInternalLink(it) }
            )
            recycelviewBannner.adapter = bannerAdapter
            watchersComposeView.setContent {
                // collectAsState recomposes on every new HomeViewModel state, so the message
                // appears once lastMessageData stops being null.
                val lastMessage = homeViewModel.state.collectAsState().value.lastMessageData
                // Tapping the message opens the watchers sheet on its room.
                AnimatedVisibility(visible = lastMessage != null, modifier = Modifier.clickable {
                    // The room id is read when the tap happens, not when the message was drawn.
                    findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToWatchersBottomSheetFragment(homeViewModel.lastMessageRoomId))
                }) { LastMessageContent(lastMessage).invoke(this) }
            }
            featureComposeView.setContent {
                // Starts from the LiveData's value (FEATURED), then follows it through the
                // observer below.
                var selected by remember { mutableStateOf(selectedSportType.value) }
                // observeForever has no lifecycle owner to stop it, so onDispose removes it;
                // otherwise the observer would outlive the composition and keep writing to a
                // dropped state.
                DisposableEffect(Unit) {
                    val observer = Observer<HomeSportType> { selected = it }
                    selectedSportType.observeForever(observer)
                    onDispose { selectedSportType.removeObserver(observer) }
                }
                // The selected chip gets white text on the solid background, and the other chips
                // use the themed text color on the lighter background.
                Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    HomeSportType.entries.forEach { type ->
                        Text(
                            text = stringResource(type.title),
                            color = if (type == selected) Color.White else themedColor(R.attr.colorNeutral975AndNeutral1),
                            modifier = Modifier
                                .clip(RoundedCornerShape(16.dp))
                                .background(if (type == selected) Color(0xFF1565C0) else Color(0x1F1565C0))
                                .clickable {
                                    // The home type is changed first, then sports are reloaded for
                                    // it.
                                    viewModel.changeHomeSportType(type)
                                    // For example, LIVE asks for (isLiveSports = true, isFeatured
                                    // = false), FEATURED for (false, true) and PICKED for (false,
                                    // false).
                                    viewModel.getSports(isLiveSports = type == HomeSportType.LIVE, isFeatured = type == HomeSportType.FEATURED)
                                }
                                .padding(horizontal = 14.dp, vertical = 6.dp)
                        )
                    }
                }
            }
            recyclerViewGameTypes.adapter = sportTypeAdapter
            recyclerViewBetTypes.adapter = mainMarketAdapter
            buttonBackgroundMyBets.setOnClickListener {
                // The same navigation a bet-coupon banner uses.
                findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToBetSlipFragment())
            }
            buttonLogIn.setOnClickListener { startActivity(LoginActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out) }
            buttonRegister.setOnClickListener { startActivity(RegisterActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out) }
            cardViewUserData.setOnClickListener { startActivity(ProfileActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out) }
            viewModel.getSports(isLiveSports = false, isFeatured = true)
            viewModel.getUserData()
            viewModel.getBanners()
        }

    /**
     * The launches are separate coroutines, so a collect that never ends does not hold up the ones
     * after it.
     */
    override fun FragmentHomeBinding.observeValues() {
        val fragment = this@HomeFragment
        val binding = this
        // apply makes each launch below run in the view lifecycle's scope; these coroutines end
        // with the view, not with the fragment.
        viewLifecycleOwner.lifecycleScope.apply {
            launch { EventsObserver(viewModel, fragment, binding).observe() }
            launch { viewModel.paginationState.collect { renderPagingState(binding, it) } }
            launch { observeSelectedSport(viewModel, binding) }
            launch { observeMatchDescriptions(viewModel) }
            launch { observeSelectedMainMarket(viewModel) }
            // Inside launch, this is the new coroutine's own scope, and that scope is what
            // HomeStateObserver receives.
            launch { HomeStateObserver(viewModel, fragment).observe(this) }
            launch { viewModel.sportsData.collect { sportTypeAdapter.submitList(it) } }
            launch { viewModel.selectedBetsMapFlow.collect(AdapterRefreshCollector(fragment)) }
            launch { viewModel.betSlipHandler.betSlipItemsFlow.collect(BetSlipCollector(fragment)) }
            launch { viewModel.betSlipHandler.betChanges.collect { ItemIdsUpdater(fragment).update(it) } }
            // collectLatest drops the unfinished handling of an older count when a newer count
            // arrives; the coefficient text below works the same way.
            launch { viewModel.betSlipHandler.betCount.collectLatest(BetCountTextCollector(binding)) }
            launch { viewModel.betSlipHandler.coefficient.collectLatest(CoefficientTextCollector(binding)) }
            launch { viewModel.socketHandler.socketEventAdds.collect(AddedEventCollector(fragment)) }
            launch { viewModel.socketHandler.socketEventRemoves.collect(RemovedEventCollector(fragment)) }
            launch { viewModel.socketHandler.socketMarketUpdates.collect(MarketUpdateCollector(fragment, viewModel)) }
            // A new UserDataCollector is built for each account value, and it is called at once.
            launch { viewModel.userAccount.collect { UserDataCollector(fragment)(it) } }
            // The header follows the stored account, whose balance the server's pushes change.
            launch { dataStoreManager.userDataFlow.collect { it?.let(::setUpUserInfo) } }
            launch { viewModel.state.collect(BannerRefreshCollector(fragment)) }
            // Runs once for each view creation; it returns quickly if no dialog is due.
            launch { showSoftUpdatePopUp() }
        }
        // Banners come as LiveData, not as a flow, so they are observed with the view's lifecycle
        // owner.
        viewModel.banners.observe(viewLifecycleOwner) { bannerAdapter.submitList(it) }
        // The banner events whose picks the slip dropped, taken once: no longer picked, the banners redraw.
        val returned = findNavController().getBackStackEntry(R.id.homeFragment).savedStateHandle
        // Writing null back on the next line sends null through this observer, which then stops at
        // the null check. This way each list of ids is handled once and is not handled again when
        // the screen comes back.
        returned.getLiveData<List<String>?>("BET_BANNER_UN_SELECT").observe(viewLifecycleOwner) { ids ->
            ids ?: return@observe
            returned["BET_BANNER_UN_SELECT"] = null
            viewModel.removeBannerEventId(ids)
            bannerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows the update dialog while a soft update is available: at most the stored number of times,
     * and not again within the stored interval (hours) of the last showing. Update now starts the
     * same download as the menu's banner.
     */
    private suspend fun showSoftUpdatePopUp(): Unit = with(dataStoreManager) {
        // Example: with a limit of 3 showings and an interval of 24 hours, shown = 2 and the last
        // showing 25 hours ago, the dialog appears and the count becomes 3. After that, shown >= 3
        // keeps it away.
        val shown = softUpdateTimesShown.first()
        val now = System.currentTimeMillis()
        // The interval is stored in hours and turned into milliseconds: 24 × 3,600,000 =
        // 86,400,000 ms.
        if (!isSoftUpdateAvailable().first() || shown >= softUpdatePopUpCount.first() ||
            now - softUpdateLastShownDate.first() < softUpdateShowingInterval.first() * 3_600_000L) return
        // The count and date are written before the dialog opens, so a dialog the user dismisses
        // still counts as shown.
        setSoftUpdateTimesShown(shown + 1)
        setSoftUpdateLastShownDate(now)
        UpdateDialogHelper.showUpdateDialog(requireActivity(), requireContext().packageName,
            onUpdateClick = { apkDownloadManager.startDownload("https://app-download.example/latest") })
    }

    /** Marks each listed event with its pick on the slip, or none. */
    suspend fun processItemsWithBetSlip(items: List<SportUiElement>, betList: List<BetSlipItem>): List<SportUiElement> =
        items.map { item ->
            if (item is SportUiElement.EventElement) {
                // At most one pick is attached per event, the first slip item with that event id;
                // events not on the slip get null.
                item.copy(event = item.event.copy(selectedBet = betList.firstOrNull { it.eventId == item.event.id }))
            } else item
        }

    /** Redraws the rows whose pick on the slip changed. */
    suspend fun updateBetSlipStateOptimized(betList: List<BetSlipItem>) {
        // Nothing is done for an empty list, so picks made before events load are not applied
        // here.
        val currentItems = viewModel.allSportEvents.value
        if (currentItems.isEmpty()) return
        val updated = processItemsWithBetSlip(currentItems, betList)
        // map keeps size and order, so an index in updated refers to the same row in currentItems,
        // and the element equality check finds the rows whose pick changed. For example, only row
        // 2 changing leads to a single notifyItemChanged(2).
        val changed = updated.indices.filter { updated[it] != currentItems[it] }
        if (changed.isEmpty()) return
        viewModel.allSportEvents.update { updated }
        // Adapter notifications must happen on the main thread, but the caller may be on another
        // dispatcher.
        withContext(Dispatchers.Main) { changed.forEach { listAdapter.notifyItemChanged(it) } }
    }

    /** Clears an event's fresh-goal marks after a while: 30 s for soccer, 10 s for other sports. */
    fun scheduleScoreUpdateReset(eventId: String, isSoccer: Boolean, index: Int, updatedList: MutableList<SportUiElement>) {
        // Cancelling the old timer means a second goal starts the countdown again instead of
        // clearing its mark early.
        scoreUpdateTimers[eventId]?.cancel()
        // The timer runs in the view's lifecycle scope, so it ends with the view.
        scoreUpdateTimers[eventId] = viewLifecycleOwner.lifecycleScope.launch {
            delay(if (isSoccer) 30_000L else 10_000L)
            // After the wait, the list is read again and the event is found by id, because rows
            // may have been added, removed or moved during the delay.
            val currentList = viewModel.allSportEvents.value.toMutableList()
            val position = currentList.indexOfFirst { it is SportUiElement.EventElement && it.event.id == eventId }
            // An event that left the list in the meantime is skipped; only its timer entry is
            // dropped.
            if (position != -1) {
                val element = currentList[position] as SportUiElement.EventElement
                val statistics = element.event.liveStatistics?.copy(homeScoreUpdated = false, awayScoreUpdated = false)
                currentList[position] = element.copy(event = element.event.copy(liveStatistics = statistics))
                viewModel.allSportEvents.update { currentList }
                listAdapter.notifyItemChanged(position)
            }
            // The entry is removed only when the timer finishes; a cancelled timer never reaches
            // this line, which is why onDestroyView clears the map.
            scoreUpdateTimers.remove(eventId)
        }
    }

    /** Banner state is not updated from the live feed yet. */
    fun checkBannerStatusData(update: SocketMarketUpdateData) {}

    fun checkBannerOnEventRemove(remove: SocketEventRemoveData) {}

    /**
     * Opens the page an internal-link banner names. SPORTS and LIVE switch tab with the link's
     * filter, LIVE_MATCH, LIVE_SCHEDULE and OUTRIGHT also pick the list, LOGIN and REGISTER open
     * their screens; a link without a known page does nothing.
     */
    fun openBannerInternalLink(link: BannerActionData.InternalLink) {
        // The link is handled in the view's lifecycle scope, so it is dropped if the view goes
        // away first.
        viewLifecycleOwner.lifecycleScope.launch {
            when (link.page) {
                InternalPage.SPORTS -> selectSportsTab(link)
                InternalPage.LIVE -> selectLiveTab(link)
                InternalPage.LIVE_MATCH -> showLiveMatchBanner(link)
                InternalPage.LIVE_SCHEDULE -> showLiveScheduleBanner(link)
                InternalPage.OUTRIGHT -> showOutrightBanner(link)
                InternalPage.LOGIN -> startActivity(LoginActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out)
                InternalPage.REGISTER -> startActivity(RegisterActivity::class, enterAnim = R.anim.from_right, exitAnim = R.anim.fade_out)
                // A link whose page is unknown (page is null) does nothing.
                null -> Unit
            }
        }
    }

    /**
     * Shows the signed-in user's card, with the balance and bonus, in the header in place of the
     * log-in and register buttons.
     */
    fun setUpUserInfo(account: UserAccountDto) {
        // Locale.US with two decimals always gives a dot as the separator. For example, 12.5 shows
        // as "12.50", and a missing balance shows as "0.00".
        binding.textViewBalanceAmount.text = String.format(Locale.US, "%.2f", account.currentBalance ?: 0.0)
        binding.textViewBonusAmount.text = String.format(Locale.US, "%.2f", account.bonusBalance ?: 0.0)
        binding.textViewBalanceCurrency.text = account.currency
        binding.textViewBonusCurrency.text = account.currency
        // The card and the two buttons are switched together, so the header never shows both at
        // once.
        binding.cardViewUserData.isVisible = true
        binding.buttonLogIn.isVisible = false
        binding.buttonRegister.isVisible = false
    }

    /**
     * The RecyclerView lets go of listAdapter, and every goal timer is cancelled and forgotten,
     * before the base class tears the view down; the next view starts with an empty timer map.
     */
    override fun onDestroyView() {
        binding.recyclerViewHomeEvents.adapter = null
        scoreUpdateTimers.values.forEach { it.cancel() }
        scoreUpdateTimers.clear()
        super.onDestroyView()
    }
}

/**
 * The adapter gets a copy of the list, so later changes to the caller's list do not change the
 * list the adapter holds. The fragment's listAdapter must already exist.
 */
fun updateAdapter(fragment: HomeFragment, currentEvents: List<SportUiElement>) {
    fragment.listAdapter.submitList(currentEvents.toList())
}
