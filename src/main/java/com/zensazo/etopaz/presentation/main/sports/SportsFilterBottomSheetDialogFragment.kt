/*
 * Shows a full-screen bottom sheet for choosing sport, category, league and time filters for the
 * sports list, and writes the chosen filters back into the shared LiveViewModel. Selections live
 * in SportsFilterViewModel, and this fragment mirrors them: list taps go through onItemSelected
 * into that view model, and its flows and expanded-panel LiveData drive which dropdown is open and
 * what each field shows. onViewCreated first sets up views, adapters, texts, listeners and
 * observers, then seeds the filter view model from LiveViewModel's current state and collapses all
 * panels. Apply copies the selections into LiveViewModel, marks the previous back-stack entry's
 * saved state and pops the sheet.
 */
package com.zensazo.etopaz.presentation.main.sports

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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.extension.collectFlow
import com.zensazo.etopaz.common.extension.flipImageView
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.common.extension.isVisibleOrGone
import com.zensazo.etopaz.common.util.generic_recycler_view.single_selection.RecyclerListSingleSelectionAdapter
import com.zensazo.etopaz.common.util.utility.configureTextAndBackgroundColor
import com.zensazo.etopaz.data.remote.dto.menu.results.CategoryDto
import com.zensazo.etopaz.data.remote.dto.menu.results.SportDto
import com.zensazo.etopaz.data.remote.dto.menu.results.TournamentDto
import com.zensazo.etopaz.databinding.FragmentSportsFilterBottomSheetDialogBinding
import com.zensazo.etopaz.databinding.ListItemTextBinding
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import com.zensazo.etopaz.presentation.main.menu.results.filter.adjustRecyclerViewHeight
import com.zensazo.etopaz.presentation.main.menu.results.filter.configureCardViewStrokes
import com.zensazo.etopaz.presentation.main.menu.results.filter.configureSelectedFilter
import com.zensazo.etopaz.presentation.main.menu.results.filter.configureTextValue
import com.zensazo.etopaz.presentation.main.menu.results.filter.getIdByType
import com.zensazo.etopaz.presentation.main.menu.results.filter.getNameByType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SportsFilterBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is nulled there so
     * the destroyed view hierarchy is not kept alive by the fragment.
     */
    private var _binding: FragmentSportsFilterBottomSheetDialogBinding? = null
    /**
     * Throws IllegalStateException if read outside the view lifetime, for example from a callback
     * that fires after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Scoped to main_nav_graph, so the same instance outlives this dialog and keeps the selections
     * between openings of the sheet.
     */
    private val viewModel: SportsFilterViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)

    /**
     * Same graph scope as the filter view model, which is how this sheet reads and writes the
     * state the sports screen uses.
     */
    private val sportsViewModel: LiveViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)

    /**
     * Each adapter is built lazily on first use by initAdapters; all five share the same item
     * layout and click routing from createAdapter.
     */
    private val sportAdapter by lazy { createAdapter() }
    private val categoryAdapter by lazy { createAdapter() }
    private val leagueAdapter by lazy { createAdapter() }
    private val halfAdapter by lazy { createAdapter() }
    private val timeAdapter by lazy { createAdapter() }

    // region Lifecycle & Dialog Setup
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSportsFilterBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener runs once the dialog window exists, which is when the bottom-sheet
        // container can be found and resized.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog
                setupFullHeight(bottomSheetDialog)
                // A dim amount of 0 leaves the content behind the sheet undarkened.
                window?.setDimAmount(0f)
            }
        }
    }

    /**
     * Makes the sheet fill the screen height and stay fixed: with the peek height equal to the
     * window height, the collapsed state already shows the whole sheet. For a 2000 px display the
     * sheet's height and peek height are both 2000, and it is put in STATE_COLLAPSED. Drag and
     * hide are turned off, so only the buttons or back navigation close it.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                val windowHeight = resources.displayMetrics.heightPixels
                bottomSheet.layoutParams?.height = windowHeight
                peekHeight = windowHeight
                isDraggable = false
                isHideable = false
                skipCollapsed = true
                halfExpandedRatio = 0.3f
                bottomSheet.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
    // endregion

    // region View & Adapter Setup
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            runWhenNetworkAvailable()
            initViews()
            initAdapters()
            initButtonTexts()
            setListeners()
            observeValues()
        }

        // Event type 2 is sent for outright mode and 1 otherwise, before the initial data load
        // below.
        viewModel.changeEventType(
            if (sportsViewModel.state.value.isOutright) 2 else 1
        )

        // When LiveViewModel has no selected sport, this fixed reference id is used; the same
        // fallback appears in onItemSelected, so both must change together.
        val referenceId = sportsViewModel.state.value.sportSelectedSport?.referenceId ?: "1:sr:sport:1"
        // Seeds the filter view model from the sports screen's current filters, so the sheet
        // reopens showing what was last applied.
        viewModel.getInitData(
            sportTypeId = referenceId,
            startDate = sportsViewModel.state.value.startDate,
            endDate = sportsViewModel.state.value.endDate,
            timeType = sportsViewModel.state.value.timeType,
            categoryId = sportsViewModel.state.value.sportsCatagoryId,
            leageId = sportsViewModel.state.value.sportsLeagueId,
            categoryName = sportsViewModel.state.value.sportsCatagoryName,
            leageName = sportsViewModel.state.value.sportsLeagueName,
        )

        // Runs last so that every dropdown panel starts closed whatever state the view model kept
        // from an earlier opening.
        viewModel.closeExpandedFilterType()
    }

    private fun createAdapter(): RecyclerListSingleSelectionAdapter {
        // Every row binds text and selection colour the same way and forwards its item to
        // onItemSelected, which picks the handler by the item's runtime type.
        return RecyclerListSingleSelectionAdapter(ListItemTextBinding::inflate) { binding, data, _, isSelected ->
            (binding as ListItemTextBinding).configureTextAndBackgroundColor(data, isSelected)
            binding.root.setOnClickListener { onItemSelected(data) }
        }
    }
    // endregion

    // region Item Selection Handlers
    private fun onItemSelected(data: Any) {
        // Dispatches on type: plain strings are half options and TimeType items are time options;
        // an item of any other type is ignored.
        when (data) {
            is SportDto -> viewModel.onSportTypeSelected(data)
            is CategoryDto -> {
                Log.e("brelovsi", data.toString())
                viewModel.onCategoryTypeSelected(data)
            }
            is TournamentDto -> viewModel.onLeagueTypeSelected(data)
            is String -> viewModel.onHalfTypeSelected(data)
            is TimeType -> {
                // The time handler also gets the sport reference id, falling back to the same
                // fixed id as onViewCreated.
                viewModel.onTimeTypeSelected(data,  sportsViewModel.state.value.sportSelectedSport?.referenceId?:  "1:sr:sport:1")
            }
        }
    }
    // endregion

    // region View Initialization
    fun FragmentSportsFilterBottomSheetDialogBinding.initViews() {
        // Runs the sport-change check, adapter setup and button texts, then shows or hides both
        // time-type cards: outright mode has no time filter.
        runWhenNetworkAvailable()
        initAdapters()
        initButtonTexts()
        if(sportsViewModel.state.value.isOutright) {
            binding.cardViewTimeTypes.isGone()
            binding.cardViewTimeType.isGone()
        }
        else {
            binding.cardViewTimeTypes.isVisible()
            binding.cardViewTimeType.isVisible()
        }
        viewModel.closeExpandedFilterType()
    }

    fun FragmentSportsFilterBottomSheetDialogBinding.initAdapters() {
        recyclerViewSportTypes.adapter = sportAdapter
        recyclerViewCategoryTypes.adapter = categoryAdapter
        recyclerViewLeagueTypes.adapter = leagueAdapter
        recyclerViewTimeTypes.adapter = timeAdapter
        recyclerViewHalfTypes.adapter = halfAdapter

        // Time options are a fixed list, so they are submitted once here; the other lists are
        // submitted when their panel opens in observeValues.
        timeAdapter.submitList(TimeType.sportsTimeOptions)
    }

    fun FragmentSportsFilterBottomSheetDialogBinding.initButtonTexts() {
        // Configure sport filter
        textViewSportType. apply{
            // Picks the sport label in order: the selected sport's name; otherwise the name of the
            // loaded sport whose id equals the fallback id (null text if none matches); otherwise
            // the "all sports" string in the muted colour.
            when {
                viewModel.selectedSportType.value != null -> {
                    text = viewModel.selectedSportType.value?.name
                    setTextColor(requireContext().getThemedColor(R.attr.colorNeutral975AndNeutral1))
                }
                viewModel.sportTypes.value.isNotEmpty() -> {
                    text = viewModel.sportTypes.value.find { it.id == "1:sr:sport:1" }?.name
                    setTextColor(requireContext().getThemedColor(R.attr.colorNeutral975AndNeutral1))
                }
                else -> {
                    text = getString(R.string.text_all_sports)
                    setTextColor(requireContext().getThemedColor(R.attr.colorNeutral600AndNeutral400))
                }
            }
        }

        // Configure category filter
        Log.e("kelvoisample12345",
            sportsViewModel.state.value.sportsCatagoryName.toString())
        // Category, league and time use the shared helper, passing the default string used when
        // nothing is selected; time has no clear icon, so null is passed.
        configureSelectedFilter(
            textViewCategoryType,
            viewModel.selectedCategoryType.value?.name,
            R.string.text_all_categories,
            imageViewDropDownCategory
        )

        // Configure league filter
        configureSelectedFilter(
            textViewLeagueType,
            viewModel.selectedLeagueType.value?.name,
            R.string.text_all_leagues,
            imageViewDropDownLeague
        )

        // Configure time filter
        configureSelectedFilter(
            textViewTimeType,
            viewModel.selectedTimeType.value?.let { getString(it.text) },
            R.string.text_all_time,
            null
        )
    }
    // endregion

    // region Listeners
    fun FragmentSportsFilterBottomSheetDialogBinding.setListeners() {
        // Dropdown listeners
        imageViewDropDownLeague.setOnClickListener {
            // The dropdown icon has two roles: when its tag holds the close drawable id, a tap
            // clears that filter and closes the panels; otherwise it expands the list like the
            // card does.
            if (imageViewDropDownLeague.tag == R.drawable.ic_close_20_dp) {
                viewModel.clearLeague()
                viewModel.closeExpandedFilterType()
            } else {
                // The panel height is sized from the current item count before the panel is
                // opened.
                adjustRecyclerViewHeight(cardViewLeagueTypes, recyclerViewLeagueTypes, viewModel.leagueTypes.value.size)
                viewModel.onExpandedFilterTypeStatusChange(FilterType.LEAGUE)
            }
        }

        imageViewDropDownCategory.setOnClickListener {
            if (imageViewDropDownCategory.tag == R.drawable.ic_close_20_dp) {
                viewModel.clearCategory()
                viewModel.closeExpandedFilterType()
            } else {
                adjustRecyclerViewHeight(cardViewCategoryTypes, recyclerViewCategoryTypes, viewModel.categoryTypes.value.size)
                viewModel.onExpandedFilterTypeStatusChange(FilterType.CATEGORY)
            }
        }

        // Card view click listeners
        cardViewSportType.setOnClickListener {
            adjustRecyclerViewHeight(cardViewSportTypes, recyclerViewSportTypes, viewModel.sportTypes.value.size)
            viewModel.onExpandedFilterTypeStatusChange(FilterType.SPORT)
        }

        cardViewCategoryType.setOnClickListener {
            adjustRecyclerViewHeight(cardViewCategoryTypes, recyclerViewCategoryTypes, viewModel.categoryTypes.value.size)
            viewModel.onExpandedFilterTypeStatusChange(FilterType.CATEGORY)
        }

        cardViewLeagueType.setOnClickListener {
            adjustRecyclerViewHeight(cardViewLeagueTypes, recyclerViewLeagueTypes, viewModel.leagueTypes.value.size)
            viewModel.onExpandedFilterTypeStatusChange(FilterType.LEAGUE)
        }

        cardViewTimeType.setOnClickListener {
            // The time panel is always sized for five rows, not from the list's actual size.
            adjustRecyclerViewHeight(cardViewTimeTypes, recyclerViewTimeTypes, 5)
            viewModel.onExpandedFilterTypeStatusChange(FilterType.TIME)
        }

        imageViewDropDownTime.setOnClickListener {
            adjustRecyclerViewHeight(cardViewTimeTypes, recyclerViewTimeTypes, 5)
            viewModel.onExpandedFilterTypeStatusChange(FilterType.TIME)
        }

        // Action buttons
        buttonApply.setOnClickListener {
            // Apply writes all fields in one state update, so observers of LiveViewModel see a
            // single change rather than one per field.
            sportsViewModel.previousSeasonState = null
            // Update multiple values in a single operation
            sportsViewModel.updateState{
                println("timedata: " + viewModel.selectedTimeType.value)
                // Names are read from the on-screen text views, so whatever text they show at that
                // moment is what gets stored. If no time type is selected, TODAY is stored as the
                // time type.
                copy(
                    sportsCatagoryId = viewModel.selectedCategoryType.value?.id,
                    sportsLeagueId = viewModel.selectedLeagueType.value?.id,
                    sportsCatagoryName = this@setListeners.textViewCategoryType.text.toString(),
                    sportsLeagueName = this@setListeners.textViewLeagueType.text.toString(),
                    startDate = TimeType.calculateDates(viewModel.selectedTimeType.value).startDate,
                    endDate = TimeType.calculateDates(viewModel.selectedTimeType.value).endDate,
                    timeType = viewModel.selectedTimeType.value ?: TimeType.TODAY
                )
            }
            // The key is set on the screen below the sheet before popping, so that screen can see
            // the filters were applied.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("KEY_FIlTERS", "kelvo")
            findNavController().popBackStack()
            // After the pop, previousBackStackEntry refers to the entry below the one now on top,
            // so this removal targets that entry's handle, not the one just written.
            findNavController().previousBackStackEntry?.savedStateHandle?.remove<String>("KEY_FIlTERS")
        }

        buttonClear.setOnClickListener {
            // Clear does nothing unless a category or league text is showing. It stays on the
            // sheet and resets timeType, startDate and endDate to TODAY.
            if (textViewCategoryType.text.isNotEmpty() || textViewLeagueType.text.isNotEmpty()) {
                viewModel.clearFilters()
                // As with Apply, the state is updated in one copy; unlike Apply, the sheet stays
                // open, so the key is set without a pop.
                sportsViewModel.previousSeasonState = null
                sportsViewModel.updateState{
                    copy(
                        sportsCatagoryId = null,
                        sportsLeagueId = null,
                        sportsCatagoryName = null,
                        sportsLeagueName = null,
                        startDate = TimeType.calculateDates(TimeType.TODAY).startDate,
                        endDate = TimeType.calculateDates(TimeType.TODAY).endDate,
                        timeType = TimeType.TODAY
                    )
                }

                findNavController().previousBackStackEntry?.savedStateHandle?.set("KEY_FIlTERS", "kelvo")
            }
        }

        imageViewClose.setOnClickListener {
            // Leaves without touching LiveViewModel, so selections not applied stay only in the
            // graph-scoped filter view model.
            findNavController().navigateUp()
        }
    }
    // endregion

    // region Data Observation
    fun FragmentSportsFilterBottomSheetDialogBinding.configureUIWhenItemIsSelected(
        data: StateFlow<*>,
        adapter: RecyclerListSingleSelectionAdapter,
        textView: TextView,
        defaultText: Int,
        imageView: ImageView?,
        statetext: String? = null
    ) {
        collectFlow(data) { item ->
            item?.let {
                val itemName = getNameByType(it)
                val itemId = getIdByType(it)
                adapter.selectItem(it)
                textView.configureTextValue(
                    context = requireContext(),
                    textValue = itemName,
                    defaultTextResId = defaultText,
                    statetext = statetext,
                    binding = this@configureUIWhenItemIsSelected,
                    itemId = itemId,
                    imageView = imageView
                )
            }
        }
    }

    /**
     * Registers all observers against the view lifecycle, so they stop when the view is destroyed
     * and are set up again if it is recreated.
     */
    fun FragmentSportsFilterBottomSheetDialogBinding.observeValues() {
        // Filter type observer
        viewModel.expandedFilterType.observe(viewLifecycleOwner) { filterType ->
            cardViewSportTypes.isVisibleOrGone(filterType == FilterType.SPORT)
            // Only the panel that matches the expanded filter type is visible; NONE hides all of
            // them.
            cardViewCategoryTypes.isVisibleOrGone(filterType == FilterType.CATEGORY)
            cardViewLeagueTypes.isVisibleOrGone(filterType == FilterType.LEAGUE)
            cardViewHalfTypes.isVisibleOrGone(filterType == FilterType.HALF)
            cardViewTimeTypes.isVisibleOrGone(filterType == FilterType.TIME)
            configureCardViewStrokes(filterType)

            // Opening a panel resubmits the latest list from the view model, so it shows data
            // loaded after the sheet was opened. The sport and time arrows are flipped on open;
            // HALF falls to the empty else branch.
            when (filterType) {
                FilterType.SPORT -> {
                    sportAdapter.submitList(viewModel.sportTypes.value)
                    imageViewDropDownSport.flipImageView()
                }
                FilterType.CATEGORY -> categoryAdapter.submitList(viewModel.categoryTypes.value)
                FilterType.LEAGUE -> leagueAdapter.submitList(viewModel.leagueTypes.value)
                FilterType.TIME -> imageViewDropDownTime.flipImageView()

                // Flips back only arrows left at 180°, so an arrow already pointing down is not
                // turned up again.
                FilterType.NONE -> {
                    // Reset all dropdown icons
                    if (imageViewDropDownSport.rotation == 180f) imageViewDropDownSport.flipImageView()
                    if (imageViewDropDownCategory.rotation == 180f) imageViewDropDownCategory.flipImageView()
                    if (imageViewDropDownLeague.rotation == 180f) imageViewDropDownLeague.flipImageView()
                    if (imageViewDropDownTime.rotation == 180f) imageViewDropDownTime.flipImageView()
                }

                else -> {}
            }
        }

        // Selected item observers
        configureUIWhenItemIsSelected(
            data = viewModel.selectedSportType,
            adapter = sportAdapter,
            textView = textViewSportType,
            defaultText = R.string.text_all_sports,
            imageView = null
        )

        // Category and league collectors start 300 ms after the sport and time collectors. Because
        // the coroutine is tied to the view lifecycle, they never start if the view is destroyed
        // within that delay.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(300)
            configureUIWhenItemIsSelected(
                data = viewModel.selectedCategoryType,
                adapter = categoryAdapter,
                textView = textViewCategoryType,
                defaultText = R.string.text_all_categories,
                imageView = imageViewDropDownCategory
            )
            configureUIWhenItemIsSelected(
                data = viewModel.selectedLeagueType,
                adapter = leagueAdapter,
                textView = textViewLeagueType,
                defaultText = R.string.text_all_leagues,
                imageView = imageViewDropDownLeague
            )
        }

        configureUIWhenItemIsSelected(
            data = viewModel.selectedTimeType,
            adapter = timeAdapter,
            textView = textViewTimeType,
            defaultText = R.string.text_all_time,
            imageView = null
        )
    }
    // endregion

    // region Helper Methods
    @Keep
    enum class FilterType {
        SPORT, CATEGORY, LEAGUE, HALF, TIME, NONE
    }

    /**
     * Compares the currently selected sport with the one recorded on the last visit. If they
     * differ, the old filters are cleared and the current id is recorded. Example: recorded null
     * and current X, so filters are cleared and X stored; reopening with X changes nothing.
     */
    fun FragmentSportsFilterBottomSheetDialogBinding.runWhenNetworkAvailable() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The state is read once, so both the comparison and the id written back come from the
            // same snapshot.
            val state = sportsViewModel.state.value
            Log.e("kelvoisport", state.sportSelectedSport?.name.toString())

            // A different sport was picked since the last visit, so the old filters no longer apply
            if (state.sportSelectedSport?.referenceId != state.previousSportSelectedId) {
                viewModel.clearSportsFilters()
                sportsViewModel.updateState {
                    copy(
                        previousSportSelectedId = state.sportSelectedSport?.referenceId,
                    )
                }
            }
            Log.e("Gaddar Opal", "kelvoi")
        }
    }


}
// endregion
