/*
 * Holds the state for a paged results screen: a search text, a sort index and filter selections
 * (sport, category, league, half, time range) as StateFlows, plus the expanded filter panel as
 * LiveData. On creation it fills the sport list from the data store or the network, then loads
 * half names and categories with tournaments for the selected sport. resultsFlow combines the
 * debounced search with the sort index and, through flatMapLatest, asks the repository for a new
 * paging stream whenever either changes. The other filters are read only at that moment. Sport,
 * category and league handlers reset the selections that depend on them.
 */
package com.zensazo.etopaz.presentation.main.menu.results

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.data.remote.dto.menu.results.CategoryAndTournamentDto
import com.zensazo.etopaz.data.remote.dto.menu.results.CategoryDto
import com.zensazo.etopaz.data.remote.dto.menu.results.ResultDto
import com.zensazo.etopaz.data.remote.dto.menu.results.SportDto
import com.zensazo.etopaz.data.remote.dto.menu.results.TournamentDto
import com.zensazo.etopaz.data.repository.MenuRepository
import com.zensazo.etopaz.domain.use_case.menu.results.GetCategoryAndTournamentsUseCase
import com.zensazo.etopaz.domain.use_case.menu.results.GetResultsUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetSportsUseCase
import com.zensazo.etopaz.presentation.main.menu.results.filter.FilterFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class ResultsViewModel @Inject constructor(
    val menuRepository: MenuRepository,
    val getSportsUseCase: GetSportsUseCase,
    val dataStoreManager: DataStoreManager,
    val getResultsUseCase: GetResultsUseCase,
    val getCategoryAndTournamentsUseCase: GetCategoryAndTournamentsUseCase,
) : ViewModel() {

    private val _sortIndex = MutableStateFlow(0)
    val sortIndex = _sortIndex.asStateFlow()
    /**
     * Public and writable; resultsFlow debounces it by 400 ms, so only the value left after a
     * pause in typing starts a new query.
     */
    val searchText = MutableStateFlow("")
    /**
     * NONE means no panel is open.
     */
    private val _expandedFilterType = MutableLiveData(FilterFragment.FilterType.NONE)
    val expandedFilterType: LiveData<FilterFragment.FilterType> = _expandedFilterType


    /**
     * Filter
     * */
    private val _sportTypes = MutableStateFlow<List<SportDto>>(listOf())
    val sportTypes = _sportTypes.asStateFlow()

    private val _selectedSportType = MutableStateFlow<SportDto?>(null)
    val selectedSportType = _selectedSportType.asStateFlow()


    private val _categoryTypes = MutableStateFlow<List<CategoryDto>>(listOf())
    val categoryTypes = _categoryTypes.asStateFlow()
    /**
     * Keeps every tournament for the current sport so a category pick can re-filter _leagueTypes
     * without a new request.
     */
    private val _allLeagueTypes = MutableStateFlow<List<TournamentDto>>(listOf())
    private val _leagueTypes = MutableStateFlow<List<TournamentDto>>(listOf())
    val leagueTypes = _leagueTypes.asStateFlow()

    private val _halfTypes = MutableStateFlow<List<String?>>(listOf())
    val halfTypes = _halfTypes.asStateFlow()

    private val _selectedCategoryType = MutableStateFlow<CategoryDto?>(null)
    val selectedCategoryType = _selectedCategoryType.asStateFlow()
    private val _selectedLeagueType = MutableStateFlow<TournamentDto?>(null)
    val selectedLeagueType = _selectedLeagueType.asStateFlow()
    /**
     * An empty string means no half is chosen.
     */
    private val _selectedHalfType = MutableStateFlow("")
    val selectedHalfType = _selectedHalfType.asStateFlow()
    /**
     * Null is treated as ALL_TIME when results are requested.
     */
    private val _selectedTimeType = MutableStateFlow<TimeType?>(null)
    val selectedTimeType = _selectedTimeType.asStateFlow()

    /**
     * The half and category requests start right after the sport coroutine is launched. If no
     * sport is selected yet when they read it, they use the fixed sport id.
     */
    init {
        // Use cached sport types when available, otherwise load them
        viewModelScope.launch {
            val sportTypesData = dataStoreManager.sportTypes()
            if (sportTypesData?.items.isNullOrEmpty()) {
                loadSportTypes()
            } else {
                _sportTypes.value = sportTypesData?.items.orEmpty().sortedBy { it.order }
                // The selection is looked up in the unsorted cached items by the fixed id and
                // stays null if no item matches.
                _selectedSportType.value =  sportTypesData?.items?.find { sportType -> sportType.id == "1:sr:sport:1" }
            }
        }
        getHalfTypes()
        getCategoryAndTournamentTypes()
    }


    /**
     * Category, league, sport and time range are read when this runs. Changing only those does not
     * produce a new stream through resultsFlow; only a search or sort change does.
     */
    fun getResults(
        search: String,
        orderId: Int,
    ): Flow<PagingData<ResultDto>> {
        val startDate = TimeType.calculateDates(selectedTimeType.value ?: TimeType.ALL_TIME).startDate
        val endDate = TimeType.calculateDates(selectedTimeType.value ?: TimeType.ALL_TIME).endDate
        println("StartDate : " + startDate?.convertTimestampToFormattedDate("HH:mm  dd.MM.yyyy"))
        println("EndDate : " + endDate?.convertTimestampToFormattedDate("HH:mm  dd.MM.yyyy"))
        

        return menuRepository.getResults(
            categoryId = selectedCategoryType.value?.id,
            endDate = endDate,
            leagueId = selectedLeagueType.value?.id,
            orderId = orderId,
            search = search,
            sportTypeId = selectedSportType.value?.id?:"1:sr:sport:1",
            startDate = startDate
        )

    }

    /**
     * Requests the first 10 results for the sport from time 0 to now with order 1, and takes half
     * names from the result with the most score entries. For example, with 2, 3 and 0 scores, the
     * second result is used.
     */
    fun getHalfTypes(){
        getResultsUseCase.invoke(viewModelScope,
            params = GetResultsUseCase.Params(
                categoryId = null,
                endDate = System.currentTimeMillis(),
                leagueId = null,
                orderId = 1,
                sportTypeId = selectedSportType.value?.id?:"1:sr:sport:1",
                startDate = 0,
                limit = 10,
                offset = 0
            ),
            successBlock = {
                // Half names come from the result with the most score entries
                val maxScoresResult = it?.maxByOrNull { it.scores?.size ?: 0 }
                val scores  = maxScoresResult?.scores
                if (scores != null){
                    val halfTypes = scores.map { it.name }
                    _halfTypes.value = halfTypes.filterNotNull()
                    // Uses the unfiltered list, so if the first score name is null the previous
                    // selection is kept.
                    halfTypes.getOrNull(0)?.let {
                        _selectedHalfType.value = it
                    }
                }
            })
    }


    /**
     * Each access of this getter builds a new combined flow and a new cache, so a collector should
     * read it once and keep it.
     */
    val resultsFlow: Flow<PagingData<ResultDto>>
        get() = combine(
            searchText.debounce(400), sortIndex,
        ) { search, orderId ->
            search to orderId
        }.flatMapLatest { (search, orderId) ->
            getResults(
                search,
                orderId + 1,
            )
        }.cachedIn(viewModelScope)


    /**
     * The index is zero-based; resultsFlow passes index + 1 as orderId, so index 0 sends 1.
     */
    fun onSortIndexChange(index: Int) {
        if (sortIndex.value != index)
            _sortIndex.value = index
    }

    fun onSearchTextChange(value: String) {
        searchText.value = value
    }

    /**
     * Tapping the panel that is already open closes it; any other type opens that panel instead.
     */
    fun onExpandedFilterTypeStatusChange(filterType: FilterFragment.FilterType) {
        if(_expandedFilterType.value == filterType)
            closeExpandedFilterType()
        else _expandedFilterType.value = filterType
    }

    fun closeExpandedFilterType(){
        _expandedFilterType.value = FilterFragment.FilterType.NONE
    }

    /**
     * A null response gives an empty list. The selection is set only if none exists yet, so a
     * sport picked while loading is kept.
     */
    private fun loadSportTypes() {
        getSportsUseCase.invoke(viewModelScope, successBlock = {
            _sportTypes.value = it?.sortedBy { it.order } ?: listOf()
            if (selectedSportType.value == null)
                _selectedSportType.value= it?.find { sportDto -> sportDto.id == "1:sr:sport:1" }
        })
    }

    /**
     * Only a different sport clears category, league and half and reloads both lookups. The panel
     * closes in either case.
     */
    fun onSportTypeSelected(sportType: SportDto){
        if(selectedSportType.value != sportType){
            _selectedCategoryType.value = null
            _selectedLeagueType.value = null
            _selectedHalfType.value = ""
            _halfTypes.value = listOf()
            _selectedSportType.value = sportType
            getHalfTypes()
            getCategoryAndTournamentTypes()
        }
        closeExpandedFilterType()
    }
    /**
     * On success the visible league list is reset to all tournaments, which drops any earlier
     * category filtering.
     */
    fun getCategoryAndTournamentTypes() {
        getCategoryAndTournamentsUseCase.invoke(
            viewModelScope,
            params = GetCategoryAndTournamentsUseCase.Params(
                sportTypeId = selectedSportType.value?.id?: "1:sr:sport:1"
            ),
            successBlock = { it: CategoryAndTournamentDto? ->
                _categoryTypes.value = it?.categories?.sortedBy { it.order } ?: listOf()
                _allLeagueTypes.value = it?.tournaments?.sortedBy { it.order } ?: listOf()
                _leagueTypes.value = it?.tournaments?.sortedBy { it.order } ?: listOf()
            }
        )
    }

    /**
     * The league is cleared only when the category actually changes. Leagues are always
     * re-filtered to those whose categoryId equals the chosen category's id.
     */
    fun onCategoryTypeSelected(categoryType: CategoryDto) {
        if(selectedCategoryType.value != categoryType){
            _selectedLeagueType.value = null
        }
        _selectedCategoryType.value = categoryType
        _leagueTypes.value = _allLeagueTypes.value.filter {
            it.categoryId == categoryType.id
        }
        closeExpandedFilterType()
    }

    /**
     * If no category is selected, it is filled from the league's categoryId. It stays null when no
     * loaded category matches. The league list itself is not re-filtered here.
     */
    fun onLeagueTypeSelected(leagueType: TournamentDto) {
        _selectedLeagueType.value = leagueType
        if (selectedCategoryType.value == null)
            _selectedCategoryType.value =
                _categoryTypes.value.find { categoryDto -> leagueType.categoryId == categoryDto.id }

        closeExpandedFilterType()
    }

    fun onHalfTypeSelected(halfType: String) {
        _selectedHalfType.value = halfType
        closeExpandedFilterType()
    }

    fun onTimeTypeSelected(timeType: TimeType) {
        _selectedTimeType.value = timeType
        closeExpandedFilterType()
    }

    /**
     * Restores the fixed sport, which is null if it is not in the loaded list, and clears the
     * other selections. The old half list stays visible until getHalfTypes succeeds, because it is
     * not emptied first.
     */
    fun clearFilters(){
        _selectedSportType.value = sportTypes.value.find{it.id== "1:sr:sport:1"}
        _selectedCategoryType.value = null
        _selectedLeagueType.value = null
        _selectedHalfType.value = ""
        _selectedTimeType.value = null
        getHalfTypes()
        getCategoryAndTournamentTypes()
        closeExpandedFilterType()
    }
}
