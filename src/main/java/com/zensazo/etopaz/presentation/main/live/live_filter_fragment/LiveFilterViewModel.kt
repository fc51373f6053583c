/*
 * Holds the state behind a live-events filter sheet: the chosen sport, category, league, half and
 * time window, the option list each picker shows, and which picker is expanded. Sport, category,
 * tournament and half lists arrive through use-case callbacks that write into private
 * MutableStateFlows, which are exposed read-only. Picking a sport clears category and league and
 * reloads the half and category/tournament lists for that sport. resultsFlow turns search text and
 * sort index into paged results through getResults, which reads the other selections' current
 * values at call time. getInitData restores a saved selection and waits for
 * categoryAndTournamentsLoaded before matching the category and league ids.
 */
package com.zensazo.etopaz.presentation.main.live.live_filter_fragment

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.enums.general.TimeType.ALL_TIME
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.data.remote.dto.menu.results.CategoryDto
import com.zensazo.etopaz.data.remote.dto.menu.results.ResultDto
import com.zensazo.etopaz.data.remote.dto.menu.results.SportDto
import com.zensazo.etopaz.data.remote.dto.menu.results.TournamentDto
import com.zensazo.etopaz.data.repository.MenuRepository
import com.zensazo.etopaz.domain.use_case.menu.results.GetCategoryAndTournamentsUseCase
import com.zensazo.etopaz.domain.use_case.menu.results.GetResultsUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetSportsUseCase
import com.zensazo.etopaz.presentation.main.live.live_filter_fragment.LiveFilterBottomSheetDialogFragment.FilterType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class LiveFilterViewModel @Inject constructor(
    private val menuRepository: MenuRepository,
    private val getSportsUseCase: GetSportsUseCase,
    private val dataStoreManager: DataStoreManager,
    private val getResultsUseCase: GetResultsUseCase,
    private val getCategoryAndTournamentsUseCase: GetCategoryAndTournamentsUseCase,
) : ViewModel() {

    /**
     * Zero-based position of the chosen sort option; resultsFlow adds one to it before passing it
     * on as orderId.
     */
    private val _sortIndex: MutableStateFlow<Int> = MutableStateFlow(0)
    val sortIndex = _sortIndex.asStateFlow()

    /**
     * Starts empty and only feeds resultsFlow, where it is debounced before any query is built.
     */
    private val searchText: MutableStateFlow<String> = MutableStateFlow("")

    fun getResults(
        search: String?,
        orderId: Int
    ): Flow<PagingData<ResultDto>> {
        // Each call builds a new paging flow from the selections as they are at that moment,
        // falling back to ALL_TIME when no time type is set and to the default sport id when no
        // sport is selected.
        return menuRepository.getResults(
            categoryId = _selectedCategoryType.value?.id,
            startDate = TimeType.calculateDates(_selectedTimeType.value ?: ALL_TIME).startDate?.also {
                // The formatted date is only printed; also passes the raw start timestamp on to
                // the repository unchanged.
                val formattedDateTime = convertTimestampToFormattedDate(
                    it,"HH:mm  dd.MM.yyyy"
                )
                println(
                    "StartDate : $formattedDateTime"
                )
            },
            endDate = TimeType.calculateDates(_selectedTimeType.value ?: ALL_TIME).endDate?.also {
                val formattedDateTime = convertTimestampToFormattedDate(
                    it,"HH:mm  dd.MM.yyyy"
                )
                println(
                    "EndDate : $formattedDateTime"
                )
            },
            leagueId = _selectedLeagueType.value?.id,
            orderId = orderId,
            search = search,
            sportTypeId = selectedSportType.value?.id ?: "1:sr:sport:1"
        ).cachedIn(viewModelScope)
    }


    /**
     * The getter builds a new chain on every access. After 400 ms without typing, the latest text
     * is paired with the sort index, and flatMapLatest drops the previous paging flow. For
     * example, text "abc" with sortIndex 2 calls getResults("abc", 3).
     */
    val resultsFlow: Flow<PagingData<ResultDto>>
        get() = searchText
            .debounce(400)
            .combine(sortIndex) { search, sortIndex ->
                search to sortIndex
            }
            .flatMapLatest {
                getResults(
                    search = it.first,
                    orderId = it.second + 1
                )
            }.cachedIn(viewModelScope)

/////////////////////////////////expandedFilterType

    private val _expandedFilterType: MutableLiveData<FilterType> = MutableLiveData(FilterType.NONE)
    val expandedFilterType: LiveData<FilterType> = _expandedFilterType

    /**
     * Works as a toggle: choosing the expanded type again collapses it to NONE, and choosing
     * another type switches straight to it.
     */
    fun onExpandedFilterTypeStatusChange(filterType: FilterType) {
        if (_expandedFilterType.value == filterType) {
            closeExpandedFilterType()
        } else {
            _expandedFilterType.value = filterType
        }
    }

    fun closeExpandedFilterType() {
        _expandedFilterType.value = FilterType.NONE
    }

/////////////////////////Sport type
    private val _sportTypes: MutableStateFlow<List<SportDto>> = MutableStateFlow(emptyList())
    val sportTypes = _sportTypes.asStateFlow()

    private val _selectedSportType: MutableStateFlow<SportDto?> = MutableStateFlow(null)
    val selectedSportType = _selectedSportType.asStateFlow()

    /**
     * A null response leaves an empty list. The default sport is picked only when nothing is
     * selected yet, so an earlier choice survives a reload.
     */
    private fun loadSportTypes() {
        getSportsUseCase.invoke(viewModelScope, callback = { response ->
            _sportTypes.value = response?.sortedBy { it.order } ?: emptyList()
            if (selectedSportType.value == null) {
                _selectedSportType.value = response?.find { it.id == "1:sr:sport:1" }
            }
        })
    }

    /**
     * Category and league are cleared before the reloads start, so old ids from the previous sport
     * are not kept. Choosing the sport that is already selected only closes the picker.
     */
    fun onSportTypeSelected(sportType: SportDto) {
        if (_selectedSportType.value != sportType) {
            _selectedCategoryType.value = null
            _selectedLeagueType.value = null

                _selectedSportType.value = sportType
            getHalfTypes(sportType.id ?: "")
            getCategoryAndTournamentTypes(sportType.id ?: "")
        }
        closeExpandedFilterType()
    }

    //////////////////////////////////////////////////category type

    private val _categoryTypes: MutableStateFlow<List<CategoryDto>> =
        MutableStateFlow(emptyList())
    val categoryTypes = _categoryTypes.asStateFlow()

    /**
     * The full tournament list for the current sport, kept so that _leagueTypes can be narrowed by
     * category and later restored.
     */
    private val _allLeagueTypes: MutableStateFlow<List<TournamentDto>> =
        MutableStateFlow(emptyList())

    private val _leagueTypes: MutableStateFlow<List<TournamentDto>> =
        MutableStateFlow(emptyList())
    val leagueTypes = _leagueTypes.asStateFlow()



    /**
     * False while a category/tournament request is running and set to true by its onFinished;
     * getInitData suspends on it.
     */
    private val categoryAndTournamentsLoaded = MutableStateFlow(false)

    /**
     * The flag is reset before the request starts, so a caller that waits on it waits for this
     * request. A null response empties the category list and both league lists, and each list is
     * sorted by order.
     */
    fun getCategoryAndTournamentTypes(sportTypeId: String){
        categoryAndTournamentsLoaded.value = false
        getCategoryAndTournamentsUseCase.invoke(viewModelScope,GetCategoryAndTournamentsUseCase.Params(
            sportTypeId = sportTypeId,
            live = true
        ), onFinished = { categoryAndTournamentsLoaded.value = true }, callback = {
            _categoryTypes.value = it?.categories?.sortedBy { item-> item.order } ?: emptyList()
            _allLeagueTypes.value = it?.tournaments?.sortedBy { item-> item.order } ?: emptyList()
            _leagueTypes.value = it?.tournaments?.sortedBy { item-> item.order } ?: emptyList()
        })
    }

    private val _halfTypes: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val halfTypes = _halfTypes.asStateFlow()
    private val _selectedCategoryType: MutableStateFlow<CategoryDto?> = MutableStateFlow(null)
    val selectedCategoryType = _selectedCategoryType.asStateFlow()
    private val _selectedLeagueType: MutableStateFlow<TournamentDto?> = MutableStateFlow(null)
    val selectedLeagueType = _selectedLeagueType.asStateFlow()
    private val _selectedHalfType: MutableStateFlow<String> = MutableStateFlow("")
    val selectedHalfType = _selectedHalfType.asStateFlow()
    private val _selectedTimeType: MutableStateFlow<TimeType?> = MutableStateFlow(null)
    val selectedTimeType = _selectedTimeType.asStateFlow()

    /**
     * Loads the half list and the category/tournament lists for the default sport as soon as the
     * ViewModel is created.
     */
    init {
        getHalfTypes("1:sr:sport:1")
        getCategoryAndTournamentTypes("1:sr:sport:1")
    }

    /**
     * Choosing the already selected category keeps the league, while a different category clears
     * it. Either way, the league list is narrowed to tournaments whose categoryId matches.
     */
    fun onCategoryTypeSelected(categoryType: CategoryDto) {
        if (_selectedCategoryType.value != categoryType) {
            _selectedLeagueType.value = null
        }
        _leagueTypes.value = _allLeagueTypes.value.filter { it.categoryId == categoryType.id }
        _selectedCategoryType.value = categoryType
        closeExpandedFilterType()
    }

    /**
     * Also selects the league's parent category from _categoryTypes, or null if no category
     * matches; the league list itself is left as it is.
     */
    fun onLeagueTypeSelected(leagueType: TournamentDto) {
        _selectedLeagueType.value = leagueType
        _selectedCategoryType.value = _categoryTypes.value.find { it.id == leagueType.categoryId }
        closeExpandedFilterType()
    }

    fun getHalfTypes(sportTypeId: String){
        getResultsUseCase.invoke(viewModelScope, GetResultsUseCase.Params(
            null,
            System.currentTimeMillis(),
            null,
            1,
            sportTypeId,
            0,
            10,
            0
        ), callback = { response ->
            // Half names come from the result that has the most score entries
            val resultWithLongestScores = response?.maxByOrNull { it.scores?.size ?: 0 }
            resultWithLongestScores?.scores?.let { scores ->
                val halfTypes = scores.map { it.name }
                // Null names are dropped from the list. The selection is set only when the first
                // name is non-null, so names [null, "1st"] give the list ["1st"] and leave the
                // selected half unchanged.
                _halfTypes.value = halfTypes.filterNotNull()
                if (halfTypes.getOrNull(0) != null) {
                    _selectedHalfType.value = halfTypes.getOrNull(0) ?: ""
                }
            }
        }
        )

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
     * Resets every selection to its default and shows all leagues, then reloads the
     * category/tournament lists for the default sport, whose callback replaces the lists again.
     */
    fun clearFilters() {
        _selectedSportType.value = _sportTypes.value.find { it.id == "1:sr:sport:1" }
        _selectedCategoryType.value = null
        _selectedLeagueType.value = null
        _selectedHalfType.value = ""
        _selectedTimeType.value = null
        _leagueTypes.value = _allLeagueTypes.value
        getCategoryAndTournamentTypes("1:sr:sport:1")
        closeExpandedFilterType()
    }

    @OptIn(FlowPreview::class)
    fun clearLeagueAndCatagory() {
        // Clears both selections but leaves the league list as it is, possibly still narrowed to
        // the old category.
        _selectedCategoryType.value = null
        _selectedLeagueType.value = null
    }
    @OptIn(FlowPreview::class)
    fun clearCategory(){
        // Restores the full league list, because the narrowing belonged to the category just
        // cleared.
        _selectedCategoryType.value = null
        _leagueTypes.value = _allLeagueTypes.value
    }
    @OptIn(FlowPreview::class)
    fun clearLeague(){
        // While a category is still selected, the league list is narrowed again to that category;
        // otherwise it stays as it is.
        _selectedLeagueType.value = null

        selectedCategoryType.value?.id?.let {
            _leagueTypes.value = _allLeagueTypes.value.filter { item -> item.categoryId ==  selectedCategoryType.value?.id}
        }
    }

    /**
     * The reloads are started before the coroutine so that the loaded flag is already false when
     * first { it } is reached. If the data store returns null, the sport list and sport selection
     * are left untouched.
     */
    fun getInitData(sportTypeId: String, categoryId: String?, leageId: String?) {
            getHalfTypes(sportTypeId)
            getCategoryAndTournamentTypes(sportTypeId)
        Log.e("testerkronosfilter", "isleyir")
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.sportTypes()
                ?.items
                ?.let { items ->
            _sportTypes.value = items.sortedBy { it.order }
            _selectedSportType.value = items.find { it.id ==  sportTypeId}}
            // The lookups below wait until the category and tournament request above has ended.
            categoryAndTournamentsLoaded.first { it }
            Log.e("tester app", selectedSportType.value.toString())
            // An id that matches no loaded category or tournament, including a null id, leaves
            // that selection null.
            _selectedCategoryType.value = _categoryTypes.value.find { it.id ==  categoryId}


            _selectedLeagueType.value = _allLeagueTypes.value.find { it.id ==  leageId}

            // A null or empty category id shows every league; otherwise only that category's
            // tournaments are listed.
            _leagueTypes.value = if(categoryId.isNullOrEmpty()) _allLeagueTypes.value else _allLeagueTypes.value.filter { it.categoryId ==  categoryId}

            Log.e("fromtester", _selectedLeagueType.value.toString())
            Log.e("fromtester", categoryId.toString())
        }
    }

}
