/*
 * Shows the bet slip as a full-screen bottom-sheet dialog whose Compose content has two pager
 * pages: the slip itself (page 0) and the user's open bets with cash-out (page 1). The view is
 * inflated in onCreateView, and onViewCreated then wires back handling and cancelability before
 * building the Compose tree in initViews. When the dialog is shown, onCreateDialog's listener
 * calls setupFullHeight, which configures the sheet behavior, the dismiss listener and the
 * drag-gating touch listener. Slip state lives in view models scoped to the main nav graph, while
 * open-bets and cash-out state are scoped to this fragment. Closing after a successful bet clears
 * the slip and writes the banner event id into the previous back stack entry under
 * "BET_BANNER_UN_SELECT".
 */
package com.zensazo.etopaz.presentation.betslip

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.zensazo.etopaz.MainNavGraphDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.extension.startActivity
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarHandler
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetHistoryTicketDto
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountResponse
import com.zensazo.etopaz.databinding.FragmentBetSlipBinding
import com.zensazo.etopaz.presentation.betslip.components.BetLoadingOverlay
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import com.zensazo.etopaz.presentation.main.menu.my_bets.MyBetsActivity
import com.zensazo.etopaz.presentation.main.menu.my_bets.open.OpenBetsViewModel
import com.zensazo.etopaz.presentation.main.menu.my_bets.open.cashout_cancel.CashOutCancelViewModel
import com.zensazo.etopaz.presentation.util.enums.BetType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * With the Hilt Gradle plugin, the annotation names the real base class and the class extends the
 * generated Hilt_BetSlipFragment, which itself extends BottomSheetDialogFragment and performs the
 * injection.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class BetSlipFragment : Hilt_BetSlipFragment() {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView; the
     * binding getter throws a NullPointerException if used outside that window.
     */
    private var _binding: FragmentBetSlipBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the main_nav_graph back stack entry, so the slip contents survive the sheet being
     * dismissed and reopened and are shared with other destinations in that graph.
     */
    private val betSlipViewModel: BetSlipViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)
    internal val liveViewModel: LiveViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)

    /**
     * Fragment-scoped, so open-bets and cash-out state start fresh each time the sheet is created
     * and are cleared when it is destroyed.
     */
    internal val openBetsViewModel: OpenBetsViewModel by viewModels()
    private val cashOutViewModel: CashOutCancelViewModel by viewModels()

    /**
     * Assigned only once the dialog is shown and released in onDestroyView; it is null before and
     * after that. The touch listener toggles isDraggable on it; being internal, it can also be
     * reached from elsewhere in the module.
     */
    internal var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var backPressCallback: OnBackPressedCallback? = null

    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Holds the coroutine running the current placeBet call, so the place-bet callback can tell
     * whether a placement is still in flight.
     */
    private var bettingJob: Job? = null

    /**
     * Field-injected by Hilt before onCreate. Its bannerEventsId flow is read once with first()
     * each time the banner id must be handed back.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Order matters: the back callback and the loading collector are attached before initViews, so
     * they are already active when the Compose content first emits.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Enabled from the start. While a bet is loading, back presses are consumed and ignored,
        // so the sheet cannot be closed mid-placement; otherwise they take the same path as the
        // arrow-down button.
        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (betSlipViewModel.betLoading.value) return
                handleBackOrArrowDownAction()
            }
        }
        // Tied to viewLifecycleOwner, so the dispatcher also drops the callback when the view is
        // destroyed; onDestroyView removes it explicitly as well.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback!!
        )

        // isCancelable mirrors the loading flag: while a bet is being placed, tapping outside or
        // cancelling the dialog does nothing. The collector stops when the view's lifecycle scope
        // is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            betSlipViewModel.betLoading.collect { isLoading ->
                isCancelable = !isLoading
            }
        }

        binding.initViews()
    }

    /**
     * The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog. Sizing is
     * deferred to the show listener because the design_bottom_sheet container is looked up on the
     * dialog only once it is displayed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog = dialog
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
            // A zero dim amount leaves the screen behind the sheet undarkened.
            dialog.window?.setDimAmount(0f)
        }
        return dialog
    }

    /**
     * Shared by the back callback and the dismiss listener. Only when the success dialog is
     * showing does it clear the slip and report the banner id back; in every case it ends by
     * dismissing the sheet.
     */
    fun handleBackOrArrowDownAction() {
        val isSuccess = betSlipViewModel.showSuccessDialog.value
        if (isSuccess) {
            betSlipViewModel.deleteAllBets()
            // The nav controller and saved-state handle are looked up synchronously, while the
            // fragment is still attached, before dismiss() runs. The coroutine then only needs the
            // captured handle.
            val previousBackStackEntry = findNavController().previousBackStackEntry
            val previousSavedStateHandle = previousBackStackEntry?.savedStateHandle
            // The activity's lifecycleScope outlives this fragment's view, so the write to the
            // previous entry can still finish after the sheet has been dismissed.
            requireActivity().lifecycleScope.launch {
                previousSavedStateHandle?.set(
                    "BET_BANNER_UN_SELECT",
                    dataStoreManager.bannerEventsId.first()
                )
                betSlipViewModel.deleteAllBets()
            }
            betSlipViewModel.deleteAllBets()

        }
        dismiss()
    }

    /**
     * Makes the sheet exactly screen-tall. The peek height equals the screen height, so the
     * collapsed state already shows the whole sheet. Dragging stays off until the touch listener
     * detects a clear downward swipe.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        bottomSheet?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
            // In physical pixels. For example, heightPixels = 2340 gives a sheet 2340 px tall that
            // peeks 2340 px, so the collapsed and expanded states look the same.
            val screenHeight = resources.displayMetrics.heightPixels

            val layoutParams = it.layoutParams
            layoutParams?.height = screenHeight

            bottomSheetBehavior?.apply {
                peekHeight = screenHeight
                isDraggable = false
                // isHideable lets an enabled drag pull the sheet fully away, and skipCollapsed
                // makes a hide from the expanded state bypass the collapsed stop.
                isHideable = true
                skipCollapsed = true
                halfExpandedRatio = 0.3f
            }

            // Renders the sheet into an off-screen hardware layer, which the GPU can then move as
            // a single texture.
            it.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

            // Closing the sheet by any route runs the same cleanup as the back path and resets the
            // bet type, except while a bet is loading, when both are skipped.
            dialog?.setOnDismissListener {
                if (!betSlipViewModel.betLoading.value) {
                    handleBackOrArrowDownAction()
                    betSlipViewModel.betSlipHandler.resetBetType()
                }

            }

            // The sheet becomes draggable only for a downward swipe while fully expanded
            var downYAction = 0f
            // The y values are in pixels relative to the sheet. Example: a finger down at y=400
            // that moves to y=520 travels 120 px (more than 100), so an expanded sheet becomes
            // draggable and the event is consumed. A move to y=450 travels only 50 px and turns
            // dragging back off.
            it.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downYAction = event.y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (event.y - downYAction > 100) {
                            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                                bottomSheetBehavior?.isDraggable = true
                                return@setOnTouchListener true
                            }
                        }
                        // Any upward or short move, or any move while the sheet is not expanded,
                        // turns dragging off again, so an earlier enablement does not carry over
                        // to the next gesture.
                        bottomSheetBehavior?.isDraggable = false
                    }
                }
                // Events not consumed above return false, so taps and list scrolls still reach the
                // child views.
                false
            }
        }
    }

    /**
     * Inflated without attaching to the container, because the dialog's sheet hosts the returned
     * root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBetSlipBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CoroutineCreationDuringComposition")
    fun FragmentBetSlipBinding.initViews() {
        // Reads the current banner event id once and writes it to the error log under the
        // BetSlipDebug tag.
        viewLifecycleOwner.lifecycleScope.launch {
            val bannerEventsId = dataStoreManager.bannerEventsId.first()
            Log.e("BetSlipDebug", bannerEventsId.toString())

        }
        // Initialize empty paging flow
        val emptyFlow: Flow<PagingData<BetHistoryTicketDto>> = emptyFlow()

        betSlipComposeView.setContent {
            val lazyListState = rememberLazyListState()
            // Runs once per composition entry, so the slip always opens at its first item.
            LaunchedEffect(Unit) {
                lazyListState.scrollToItem(0)
            }
            // Once the list has scrolled past its first item the sheet stops taking drags.
            LaunchedEffect(lazyListState) {
                observeFirstVisibleItem(lazyListState, this@BetSlipFragment)
            }
            // After the list has scrolled, any leftover delta is claimed while the list can still
            // scroll backward, so nothing passes to ancestors. At the very top it returns
            // Offset.Zero, leaving the leftover for parents. It is remembered so the same
            // connection survives recompositions.
            val nestedScrollConnection = remember {
                object : NestedScrollConnection {
                    override fun onPostScroll(
                        consumed: Offset,
                        available: Offset,
                        source: NestedScrollSource
                    ): Offset = if (lazyListState.canScrollBackward) available else Offset.Zero
                }
            }
            // Tied to this composition. Pager animations and the open-bets refresh launched here
            // keep running across key changes and end only when the content leaves composition.
            val scope = rememberCoroutineScope()
            var refreshKey by remember { mutableIntStateOf(0) }
            // Two pages, where 0 is the slip and 1 is open bets; the page-switch callbacks passed
            // to BetSlipContent animate between these indices.
            val betSlipPagerState = rememberPagerState(initialPage = 0) { 2 }

            var openBetsFlow by remember { mutableStateOf(emptyFlow) }
            var showOpenBetsShimmer by remember { mutableStateOf(true) }
            val openBetsList = openBetsFlow.collectAsLazyPagingItems()

            // Each time page 1 becomes current, the shimmer is shown and getBetHistoryFlow is
            // called again. Assigning a new flow makes collectAsLazyPagingItems start collecting
            // that flow.
            LaunchedEffect(betSlipPagerState.currentPage) {
                if (betSlipPagerState.currentPage == 1) {
                    showOpenBetsShimmer = true
                    openBetsFlow = openBetsViewModel.getBetHistoryFlow()
                }
            }
            // The shimmer hides as soon as the refresh state is anything other than Loading, so it
            // hides after an error as well as after success.
            LaunchedEffect(openBetsList.loadState.refresh) {
                if (openBetsList.loadState.refresh !is LoadState.Loading) {
                    showOpenBetsShimmer = false
                }
            }
            // Skips the initial 0. Each later increment, made after a cash-out request, shows the
            // shimmer and refreshes the current list once the cash-out has had time to land.
            LaunchedEffect(refreshKey) {
                if (refreshKey > 0) {
                    showOpenBetsShimmer = true
                    // Launched in the composition scope rather than in this effect's own scope, so
                    // a further refreshKey change does not cancel a refresh that is already
                    // running.
                    scope.launch { refreshOpenBets(this@BetSlipFragment, openBetsList) }
                }
            }

            // Cash-out state fed by the LiveData observers below. ticketNumber starts empty and is
            // replaced by the ticket the amount response belongs to.
            var cashAmountResponse by remember { mutableStateOf<CashOutAmountResponse?>(null) }
            var ticketNumber by remember { mutableStateOf("") }
            var cashOutLoading by remember { mutableStateOf(false) }
            var cashOutCompleted by remember { mutableStateOf(false) }
            var isFailure by remember { mutableStateOf(false) }

            // Each Observer is remembered, so recompositions pass the same instance to observe,
            // which LiveData ignores for an owner it already has; this avoids stacking duplicate
            // observers. The observers live until the view lifecycle is destroyed.
            openBetsViewModel.cashOutAmount.observe(viewLifecycleOwner, remember {
                Observer<Pair<String, CashOutAmountResponse?>> {
                    // The pair carries the ticket number first and its cash-out amount response
                    // second.
                    cashAmountResponse = it.second
                    ticketNumber = it.first
                }
            })
            // Every false value marks the cash-out as completed. Only the ticket-selection
            // callback clears the completed flag again.
            cashOutViewModel.isLoading.observe(viewLifecycleOwner, remember {
                Observer<Boolean> {
                    cashOutLoading = it
                    if (!it) {
                        cashOutCompleted = true
                    }
                }
            })
            openBetsViewModel.isFailure().observe(viewLifecycleOwner, remember {
                Observer<Boolean> {
                    isFailure = it
                }
            })

            // The initial values are shown until each flow first emits: a single bet, an empty
            // slip, coefficient 1.0, and 0.5 for both stake fields.
            val betType by
                betSlipViewModel.betSlipHandler.betType.collectAsStateWithLifecycle(initialValue = BetType.SINGLE)
            val betSlipItems by
                betSlipViewModel.betSlipHandler.betSlipItemsFlow.collectAsStateWithLifecycle(
                    initialValue = emptyList()
                )
            val betCount by
                betSlipViewModel.betSlipHandler.betCount.collectAsStateWithLifecycle(initialValue = null)
            val betSize by
                betSlipViewModel.betSlipHandler.betSize.collectAsStateWithLifecycle(initialValue = 0)
            // Called without an initial value, which compiles only for StateFlow, so the current
            // value is read straight away.
            val acceptanceType by
                betSlipViewModel.betSlipHandler.acceptanceType.collectAsStateWithLifecycle()
            val coefficient by
                betSlipViewModel.betSlipHandler.coefficient.collectAsStateWithLifecycle(initialValue = 1.0)
            val totalStake by
                betSlipViewModel.betSlipHandler.totalStake.collectAsStateWithLifecycle(0.5)
            val betStakeExpressSystem by
                betSlipViewModel.betSlipHandler.betStakeExpressSystem.collectAsStateWithLifecycle(
                    initialValue = 0.5
                )
            val possibleWinAmount by
                betSlipViewModel.betSlipHandler.possibleWinAmount.collectAsStateWithLifecycle(0.0)
            val totalWinAmount by
                betSlipViewModel.betSlipHandler.totalWinAmount.collectAsStateWithLifecycle(0.0)
            val selectedCombinations by
                betSlipViewModel.betSlipHandler.selectedCombinations.collectAsStateWithLifecycle()
            val availableCombinations by
                betSlipViewModel.betSlipHandler.availableCombinations.collectAsStateWithLifecycle()
            // collectAsState keeps collecting even while the lifecycle is stopped, for as long as
            // this content stays composed.
            val showSuccessDialog by
                betSlipViewModel.showSuccessDialog.collectAsState()
            val showErrorDialog by
                betSlipViewModel.showErrorDialog.collectAsState()

            val userData by betSlipViewModel.dataStore.userDataFlow.collectAsStateWithLifecycle(null)
            val isSuccessful by betSlipViewModel.isSuccessful.collectAsStateWithLifecycle()
            val isLoggedIn by
                betSlipViewModel.dataStore.isLoggedInFlow.collectAsStateWithLifecycle(false)

            val hasBetSizeError by
                betSlipViewModel.betSlipHandler.hasBetSizeError.collectAsStateWithLifecycle(null)

            val hasESportError by
                betSlipViewModel.betSlipHandler.hasESportError.collectAsStateWithLifecycle(null)

            val hasESportAndOutrightError by
                betSlipViewModel.betSlipHandler.hasESportAndOutrightError.collectAsStateWithLifecycle(
                    null
                )

            val hasCoefficientError by
                betSlipViewModel.betSlipHandler.hasCoefficientError.collectAsStateWithLifecycle(null)

            val hasMinBancoError by
                betSlipViewModel.betSlipHandler.hasMinBancoError.collectAsStateWithLifecycle(null)

            val hasBetAmountError by
                betSlipViewModel.betSlipHandler.hasBetAmountError.collectAsStateWithLifecycle(null)

            // Passed to BetSlipContent as the handler's object, not collected into Compose state
            // here.
            val hasMbnError =
                betSlipViewModel.betSlipHandler.hasMbnError

            val hasMaxPossibleAmountError by
                betSlipViewModel.betSlipHandler.hasMaxPossibleAmountError.collectAsStateWithLifecycle(
                    null
                )

            val hasOutrightWithRegularError by
                betSlipViewModel.betSlipHandler.hasOutrightWithRegularError.collectAsStateWithLifecycle(
                    null
                )

            val placeBetSuccessData by
                betSlipViewModel.placeBetResponse.collectAsStateWithLifecycle()

            // True for the first frame only; the Unit effect flips it to false right after the
            // initial composition.
            var isLoading by remember { mutableStateOf(true) }
            val betLoading by betSlipViewModel.betLoading.collectAsState()
            // SnackbarHandler is an app-wide object, so messages sent from other screens also
            // reach this sheet while it is composed.
            val snackbarData by
                SnackbarHandler.data.collectAsState(
                    initial = SnackbarData("")
                )

            LaunchedEffect(Unit) {
                isLoading = false
            }

            // Children draw in order, so the loading overlay added after the column sits on top of
            // the slip content.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Arguments are positional; inserting, removing or reordering one shifts every
                    // later argument onto the wrong parameter, and several neighbouring lambdas
                    // share the same type, so the compiler will not catch such a shift.
                    BetSlipContent(
                        Modifier.fillMaxSize(),
                        {
                            // Close action: it mirrors handleBackOrArrowDownAction, clearing the
                            // slip and reporting the banner id only after a successful placement,
                            // and then dismisses.
                            if (showSuccessDialog) {
                                betSlipViewModel.deleteAllBets()
                                val previousSavedStateHandle =
                                    findNavController().previousBackStackEntry?.savedStateHandle
                                requireActivity().lifecycleScope.launch {
                                    previousSavedStateHandle?.set(
                                        "BET_BANNER_UN_SELECT",
                                        dataStoreManager.bannerEventsId.first()
                                    )
                                }
                                betSlipViewModel.deleteAllBets()
                            }
                            dismiss()
                        },
                        userData?.currentBalance ?: 0.0,
                        0.0,
                        betSlipItems,
                        isLoggedIn,
                        { findNavController().navigateUp() },
                        isSuccessful,
                        isLoading,
                        betType,
                        { type -> betSlipViewModel.updateBetType(type) },
                        {
                            betSlipViewModel.deleteAllBets()
                            viewLifecycleOwner.lifecycleScope.launch {
                                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                    "BET_BANNER_UN_SELECT",
                                    dataStoreManager.bannerEventsId.first()
                                )
                            }
                        },
                        userData,
                        acceptanceType,
                        { betSlipViewModel.betSlipHandler.updateAcceptanceType(it) },
                        { _ -> },
                        betLoading,
                        betCount ?: 0,
                        betSize,
                        coefficient,
                        totalStake,
                        betStakeExpressSystem,
                        possibleWinAmount,
                        totalWinAmount,
                        { freeBetEnabled ->
                            // Ignore repeated taps while a bet is still being placed
                            if (bettingJob?.isActive != true) {
                                // Launched in the view's lifecycle scope, so a pending placement
                                // is cancelled with the view. All arguments are the values from
                                // the latest composition, and nothing is sent when the user is
                                // logged out.
                                bettingJob = viewLifecycleOwner.lifecycleScope.launch {
                                    if (isLoggedIn) {
                                        // The free-bet ids are null when the user data or its
                                        // freeBet is missing.
                                        betSlipViewModel.placeBet(
                                            freeBetEnabled,
                                            userData?.freeBet?.userBonusId,
                                            userData?.freeBet?.bonusId,
                                            betType,
                                            totalStake,
                                            coefficient,
                                            acceptanceType,
                                            betCount ?: 0,
                                            betSlipItems,
                                            selectedCombinations
                                        )
                                    }
                                }
                            }
                        },
                        { betSlipViewModel.onSaveClicked() },
                        { item ->
                            betSlipViewModel.deleteBetItem(item)
                            // After removing a single item, the banner id is reported back the
                            // same way as for clear-all.
                            viewLifecycleOwner.lifecycleScope.launch {
                                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                    "BET_BANNER_UN_SELECT",
                                    dataStoreManager.bannerEventsId.first()
                                )
                            }
                        },
                        { betSlipViewModel.updateBetItemStakeMinus(it) },
                        { betSlipViewModel.updateBetItemStakePlus(it) },
                        betSlipViewModel::updateBetItemAmount,
                        { betSlipItem, amount -> betSlipViewModel.updateBetItemAmount(betSlipItem, amount) },
                        { betSlipViewModel.onExpressSystemStakeMinus() },
                        { betSlipViewModel.onExpressSystemStakePlus() },
                        { betSlipViewModel.onExpressSystemStakeAmountChanged(it) },
                        { betSlipViewModel.onExpressSystemStakeAmountChanged(it) },
                        { betItem ->
                            viewLifecycleOwner.lifecycleScope.launch {
                                if (isLoggedIn) {
                                    // Per-item max stake: the clicked item is passed along with
                                    // the whole slip state, and only for logged-in users.
                                    betSlipViewModel.getMaxStake(
                                        betType,
                                        totalStake,
                                        coefficient,
                                        betItem,
                                        acceptanceType,
                                        betCount ?: 0,
                                        betSlipItems,
                                        selectedCombinations
                                    )
                                }
                            }
                        },
                        {
                            viewLifecycleOwner.lifecycleScope.launch {
                                if (isLoggedIn) {
                                    // Slip-wide max stake: named arguments are needed from here on
                                    // because the item parameter is left out.
                                    betSlipViewModel.getMaxStake(
                                        betType,
                                        totalStake,
                                        coefficient,
                                        acceptanceType = acceptanceType,
                                        betAmount = betCount ?: 0,
                                        betSlipItems = betSlipItems,
                                        systemValues = selectedCombinations
                                    )
                                }
                            }
                        },
                        showErrorDialog,
                        showSuccessDialog,
                        { betSlipItem, isBanco -> betSlipViewModel.onBancoClicked(betSlipItem, isBanco) },
                        selectedCombinations,
                        { combination, isSelected ->
                            betSlipViewModel.betSlipHandler.onCombinationSelected(combination, isSelected)
                        },
                        availableCombinations,
                        {
                            // Opens the bets screen with the given animations and then empties the
                            // slip, in that order.
                            startActivity(
                                MyBetsActivity::class,
                                enterAnim = R.anim.from_down,
                                exitAnim = R.anim.fade_out
                            )
                            betSlipViewModel.deleteAllBets()
                        },
                        { betSlipViewModel.updateSuccessfulState(false) },
                        openBetsList,
                        showOpenBetsShimmer,
                        { scope.launch { betSlipPagerState.animateScrollToPage(1) } },
                        { scope.launch { betSlipPagerState.animateScrollToPage(0) } },
                        betSlipPagerState,
                        { selectedTicketNumber ->
                            cashOutCompleted = false
                            // Selecting a ticket clears the previous completed flag and requests
                            // that ticket's cash-out amount. The answer arrives through the
                            // cashOutAmount observer.
                            openBetsViewModel.cashOutTicketGetCashOutAmount(selectedTicketNumber)
                        },
                        cashAmountResponse,
                        { openBetsViewModel.stopRepeatingRequest() },
                        {
                            // Global action to the watchers sheet with the argument "general";
                            // safeNavigate is this app's navigation extension.
                            safeNavigate(
                                MainNavGraphDirections.actionGlobalWatchersBottomSheetFragment("general")
                            )
                        },
                        {
                            // The cash-out request is sent only when an amount is known, converted
                            // to a Double. refreshKey increments either way, so the open-bets
                            // refresh runs even when no request was made.
                            cashAmountResponse?.cashOutAmount?.let {
                                cashOutViewModel.cashOutTicket(ticketNumber, it.toDouble())
                            }
                            refreshKey++
                        },
                        cashOutLoading,
                        cashOutCompleted,
                        isFailure,
                        snackbarData,
                        hasBetSizeError,
                        hasESportError,
                        hasESportAndOutrightError,
                        hasMbnError,
                        hasMinBancoError,
                        hasCoefficientError,
                        hasMaxPossibleAmountError,
                        hasBetAmountError,
                        lazyListState,
                        nestedScrollConnection,
                        betStakeExpressSystem,
                        selectedCombinations.map { it.number }.toString().replace("[", "").replace("]", ""),
                        selectedCombinations.isNotEmpty(),
                        placeBetSuccessData,
                        hasOutrightWithRegularError,
                        { betList ->
                            scope.launch {
                                // Asks the feed for the widget's picks, adds them, then scrolls back to the top.
                                if (betList.isNotEmpty()) {
                                    // The trailing () invokes the helper object straight away with
                                    // this fragment, the picked bets and the list state.
                                    BetSlipFragmentSelectionSync(this@BetSlipFragment, betList, lazyListState)()
                                }
                            }
                        },
                        { eventId, sportId ->
                            lifecycleScope.launch {
                                // Uses the fragment's lifecycleScope, not the view's. The sheet is
                                // dismissed only after the helper's call has returned.
                                BetSlipFragmentOpenMoreMarkets(this@BetSlipFragment, eventId, sportId)()
                                dismiss()
                            }
                        }
                    )
                }

                // Receives the same betLoading flag that blocks back presses and cancellation, so
                // it covers the slip while a placement is in flight.
                BetLoadingOverlay(betLoading)
            }
        }
    }

    /**
     * Removes the back callback and releases the behavior and binding, because the fragment
     * instance can outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        backPressCallback?.remove()
        bottomSheetBehavior = null
        _binding = null
    }
}
