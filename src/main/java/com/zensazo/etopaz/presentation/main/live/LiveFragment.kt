package com.zensazo.etopaz.presentation.main.live

import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.extension.configureRecyclerItemFont
import com.zensazo.etopaz.common.util.generic_recycler_view.RecyclerListAdapter
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MainMarket
import com.zensazo.etopaz.data.remote.dto.home.SportResponse
import com.zensazo.etopaz.databinding.FragmentLiveBinding
import com.zensazo.etopaz.databinding.ListItemBetTypeBinding
import com.zensazo.etopaz.databinding.ListItemGameTypeBinding
import com.zensazo.etopaz.presentation.main.home.isEsports
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job

@AndroidEntryPoint
open class LiveFragment : Hilt_LiveFragment<FragmentLiveBinding>() {

    /**
     * Scoped to main_nav_graph, so destinations in that graph share one LiveViewModel and its
     * state outlives this fragment's view.
     */
    private val viewModel: LiveViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)

    var isInitialLoad = true
    @Inject
    lateinit var dataStoreManager: DataStoreManager
    var isLoading = false
    open val isLiveSports = true
    var listAdapter: LiveItemAdapter? = null
    open var showBanners = false
    var isTimeSheetExpanded = false
    var isSpecifierBottomSheetOpen = false
    private val scoreUpdateTimers =
        mutableMapOf<Any, Job>()

    private val mainMarketAdapter by lazy {
        RecyclerListAdapter(ListItemBetTypeBinding::inflate) { binding: ListItemBetTypeBinding, marketData: MainMarket, pos: Int ->
            binding.buttonBetType.apply {
                // Markets are matched by id, not by object equality; nothing here runs while no
                // market is selected.
                viewModel.state.value.selectedMainMarket?.let {
                    isSelected = it.id == marketData.id

                    backgroundTintList = if (isSelected) {
                        ContextCompat.getColorStateList(
                            requireContext(), R.color.color_n999_n950
                        )
                    } else {
                        ContextCompat.getColorStateList(
                            requireContext(), R.color.transparent
                        )
                    }
                    configureRecyclerItemFont()
                }
                setOnClickListener {
                    viewModel.updateState {
                        it.copy(selectedMainMarket = marketData)
                    }
                }

                text = marketData.label
            }
        }
    }

    private val sportTypeAdapter by lazy {
        RecyclerListAdapter(ListItemGameTypeBinding::inflate) { binding: ListItemGameTypeBinding, sportData: SportResponse, pos: Int ->
            binding.apply {
                textviewSportName.text = sportData.name

                buttonGameType.setOnClickListener {
                    // The socket handler's esports flag is set before the state change, so it
                    // already matches the newly chosen sport.
                    viewModel.socketHandler.setIsEsports(sportData.isEsports())
                    // Switching sport clears the loaded events and filters and starts again from today
                    viewModel.updateState {
                        it.copy(
                            selectedSport = sportData,
                            events = emptyList(),
                            selectedCategory = null,
                            selectedTournament = null,
                            selectedSpecifier = null,
                            error = null,
                            startDate = null,
                            endDate = null,
                            selectedTimeType = TimeType.TODAY,
                            currentPage = 1
                        )
                    }
                }

                textviewSportCount.text = sportData.eventCount.toString()
                // Default sport reference when the item has none
                imageViewGameType.setImageResource(
                    SportType.getImageResource(
                        sportData.referenceId ?: "1:sr:sport:1"
                    )
                )
                viewModel.state.value.selectedSport?.let {
                    // Sports are matched by referenceId; unselected items are dimmed to half
                    // opacity.
                    buttonGameType.isSelected = it.referenceId == sportData.referenceId
                    textviewSportCount.alpha = if (buttonGameType.isSelected) 1f else 0.5f
                    textviewSportName.alpha = if (buttonGameType.isSelected) 1f else 0.5f
                    imageViewGameType.alpha = if (buttonGameType.isSelected) 1f else 0.5f
                    buttonGameType.alpha = if (buttonGameType.isSelected) 1f else 0.5f
                    textviewSportName.configureRecyclerItemFont(
                        buttonGameType.isSelected, buttonGameType.context
                    )
                    textviewSportName.setTextColor(
                        ContextCompat.getColor(
                            buttonGameType.context, R.color.color_neutral400_neutral1
                        )
                    )
                }
            }
        }
    }

    var cachedBetSlipData: List<Any> = listOf()

    override fun onDestroyView() {
        // The adapter is held in a fragment field that outlives the view, so it is detached here
        // to stop the RecyclerView and its views being kept after the view is destroyed.
        binding.recyclerViewHomeEvents.adapter = null
        // Timers are cancelled so none keep running after the view is gone, and the map is cleared
        // so cancelled jobs are not kept.
        scoreUpdateTimers.values.forEach { it.cancel() }
        scoreUpdateTimers.clear()
        // super runs last so the binding is still usable above.
        super.onDestroyView()
    }

}
