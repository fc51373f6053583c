/*
 * Lets the user narrow live listings by sport, category and league, each picked from its own
 * single-selection list, and sends the chosen ids back to the screen that opened it. On setup the
 * fragment asks the shared view model for data it lacks, binds each list to a view model flow,
 * fills the three header texts and collapses any open filter. Tapping a row goes through
 * onItemSelected to the view model, whose selection flows are collected in observeValues to
 * highlight the row and refresh its header. Apply stores the three ids on the previous back stack
 * entry and pops.
 */
package com.zensazo.etopaz.presentation.main.live.live_filter_fragment

import com.zensazo.etopaz.common.base.BaseFragment

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.util.generic_recycler_view.single_selection.RecyclerListSingleSelectionAdapter
import com.zensazo.etopaz.common.util.utility.configureTextAndBackgroundColor
import com.zensazo.etopaz.data.remote.dto.menu.results.CategoryDto
import com.zensazo.etopaz.data.remote.dto.menu.results.SportDto
import com.zensazo.etopaz.data.remote.dto.menu.results.TournamentDto
import com.zensazo.etopaz.databinding.FragmentLiveFilterBinding
import com.zensazo.etopaz.databinding.ListItemTextBinding
import com.zensazo.etopaz.presentation.main.menu.results.filter.adjustRecyclerViewHeight
import com.zensazo.etopaz.presentation.main.menu.results.filter.configureSelectedFilter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The superclass is Hilt_LiveFilterFragment, so the annotation argument names BaseFragment as the
 * class that Hilt's parent extends.
 */
@AndroidEntryPoint(BaseFragment::class)
class LiveFilterFragment : Hilt_LiveFilterFragment<FragmentLiveFilterBinding>() {

    @Keep
    enum class FilterType {
        SPORT,
        CATEGORY,
        LEAGUE,
        HALF,
        TIME,
        NONE
    }


    /**
     * Hands the binding's static inflate function over as a reference, so
     * FragmentLiveFilterBinding is built from its own layout.
     */
    override val onInflate: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentLiveFilterBinding
        get() = FragmentLiveFilterBinding::inflate

    /**
     * Binds nothing; view setup lives in the initViews, setListeners and observeValues overrides
     * instead.
     */
    override val onBind: (binding: FragmentLiveFilterBinding) -> Unit
        get() = {

        }

    /**
     * Scoped to main_nav_graph, so other destinations in that graph share this instance, and it
     * outlives this fragment while the graph stays on the back stack.
     */
    private val viewModel: LiveFilterViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)

    /**
     * Each list gets its own adapter instance, so each keeps its own selected row.
     */
    private val sportAdapter by lazy { createAdapter() }
    private val categoryAdapter by lazy { createAdapter() }
    private val leagueAdapter by lazy { createAdapter() }


    /**
     * The cast is needed because the callback receives a general binding type. The click listener
     * is set again on every bind, so a recycled row always reports the item it currently shows.
     */
    fun createAdapter() =
        RecyclerListSingleSelectionAdapter(ListItemTextBinding::inflate) { binding, item, position, isSelected ->
            (binding as ListItemTextBinding).configureTextAndBackgroundColor(
                item = item,
                isSelected = isSelected,
            )

            binding.root.setOnClickListener {
                onItemSelected(item)
            }
        }

    /**
     * Dispatches on the runtime type: a String is taken as a half choice and a TimeType as a time
     * choice, while any other type is ignored without error.
     */
    fun onItemSelected(item: Any) {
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
     * Data requests come first, so loading starts before the lists and headers are wired.
     */
    override fun FragmentLiveFilterBinding.initViews() {
        runWhenNetworkAvailable(binding)

        initAdapters(binding)
        initButtonTexts(binding)
        viewModel.closeExpandedFilterType()
    }

    fun initAdapters(binding: FragmentLiveFilterBinding) {
        binding.recyclerViewSportTypes.adapter = sportAdapter
        binding.recyclerViewCategoryTypes.adapter = categoryAdapter
        binding.recyclerViewLeagueTypes.adapter = leagueAdapter
        // Each list shows what the view model has loaded, and follows it when it loads again.
        viewLifecycleOwner.lifecycleScope.launch {
            // The first two collectors run in child coroutines because collectLatest suspends
            // until cancelled; written inline they would block, and the league collector below
            // them would never start.
            launch { viewModel.sportTypes.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { sportAdapter.submitList(it) } }
            launch { viewModel.categoryTypes.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { categoryAdapter.submitList(it) } }
            viewModel.leagueTypes.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { leagueAdapter.submitList(it) }
        }
    }

    /**
     * The sport header has three cases: a chosen sport shows its name; with none chosen but sports
     * loaded, it shows the name of the sport with the fixed id; with no sports loaded, it shows
     * the all-sports text in the muted color.
     */
    fun initButtonTexts(binding: FragmentLiveFilterBinding) {
        binding.textViewSportType.apply {
            if(viewModel.selectedSportType.value!=null){
                Log.e("jdoeexample", "isleyu5")

                text = (viewModel.selectedSportType.value as SportDto?)?.name
                setTextColor(requireContext().getThemedColor(R.attr.colorNeutral975AndNeutral1))
            }else{
                if (viewModel.sportTypes.value.isNotEmpty()){
                    Log.e("jdoeexample", "isleyu1")

                    // If no loaded sport has that id, find returns null and the text is set to
                    // null, yet the strong color is still applied.
                    text = viewModel.sportTypes.value.find { it.id=="1:sr:sport:1" }?.name
                    setTextColor(requireContext().getThemedColor(R.attr.colorNeutral975AndNeutral1))
                }else{
                    Log.e("jdoeexample", "isleyu2")
                    text = getString(R.string.text_all_sports)

                    setTextColor(requireContext().getThemedColor(R.attr.colorNeutral600AndNeutral400))

                }

            }
        }

        binding.configureSelectedFilter(
            binding.textViewCategoryType,
            selectedFilter = viewModel.selectedCategoryType.value?.name,
            defaultText = R.string.text_all_categories
        )

        binding.configureSelectedFilter(
            binding.textViewLeagueType,
            selectedFilter = viewModel.selectedLeagueType.value?.name,
            defaultText = R.string.text_all_leagues
        )
    }

    /**
     * Each header card passes the list size read at tap time, so a list loaded after setup is
     * sized with its current count.
     */
    override fun FragmentLiveFilterBinding.setListeners() {
        binding.cardViewSportType.setOnClickListener {
            binding.adjustRecyclerViewHeight(
                cardView = binding.cardViewSportTypes,
                recyclerView = binding.recyclerViewSportTypes,
                itemCount = viewModel.sportTypes.value.size
            )
        }

        binding.cardViewCategoryType.setOnClickListener {
            binding.adjustRecyclerViewHeight(
                cardView = binding.cardViewCategoryTypes,
                recyclerView = binding.recyclerViewCategoryTypes,
                itemCount = viewModel.categoryTypes.value.size
            )
        }

        binding.cardViewLeagueType.setOnClickListener {
            binding.adjustRecyclerViewHeight(
                cardView = binding.cardViewLeagueTypes,
                recyclerView = binding.recyclerViewLeagueTypes,
                itemCount = viewModel.leagueTypes.value.size
            )
        }

        binding.buttonApply.setOnClickListener {
            // Inside apply the selection flows resolve to the view model's. The stored list always
            // has three entries in the order sport, category, league, and an unset selection stays
            // in its slot as null, so the receiver must read the same key and go by position.
            viewModel.apply {
                // Hand the selected filter ids back to the previous fragment.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "jdoe",
                    listOf(
                        selectedSportType.value?.id,
                        selectedCategoryType.value?.id,
                        selectedLeagueType.value?.id,
                    )
                )
            }
            // The value is set before popping, while the previous entry is still the one that
            // opened this screen.
            findNavController().popBackStack()
        }

        binding.buttonClear.setOnClickListener {
            viewModel.clearFilters()
        }

        binding.imageViewClose.setOnClickListener {
            // Navigate back to the previous fragment.
            findNavController().navigateUp()
        }
    }

    override fun FragmentLiveFilterBinding.observeValues() {
        configureUIWhenItemIsSelected(
            binding = binding,
            data = viewModel.selectedSportType,
            adapter = sportAdapter,
            textView = binding.textViewSportType,
            defaultText = R.string.text_all_sports
        )

        configureUIWhenItemIsSelected(
            binding = binding,
            data = viewModel.selectedCategoryType,
            adapter = categoryAdapter,
            textView = binding.textViewCategoryType,
            defaultText = R.string.text_all_categories
        )

        configureUIWhenItemIsSelected(
            binding = binding,
            data = viewModel.selectedLeagueType,
            adapter = leagueAdapter,
            textView = binding.textViewLeagueType,
            defaultText = R.string.text_all_leagues
        )
    }

    /**
     * Collects one selection flow for as long as the view is at least started. A non-null item is
     * marked in its adapter; null skips selectItem, so the adapter keeps its last highlight. The
     * header text is mapped by type, and a null or unknown item gives an empty string; for
     * example, a cleared category emits null, so configureSelectedFilter receives "" with the
     * all-categories default.
     */
    fun configureUIWhenItemIsSelected(
        binding: FragmentLiveFilterBinding,
        data: StateFlow<Any?>,
        adapter: RecyclerListSingleSelectionAdapter,
        textView: TextView,
        @StringRes defaultText: Int
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            data
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { item ->
                    item?.let { adapter.selectItem(it) }
                    binding.configureSelectedFilter(
                        textView,
                        selectedFilter = when (item) {
                            is SportDto -> item.name
                            is CategoryDto -> item.name
                            is TournamentDto -> item.name
                            is String -> item
                            is TimeType -> getString(item.text)
                            else -> ""
                        },
                        defaultText = defaultText
                    )
                }
        }
    }

    /**
     * Requests are made only when the cached list is empty, so returning to this screen with the
     * shared view model does not fetch again. When no sport is chosen, the fixed sport id is used.
     * Half types and category data are checked separately, so either one can be fetched without
     * the other.
     */
    fun runWhenNetworkAvailable(binding: FragmentLiveFilterBinding) {
        if (viewModel.halfTypes.value.isEmpty()) {
            viewModel.getHalfTypes(viewModel.selectedSportType.value?.id ?: "1:sr:sport:1")
        }

        if (viewModel.categoryTypes.value.isEmpty()) {
            viewModel.getCategoryAndTournamentTypes(viewModel.selectedSportType.value?.id ?: "1:sr:sport:1")
        }
    }
}
