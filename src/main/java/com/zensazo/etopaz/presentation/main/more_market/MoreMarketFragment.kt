/*
 * A bottom-sheet dialog that shows more markets for one event, filling the whole screen height
 * with no dimmed background. The event and sport ids come from navigation arguments and are passed
 * to the view model both when the view is created and again each time the connection observer
 * reports internet. State flows from the view model drive the stream url, the bet-slip count and
 * coefficient, and closing the sheet when the socket reports the event removed. Picture-in-picture
 * state in PipManager is closed from both onStop and onDestroyView.
 */
package com.zensazo.etopaz.presentation.main.more_market

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.MainNavGraphDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.connection.ConnectionObserver
import com.zensazo.etopaz.common.util.utility.connection.NetworkConnectivityObserver
import com.zensazo.etopaz.databinding.FragmentMoreMarketBinding
import com.zensazo.etopaz.presentation.util.PipManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class MoreMarketFragment : Hilt_MoreMarketFragment() {

    /**
     * Backing view binding; it is set in onCreateView and cleared in onDestroyView, so binding
     * throws outside that window.
     */
    private var _binding: FragmentMoreMarketBinding? = null
    val binding get() = _binding!!
    val args by navArgs<MoreMarketFragmentArgs>()
    val viewModel by viewModels<MoreMarketViewModel>()
    lateinit var connectionObserverForMainNavgraph: ConnectionObserver

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built from the application context so the observer does not hold the fragment's context.
        connectionObserverForMainNavgraph =
            NetworkConnectivityObserver(context.applicationContext)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PipManager.closeFullScreen()
        PipManager.onPipClosed()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Events that have a stream fetch their broadcast and open on the match tab; all others
        // open on the info tab.
        if (viewModel.state.value.eventDetails?.hasStream == true) {

            val id = viewModel.state.value.eventDetails?.id ?: ""
            viewModel.getEventBroadcast(id)
            viewModel.updateSelectedTab(BetRadarTab.MATCH)
        } else {
            viewModel.updateSelectedTab(BetRadarTab.INFO)
        }
    }

    var currentStreamUrl: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Full height is applied on show because the bottom sheet view is only found once the
        // dialog is shown.
        dialog.setOnShowListener {
            setupFullHeight(it as BottomSheetDialog)
        }
        // A dim amount of zero leaves the screen behind the sheet undimmed.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.NoAnimationBottomSheetDialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // Returns without changes if the dialog has no standard bottom sheet container.
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return

        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        val windowHeight =
            context?.resources?.displayMetrics?.heightPixels ?: return
        // Height and peek height both equal the display height, so with skipCollapsed and
        // isHideable false the sheet stays fully expanded.
        layoutParams?.height = windowHeight
        behavior.peekHeight = windowHeight
        behavior.isDraggable = true
        behavior.isHideable = false
        behavior.skipCollapsed = true
        behavior.halfExpandedRatio = 0.3f

        bottomSheet.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoreMarketBinding.inflate(inflater, container, false)

        // A missing sportId or eventId is passed on as an empty string.
        viewModel.getMatchDescriptions(args.sportId ?: "")

        println("getted match description")
        viewModel.getEventDetails(
            args.eventId ?: ""
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The order puts connection handling first, then the state observers, then the click
        // listeners.
        initviews(binding)
        observeValues(binding)
        setListeners(binding)

    }

    fun observeValues(binding: FragmentMoreMarketBinding) {

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished update when a newer state arrives.
            viewModel.state.collectLatest {
                updateStreamUrl(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.betSlipHandler.coefficient.collectLatest { coef ->
                refreshBetSlipState(binding, coef)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.betSlipHandler.betSize.collectLatest { betSize ->
                binding.updateBetCount(betSize)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each event id from the socket's removed-event flow is passed to handleClose.
            viewModel.socketHandler.currentEventRemoved.collectLatest { eventId ->
                handleClose(eventId)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // An active picture-in-picture window is force-closed; otherwise only the closed callback
        // runs.
        if (PipManager.isPipActive.value) {
            PipManager.forceClosePip()
        } else {
            PipManager.onPipClosed()
        }
    }

    fun setListeners(binding: FragmentMoreMarketBinding) = with(binding) {
        buttonBackgroundMyBets.setOnClickListener { v ->
            if (!v.isEnabled) return@setOnClickListener
            // Blocks repeated taps until the delay has passed
            v.isEnabled = false

            this@MoreMarketFragment.safeNavigate(
                MainNavGraphDirections.actionGlobalBetSlipFragment()
            )

            // The button is enabled again after 500 ms, so a second tap within that time does
            // nothing.
            v.postDelayed({ v.isEnabled = true }, 500)
        }
        // Unlike the bets button, this listener has no repeat-tap delay.
        imageViewOpen.setOnClickListener {
            this@MoreMarketFragment.safeNavigate(
                MainNavGraphDirections.actionGlobalBetSlipFragment()
            )
        }
    }

    fun initviews(binding: FragmentMoreMarketBinding) {
        // Every time the status is InternetIsAvaiable, the data is loaded again and the compose
        // content is set again; any other status shows the no-internet panel.
        observeConnection { status ->
            if (status == ConnectionObserver.Status.InternetIsAvaiable) {
                viewLifecycleOwner.lifecycleScope.launch {
                    loadMatchContent(binding)
                }
                with(binding) {
                    composeViewMoreMarket.visibility = View.VISIBLE
                    constraintNoInternetItems.visibility = View.GONE

                    composeViewMoreMarket.setContent {
                        MoreMarketScreenContent(this@MoreMarketFragment).Content()
                    }
                }
            } else {
                with(binding) {
                    composeViewMoreMarket.visibility = View.GONE
                    constraintNoInternetItems.visibility = View.VISIBLE
                    // The my-bets group is hidden only while offline and is not made visible again
                    // in this branch.
                    myBetsGroup.visibility = View.GONE
                }
            }
        }

    }

    /** Loads the sport's descriptions and the event's details again (on each reconnect). */
    private fun loadMatchContent(binding: FragmentMoreMarketBinding) {
        viewModel.getMatchDescriptions(args.sportId ?: "")
        viewModel.getEventDetails(args.eventId ?: "")
    }

    fun observeConnection(onStatusChanged: (ConnectionObserver.Status) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
            connectionObserverForMainNavgraph.observe().collect { onStatusChanged(it) }

        }
    }

    /**
     * Returns an empty string when there are no event details; otherwise it builds a stats-page
     * URL from the language and the event id.
     */
    fun generateSsbtEventStats(): String {
        return viewModel.state.value.eventDetails?.let { eventData ->
            // Drops the leading segment of a colon-separated id
            val uniqueId = eventData.id?.split(":")?.let { parts ->
                if (parts.size > 1) parts.drop(1).joinToString(":") else eventData.id
            }
            // Only the "eng" setting maps to "en"; every other language maps to "aze".
            val splittedLanguage = when (AppSettings.language) {
                "eng" -> "en"
                else -> "aze"
            }
            val url =
                "https://statshub.sportradar.com/exampleclient/$splittedLanguage/entity/$uniqueId"
            return url
        } ?: ""
    }
}
