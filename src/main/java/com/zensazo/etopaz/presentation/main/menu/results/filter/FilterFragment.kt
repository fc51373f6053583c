/*
 * Lets the user narrow the results screen by sport, category, league, half and time, each picked
 * from its own expandable single-selection list. Taps on list rows go straight to the shared
 * ResultsViewModel, which holds every selection and the list data, and the fragment renders what
 * that view model exposes. Selection StateFlows are collected to keep row highlights and header
 * labels in step. A LiveData of the expanded filter type decides which panel is visible, fills its
 * adapter and turns its arrow. Apply just leaves the screen, because the selections already live
 * in the graph-scoped view model.
 */
package com.zensazo.etopaz.presentation.main.menu.results.filter

import com.zensazo.etopaz.common.base.BaseFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Keep
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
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
import com.zensazo.etopaz.databinding.FragmentFilterBinding
import com.zensazo.etopaz.databinding.ListItemTextBinding
import com.zensazo.etopaz.presentation.main.menu.results.ResultsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class FilterFragment : Hilt_FilterFragment<FragmentFilterBinding>() {

    /**
     * Scoped to results_nav_graph, so the same instance is shared by other destinations in that
     * graph and keeps its selections after this fragment is popped.
     */
    private val viewModel by hiltNavGraphViewModels<ResultsViewModel>(R.id.results_nav_graph)
    /**
     * Each list gets its own adapter instance so each keeps its own selected row; all five are
     * built lazily on first access through createAdapter.
     */
    private val sportAdapter by lazy { createAdapter() }
    private val categoryAdapter by lazy { createAdapter() }
    private val leagueAdapter by lazy { createAdapter() }
    private val halfAdapter by lazy { createAdapter() }
    private val timeAdapter by lazy { createAdapter() }

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilterBinding
        get() = FragmentFilterBinding::inflate
    /**
     * No setup runs at bind time; the work is done in the initViews, setListeners and
     * observeValues overrides.
     */
    override val onBind: (FragmentFilterBinding.() -> Unit)
        get() = {}

    /**
     * Builds an adapter that binds every row with the same text item layout, coloured by whether
     * the row is selected, and sends row clicks to onItemSelected, which tells the five lists
     * apart by item type rather than by adapter.
     */
    private fun createAdapter() =
        RecyclerListSingleSelectionAdapter(ListItemTextBinding::inflate) { binding, item, _, isSelected ->
            (binding as ListItemTextBinding).configureTextAndBackgroundColor(
                item, isSelected
            )
            binding.root.setOnClickListener { onItemSelected(item) }
        }

    /**
     * Dispatches on the runtime class of the tapped item: a plain String is treated as a half
     * type, and an item of any other class is ignored because this when has no else branch.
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
     * Half types and category/tournament data are requested only while the view model holds none,
     * so a returning connection does not refetch lists the graph-scoped view model already kept;
     * sport types are not requested here.
     */
    override fun FragmentFilterBinding.runWhenNetworkAvailable() {
        if (viewModel.halfTypes.value.isEmpty()) {
            viewModel.getHalfTypes()
        }
        if (viewModel.categoryTypes.value.isEmpty()) {
            viewModel.getCategoryAndTournamentTypes()
        }
    }

    /**
     * Adapters are attached and labels set from current values before the view model is asked to
     * close the expanded filter type.
     */
    override fun FragmentFilterBinding.initViews() {
        initAdapters()
        initButtonTexts()
        viewModel.closeExpandedFilterType()
    }

    fun FragmentFilterBinding.initAdapters() {
        recyclerViewSportTypes.adapter = sportAdapter
        recyclerViewCategoryTypes.adapter = categoryAdapter
        recyclerViewLeagueTypes.adapter = leagueAdapter
        recyclerViewTimeTypes.adapter = timeAdapter
        recyclerViewHalfTypes.adapter = halfAdapter
        // The time list comes from TimeType rather than the view model, so it is submitted once
        // here; the TIME branch in observeValues therefore only flips the arrow.
        timeAdapter.submitList(TimeType.timeOptions)
    }

    /**
     * Sets the header labels synchronously from the current StateFlow values, so they are correct
     * before the collectors started in observeValues deliver anything.
     */
    fun FragmentFilterBinding.initButtonTexts() {

        textViewSportType.apply {
            // A chosen sport shows its name in the stronger neutral975 colour; without one, the
            // label depends on whether sport types are loaded yet.
            viewModel.selectedSportType.value?.let {
                text = it.name
                setTextColor(requireContext().getThemedColor(R.attr.colorNeutral975AndNeutral1))
            } ?: run {
                if (viewModel.sportTypes.value.isNotEmpty()) {
                    // Without a selection, show the sport with this id as the default
                    val text = viewModel.sportTypes.value.firstOrNull { it.id == "1:sr:sport:1" }?.name
                    // If no loaded sport has that id, firstOrNull yields null and the label is
                    // given null text.
                    setText(text)
                    setTextColor(requireContext().getThemedColor(R.attr.colorNeutral975AndNeutral1))
                }
                else {
                    // Nothing loaded yet, so the all-sports placeholder is shown in the muted
                    // neutral600 colour.
                    setText(getString(R.string.text_all_sports))
                    setTextColor(requireContext().getThemedColor(R.attr.colorNeutral600AndNeutral400))
                }
            }
        }
        configureSelectedFilter(
            textViewCategoryType,
            viewModel.selectedCategoryType.value?.name,
            R.string.text_all_categories
        )

        configureSelectedFilter(
            textViewLeagueType,
            viewModel.selectedLeagueType.value?.name,
            R.string.text_all_leagues
        )

        // The half label falls back to the 1st-half string rather than to an all option.
        configureSelectedFilter(
            textViewHalfType,
            viewModel.selectedHalfType.value,
            R.string.text_1st_half
        )

        configureSelectedFilter(
            textViewTimeType,
            viewModel.selectedTimeType.value?.let { getString(it.text) },
            R.string.text_all_time
        )
    }

    /**
     * Keeps one list's highlight and its header label in step with a selection StateFlow for as
     * long as the view lifecycle is at least started.
     */
    fun FragmentFilterBinding.configureUIWhenItemIsSelected(
        data: StateFlow<Any?>,
        adapter: RecyclerListSingleSelectionAdapter,
        textView: TextView,
        defaultText: Int
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED and resumes with the latest value;
            // collectLatest cancels the previous block when a newer value arrives.
            data.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { item ->
                item?.let(adapter::selectItem)
                // A null item leaves the adapter highlight unchanged and maps to an empty string,
                // which is passed together with defaultText to configureSelectedFilter.
                val text = when (item) {
                    is SportDto -> {
                        item.name
                    }
                    is CategoryDto -> {
                        item.name
                    }
                    is TournamentDto -> {
                        item.name
                    }
                    is String -> {
                        item
                    }
                    is TimeType -> {
                        getString(item.text)
                    }
                    else -> {
                        ""
                    }
                }
                configureSelectedFilter(textView, text, defaultText)
            }
        }
    }

    /**
     * Each header card sizes its panel's list from the current item count before asking the view
     * model to change the expanded filter type; the observer in observeValues then shows or hides
     * the panels.
     */
    override fun FragmentFilterBinding.setListeners() {
        cardViewSportType.setOnClickListener {
            adjustRecyclerViewHeight(
                cardViewSportTypes,
                recyclerViewSportTypes,
                viewModel.sportTypes.value.size
            )
            viewModel.onExpandedFilterTypeStatusChange(FilterType.SPORT)
        }

        cardViewCategoryType.setOnClickListener {
            adjustRecyclerViewHeight(
                cardViewCategoryTypes,
                recyclerViewCategoryTypes,
                viewModel.categoryTypes.value.size
            )
            viewModel.onExpandedFilterTypeStatusChange(FilterType.CATEGORY)
        }
        cardViewLeagueType.setOnClickListener {
            adjustRecyclerViewHeight(
                cardViewLeagueTypes,
                recyclerViewLeagueTypes,
                viewModel.leagueTypes.value.size
            )
            viewModel.onExpandedFilterTypeStatusChange(FilterType.LEAGUE)
        }
        cardViewHalfType.setOnClickListener {
            adjustRecyclerViewHeight(
                cardViewHalfTypes,
                recyclerViewHalfTypes,
                viewModel.halfTypes.value.size
            )
            viewModel.onExpandedFilterTypeStatusChange(FilterType.HALF)
        }
        cardViewTimeType.setOnClickListener {
            // The time list is sized with a fixed count rather than a list size taken from the
            // view model.
            adjustRecyclerViewHeight(cardViewTimeTypes, recyclerViewTimeTypes, 5)
            viewModel.onExpandedFilterTypeStatusChange(FilterType.TIME)
        }
        buttonApply.setOnClickListener {
            // Apply only pops back, because the selections were already written to the shared view
            // model as rows were tapped.
            findNavController().popBackStack()
        }
        buttonClear.setOnClickListener {
            // Clearing goes through the view model, and any label and highlight changes arrive
            // through the selection collectors.
            viewModel.clearFilters()
        }
    }

    override fun FragmentFilterBinding.observeValues() {
        // Each emission makes at most the matching panel visible and hides the rest; NONE hides
        // all five.
        viewModel.expandedFilterType.observe(viewLifecycleOwner) {
            cardViewSportTypes.isVisibleOrGone(it == FilterType.SPORT)
            cardViewCategoryTypes.isVisibleOrGone(it == FilterType.CATEGORY)
            cardViewLeagueTypes.isVisibleOrGone(it == FilterType.LEAGUE)
            cardViewHalfTypes.isVisibleOrGone(it == FilterType.HALF)
            cardViewTimeTypes.isVisibleOrGone(it == FilterType.TIME)

            configureCardViewStrokes(it!!)
            // Lists are handed to adapters only when a panel opens, using the view-model value at
            // that moment.
            when (it) {
                FilterType.SPORT -> {
                    sportAdapter.submitList(viewModel.sportTypes.value)
                    imageViewDropDownSport.flipImageView()
                }
                FilterType.CATEGORY -> {
                    categoryAdapter.submitList(viewModel.categoryTypes.value)
                    imageViewDropDownCategory.flipImageView()
                }
                FilterType.LEAGUE -> {
                    leagueAdapter.submitList(viewModel.leagueTypes.value)
                    imageViewDropDownLeague.flipImageView()
                }
                FilterType.HALF -> {
                    halfAdapter.submitList(viewModel.halfTypes.value)
                    imageViewDropDownHalf.flipImageView()
                }
                FilterType.TIME -> {
                    imageViewDropDownTime.flipImageView()
                }
                FilterType.NONE -> {
                    // Only arrows left at 180 degrees are flipped back, so arrows already at rest
                    // are not turned.
                    if (imageViewDropDownSport.rotation == 180f) imageViewDropDownSport.flipImageView()
                    if (imageViewDropDownCategory.rotation == 180f) imageViewDropDownCategory.flipImageView()
                    if (imageViewDropDownLeague.rotation == 180f) imageViewDropDownLeague.flipImageView()
                    if (imageViewDropDownHalf.rotation == 180f) imageViewDropDownHalf.flipImageView()
                    if (imageViewDropDownTime.rotation == 180f) imageViewDropDownTime.flipImageView()
                }
            }
        }

        // One collector per filter, each pairing a selection flow with its adapter, header label
        // and placeholder string.
        configureUIWhenItemIsSelected(
            viewModel.selectedSportType,
            sportAdapter,
            textViewSportType,
            R.string.text_all_sports
        )

        configureUIWhenItemIsSelected(
            viewModel.selectedCategoryType,
            categoryAdapter,
            textViewCategoryType,
            R.string.text_all_categories
        )

        configureUIWhenItemIsSelected(
            viewModel.selectedLeagueType,
            leagueAdapter,
            textViewLeagueType,
            R.string.text_all_leagues
        )


        configureUIWhenItemIsSelected(
            viewModel.selectedHalfType,
            halfAdapter,
            textViewHalfType,
            R.string.text_1st_half
        )

        configureUIWhenItemIsSelected(
            viewModel.selectedTimeType,
            timeAdapter,
            textViewTimeType,
            R.string.text_all_time
        )

    }

    @Keep
    enum class FilterType {
        /**
         * NONE means no panel is expanded.
         */
        SPORT, CATEGORY, LEAGUE, HALF, TIME, NONE
    }
}
