/*
 * Shows a full-screen bottom sheet where the user picks a sport, category and league for the live
 * screen, each from its own single-selection list. A click on a list row goes to
 * LiveFilterViewModel, whose selection StateFlows are collected back here to mark the row and fill
 * the header text, while its expandedFilterType LiveData decides which list card is visible. Both
 * view models are scoped to the main navigation graph, so selections persist between openings and
 * are shared with the live screen. Apply copies the chosen category and league ids into
 * LiveViewModel state, writes a marker into the previous back-stack entry and closes; Clear resets
 * them without closing.
 */
package com.zensazo.etopaz.presentation.main.live.live_filter_fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.extension.flipImageView
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.common.util.generic_recycler_view.single_selection.RecyclerListSingleSelectionAdapter
import com.zensazo.etopaz.common.util.utility.configureTextAndBackgroundColor
import com.zensazo.etopaz.data.remote.dto.menu.results.CategoryDto
import com.zensazo.etopaz.data.remote.dto.menu.results.SportDto
import com.zensazo.etopaz.data.remote.dto.menu.results.TournamentDto
import com.zensazo.etopaz.databinding.FragmentLiveFilterBottomSheetDialogBinding
import com.zensazo.etopaz.databinding.ListItemTextBinding
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import com.zensazo.etopaz.presentation.main.menu.results.filter.adjustRecyclerViewHeight
import com.zensazo.etopaz.presentation.main.menu.results.filter.configureCardViewStrokes
import com.zensazo.etopaz.presentation.main.menu.results.filter.configureSelectedFilter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LiveFilterBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the binding getter throws a
     * NullPointerException if it is used outside the view's lifetime, for example from a callback
     * that outlives the view.
     */
    private var _binding: FragmentLiveFilterBottomSheetDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * hiltNavGraphViewModels ties both instances to the main_nav_graph back-stack entry, so other
     * destinations in that graph get the same objects and state survives this sheet being closed
     * and reopened.
     */
    private val viewModel: LiveFilterViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)
    private val liveViewModel: LiveViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)


    /**
     * Three separate adapters built by the same factory; they are created lazily on first use in
     * initAdapters and, being fragment fields, outlive each view instance.
     */
    private val sportAdapter by lazy { createAdapter() }
    private val categoryAdapter by lazy { createAdapter() }
    private val leagueAdapter by lazy { createAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLiveFilterBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The bind lambda casts the generic binding to ListItemTextBinding and wires the row click to
     * onItemSelected, which chooses the view model setter from the item's runtime type.
     */
    private fun createAdapter() =
        RecyclerListSingleSelectionAdapter(ListItemTextBinding::inflate) { binding, item, _, isSelected ->

            (binding as ListItemTextBinding).configureTextAndBackgroundColor(item, isSelected)
            binding.root.setOnClickListener { onItemSelected(item) }

        }

    /**
     * Routes a clicked item by its runtime type; an item matching none of the branches is ignored.
     */
    private fun onItemSelected(item: Any) {
        when (item) {
            is SportDto -> {
                viewModel.onSportTypeSelected(item)
            }

            is CategoryDto -> {
                viewModel.onCategoryTypeSelected(item)
            }

            is TournamentDto -> {
                viewModel.onLeagueTypeSelected(item)
            }

            is String -> {
                viewModel.onHalfTypeSelected(item)
            }

            is TimeType -> {
                viewModel.onTimeTypeSelected(item)
            }
        }

    }

    /**
     * closeExpandedFilterType runs last, so the sheet starts with every list card collapsed
     * whatever was expanded when it was last shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initViews()
        binding.initAdapters()
        binding.initButtonTexts()
        binding.setListeners()
        binding.runWhenNetworkAvailable()
        binding.observeValues()
        viewModel.closeExpandedFilterType()
    }

    /**
     * Runs the data load, adapter attachment, header texts and list collapse, in that order.
     */
    fun FragmentLiveFilterBottomSheetDialogBinding.initViews() {
        runWhenNetworkAvailable()
        initAdapters()
        initButtonTexts()
        viewModel.closeExpandedFilterType()
    }

    fun FragmentLiveFilterBottomSheetDialogBinding.initAdapters() {
        recyclerViewSportTypes.adapter = sportAdapter
        recyclerViewCategoryTypes.adapter = categoryAdapter
        recyclerViewLeagueTypes.adapter = leagueAdapter
    }

    /**
     * Sizing is deferred to the show listener, when the sheet's container view can be looked up;
     * dim amount 0 leaves the screen behind undarkened.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            setupFullHeight(d)
            dialog.window?.setDimAmount(0f)
        }
        return dialog
    }

    /**
     * Peek height equals the sheet height, so the collapsed state already fills the screen; with
     * dragging and hiding disabled the user cannot swipe it away and must use the close or apply
     * controls. If the container view is not found, nothing here changes and the default behaviour
     * stays.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // For example, on a display 2400 pixels tall both the sheet height and the peek height
            // become 2400, so STATE_COLLAPSED shows the whole sheet.
            bottomSheet.layoutParams?.height = resources.displayMetrics.heightPixels
            behavior.peekHeight = resources.displayMetrics.heightPixels
            behavior.isDraggable = false
            behavior.isHideable = false
            behavior.skipCollapsed = true
            behavior.halfExpandedRatio = 0.3f
            bottomSheet.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Sport text precedence: a selected sport's name, else the name of the list entry with the
     * fixed id, else the all-sports placeholder in the muted colour. If the list is non-empty but
     * lacks that id, defaultSport is null and the text is set to null. Category and league pass
     * their selected name, or null, with a placeholder resource and dropdown icon to
     * configureSelectedFilter.
     */
    fun FragmentLiveFilterBottomSheetDialogBinding.initButtonTexts() {

        if (viewModel.selectedSportType.value != null) {
            Log.e("jordanfilter","isleyu5")
            textViewSportType.text = viewModel.selectedSportType.value?.name
            textViewSportType.setTextColor(requireContext().getThemedColor(R.attr.colorNeutral975AndNeutral1))

        } else if (viewModel.sportTypes.value.isNotEmpty()) {
            Log.e("jordanfilter","isleyu1")
            val defaultSport = viewModel.sportTypes.value.firstOrNull { it.id == "1:sr:sport:1" }
            textViewSportType.text = defaultSport?.name
            textViewSportType.setTextColor(requireContext().getThemedColor(R.attr.colorNeutral975AndNeutral1))

        } else {
            Log.e("jordanfilter","isleyu2")
            textViewSportType.text = getString(R.string.text_all_sports)
            textViewSportType.setTextColor(requireContext().getThemedColor(R.attr.colorNeutral600AndNeutral400))

        }
        configureSelectedFilter(textViewCategoryType,
            viewModel.selectedCategoryType.value?.name,
            R.string.text_all_categories,
            imageViewDropDownCategory
        )

        configureSelectedFilter(textViewLeagueType,
            viewModel.selectedLeagueType.value?.name,
            R.string.text_all_leagues,
            imageViewDropDownLeague
        )
    }

    /**
     * Each header sizes its list card for the current item count before asking the view model to
     * expand that type; the expandedFilterType observer in observeValues then shows the card.
     */
    fun FragmentLiveFilterBottomSheetDialogBinding.setListeners() {
        cardViewSportType.setOnClickListener {
            adjustRecyclerViewHeight(cardViewSportTypes,
                recyclerViewSportTypes,
                viewModel.sportTypes.value.size
            )
            viewModel.onExpandedFilterTypeStatusChange(FilterType.SPORT)
        }

        cardViewCategoryType.setOnClickListener {
            adjustRecyclerViewHeight(cardViewCategoryTypes,
                recyclerViewCategoryTypes,
                viewModel.categoryTypes.value.size
            )
            viewModel.onExpandedFilterTypeStatusChange(FilterType.CATEGORY)
        }

        cardViewLeagueType.setOnClickListener {
            adjustRecyclerViewHeight(cardViewLeagueTypes,
                recyclerViewLeagueTypes,
                viewModel.leagueTypes.value.size
            )
            viewModel.onExpandedFilterTypeStatusChange(FilterType.LEAGUE)
        }

        // The icon's tag is compared with the close drawable id: when it matches, the icon clears
        // the league and collapses the lists, otherwise it opens the league list just as the
        // header card does.
        imageViewDropDownLeague.setOnClickListener {
            if (imageViewDropDownLeague.tag == R.drawable.ic_close_20_dp) {
                viewModel.clearLeague()
                viewModel.closeExpandedFilterType()
            } else {
                adjustRecyclerViewHeight(cardViewLeagueTypes,
                    recyclerViewLeagueTypes,
                    viewModel.leagueTypes.value.size
                )
                viewModel.onExpandedFilterTypeStatusChange(FilterType.LEAGUE)
            }
        }

        // Same tag test as the league icon, applied to the category selection.
        imageViewDropDownCategory.setOnClickListener {
            if (imageViewDropDownCategory.tag == R.drawable.ic_close_20_dp) {
                viewModel.clearCategory()
                viewModel.closeExpandedFilterType()
            } else {
                adjustRecyclerViewHeight(cardViewCategoryTypes,
                    recyclerViewCategoryTypes,
                    viewModel.categoryTypes.value.size
                )
                viewModel.onExpandedFilterTypeStatusChange(FilterType.CATEGORY)
            }
        }

        // Ids are read from the current selections, so an unselected category or league is stored
        // as null; the marker string is written into the previous entry's savedStateHandle under
        // KEY_FIlTERS before popping, so it is in place when the screen underneath resumes.
        buttonApply.setOnClickListener {
            liveViewModel.previousSeasonState = null
            liveViewModel.updateState { oldState ->
                oldState.copy(catagoryId = viewModel.selectedCategoryType.value?.id, leagueId = viewModel.selectedLeagueType.value?.id)
            }


            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "KEY_FIlTERS",
                "jordan"
            )
            findNavController().popBackStack()
        }

        // Acts only when the category or league text is non-empty. Unlike Apply it does not pop
        // the back stack, so the sheet stays open after the reset.
        buttonClear.setOnClickListener {
            if (textViewCategoryType.text.isNotEmpty() || textViewLeagueType.text.toString()
                    .isNotEmpty()
            ) {
                viewModel.clearFilters()
                liveViewModel.previousSeasonState = null
                liveViewModel.updateState { oldState ->
                    oldState.copy(catagoryId = null, leagueId = null)
                }
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "KEY_FIlTERS",
                    "jordan"
                )
            }
        }

        imageViewClose.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Collects one selection flow while the view lifecycle is at least STARTED; collectLatest
     * drops unfinished handling of an older value when a newer one arrives. A non-null value is
     * marked in the adapter, and the header text comes from its type: for a TimeType it is
     * getString of its text resource. A null value or an unknown type matches no typed branch and
     * passes an empty string.
     */
    fun FragmentLiveFilterBottomSheetDialogBinding.configureUIWhenItemIsSelected(
        data: StateFlow<Any?>,
        adapter: RecyclerListSingleSelectionAdapter,
        textView: TextView,
        defaultText: Int,
        imageView: ImageView
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            data.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest {
                (it)?.let { type -> adapter.selectItem(type) }
                configureSelectedFilter(textView,
                    when (it) {
                        is SportDto -> {
                            it.name
                        }

                        is CategoryDto -> {
                            it.name
                        }

                        is TournamentDto -> {
                            it.name
                        }

                        is String -> {
                            it
                        }

                        is TimeType -> {
                            getString(it.text)
                        }

                        else -> {
                            ""
                        }
                    }, defaultText, imageView
                )
            }

        }
    }

    /**
     * Each emission of the expanded type leaves at most one of the three list cards visible; HALF
     * and TIME match none of them and hit the empty branch, so all three cards are hidden.
     */
    fun FragmentLiveFilterBottomSheetDialogBinding.observeValues() {


        viewModel.expandedFilterType.observe(viewLifecycleOwner) {
            cardViewSportTypes.isVisibleOrGone(it == FilterType.SPORT)
            cardViewCategoryTypes.isVisibleOrGone(it == FilterType.CATEGORY)
            cardViewLeagueTypes.isVisibleOrGone(it == FilterType.LEAGUE)

            configureCardViewStrokes(it)

            when (it) {
                FilterType.SPORT -> {
                    // Lists are submitted when a card is expanded, so a later change to sportTypes
                    // reaches the adapter only the next time that card is opened. The sport icon
                    // is flipped on every SPORT emission.
                    sportAdapter.submitList(viewModel.sportTypes.value)
                    imageViewDropDownSport.flipImageView()
                }
                FilterType.CATEGORY -> {
                    categoryAdapter.submitList(viewModel.categoryTypes.value)
                }
                FilterType.LEAGUE -> {
                    leagueAdapter.submitList(viewModel.leagueTypes.value)
                }
                // Only icons left at 180 degrees are flipped back, so after NONE every arrow
                // points the same way regardless of which list was open.
                FilterType.NONE -> {
                    if (imageViewDropDownSport.rotation == 180f) imageViewDropDownSport.flipImageView()
                    if (imageViewDropDownCategory.rotation == 180f) imageViewDropDownCategory.flipImageView()
                    if (imageViewDropDownLeague.rotation == 180f) imageViewDropDownLeague.flipImageView()
                }
                else -> {}
            }
        }

        configureUIWhenItemIsSelected(
            viewModel.selectedSportType,
            sportAdapter,
            textViewSportType,
            R.string.text_all_sports,
            imageViewDropDownSport
        )

        configureUIWhenItemIsSelected(
            viewModel.selectedCategoryType,
            categoryAdapter,
            textViewCategoryType,
            R.string.text_all_categories,
            imageViewDropDownCategory
        )

        configureUIWhenItemIsSelected(
            viewModel.selectedLeagueType,
            leagueAdapter,
            textViewLeagueType,
            R.string.text_all_leagues,
            imageViewDropDownLeague
        )

    }


    /**
     * Compares the current sport's referenceId with the id recorded on the previous run; when they
     * differ, including a first run with nothing recorded yet, the category and league are cleared
     * and the new id recorded. repeatOnLifecycle then calls getInitData each time the view reaches
     * STARTED, using the fixed id when no sport is selected and the category and league ids held
     * in LiveViewModel state.
     */
    fun FragmentLiveFilterBottomSheetDialogBinding.runWhenNetworkAvailable() {
        viewLifecycleOwner.lifecycleScope.launch {
            val state = liveViewModel.state.value
            val selectedId = state.selectedSport?.referenceId
            val previousId = state.previousSelectedId

            // A different sport was picked since last time: drop the old category and league
            if (selectedId != previousId) {
                viewModel.clearLeagueAndCatagory()
                liveViewModel.updateState {
                    it.copy(previousSelectedId = selectedId)
                }
            }

            Log.e("Gaddar Acme","sanai")
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getInitData(
                    liveViewModel.state.value.selectedSport?.referenceId ?: "1:sr:sport:1",
                    liveViewModel.state.value.catagoryId, liveViewModel.state.value.leagueId
                )
            }
        }
    }


    @Keep
    enum class FilterType {
        SPORT, CATEGORY, LEAGUE, HALF, TIME, NONE
    }

}
