/*
 * Holds the filter state for a sports results screen and turns it into a paged results stream.
 * Each selection (sport, category, league, half, time range, sort order, search text) lives in its
 * own state flow that the screen observes. getResultsFlow rebuilds a paging request whenever the
 * debounced search text or the sort index changes, reading the other selections as they stand at
 * that moment. Choosing a sport or time range re-requests half names and the category and
 * tournament lists through use cases whose callbacks fill those flows. getInitData restores a
 * saved filter, waiting on a loaded flag so its lookups run against the fresh lists.
 */
package com.zensazo.etopaz.presentation.main.sports

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.data.remote.dto.menu.results.CategoryDto
import com.zensazo.etopaz.data.remote.dto.menu.results.SportDto
import com.zensazo.etopaz.data.remote.dto.menu.results.TournamentDto
import com.zensazo.etopaz.data.repository.MenuRepository
import com.zensazo.etopaz.domain.use_case.menu.results.GetCategoryAndTournamentsUseCase
import com.zensazo.etopaz.domain.use_case.menu.results.GetResultsUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetSportsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SportsFilterViewModel @Inject constructor(
    private val menuRepository: MenuRepository,
    private val getSportsUseCase: GetSportsUseCase,
    private val dataStoreManager: DataStoreManager,
    private val getResultsUseCase: GetResultsUseCase,
    private val getCategoryAndTournamentsUseCase: GetCategoryAndTournamentsUseCase
) : ViewModel() {

    var initalData: String? = null
    var value = false
    /**
     * Read once by getCategoryAndTournamentTypes when it starts a request, so changing it does not
     * reload the lists until that method is called again.
     */
    val currentEventType = MutableStateFlow(1)
    private val _sortIndex = MutableStateFlow<Int>(0)
    val sortIndex: StateFlow<Int> = _sortIndex.asStateFlow()
    val searchText = MutableStateFlow("")
    private val _expandedFilterType =
        MutableLiveData(SportsFilterBottomSheetDialogFragment.FilterType.NONE)
    val expandedFilterType: LiveData<SportsFilterBottomSheetDialogFragment.FilterType> =
        _expandedFilterType

    private val _sportTypes = MutableStateFlow<List<SportDto>>(emptyList())
    val sportTypes: StateFlow<List<SportDto>> = _sportTypes.asStateFlow()

    private val _selectedSportType = MutableStateFlow<SportDto?>(null)
    val selectedSportType: StateFlow<SportDto?> = _selectedSportType.asStateFlow()

    private val _categoryTypes = MutableStateFlow<List<CategoryDto>>(emptyList())
    val categoryTypes: StateFlow<List<CategoryDto>> = _categoryTypes.asStateFlow()

    /**
     * Unfiltered tournament list from the last load, kept so the visible league list can be
     * narrowed by category or restored in full.
     */
    private val _allLeagueTypes = MutableStateFlow<List<TournamentDto>>(emptyList())
    val allLeagueTypes: StateFlow<List<TournamentDto>> = _allLeagueTypes.asStateFlow()

    /**
     * Tournaments currently offered for selection, either all of allLeagueTypes or only those
     * whose categoryId matches the selected category.
     */
    val _leagueTypes = MutableStateFlow<List<TournamentDto>>(emptyList())

    /**
     * False while a category and tournament request is in flight; getInitData suspends until it
     * turns true.
     */
    private val categoryAndTournamentsLoaded = MutableStateFlow(false)
    val leagueTypes: StateFlow<List<TournamentDto>> = _leagueTypes.asStateFlow()


    private val _halfTypes = MutableStateFlow<List<String>>(emptyList())
    val halfTypes: StateFlow<List<String>> = _halfTypes.asStateFlow()

    private val _selectedCategoryType = MutableStateFlow<CategoryDto?>(null)
    val selectedCategoryType: StateFlow<CategoryDto?> = _selectedCategoryType.asStateFlow()

    private val _selectedLeagueType = MutableStateFlow<TournamentDto?>(null)
    val selectedLeagueType: StateFlow<TournamentDto?> = _selectedLeagueType.asStateFlow()

    /**
     * An empty string means no half is selected, so the exposed flow is typed nullable but never
     * holds null.
     */
    private val _selectedHalfType = MutableStateFlow<String>("")
    val selectedHalfType: StateFlow<String?> = _selectedHalfType.asStateFlow()


    private val _selectedTimeType = MutableStateFlow<TimeType?>(null)
    val selectedTimeType: StateFlow<TimeType?> = _selectedTimeType.asStateFlow()


    /**
     * Loads half names for the default sport so the half list has content before the user picks
     * anything.
     */
    init {
        getHalfTypes("1:sr:sport:1")

    }

    /**
     * Builds a paging flow from a snapshot of the current selections. A null time type falls back
     * to TODAY and a missing sport falls back to the default sport id. cachedIn keeps loaded pages
     * in viewModelScope across collectors.
     */
    fun getResults(
        search: String, orderId: Int
    ) = menuRepository.getResults(
        categoryId = _selectedCategoryType.value?.id,
        startDate = TimeType.calculateDates(_selectedTimeType.value ?: TimeType.TODAY).startDate.also {
            Log.e(
                "sananiTime",
                it?.let { date -> convertTimestampToFormattedDate(date, "HH:mm  dd.MM.yyyy") }
                    .toString()
            )

            println("StartDate : ${
                it?.let { date -> convertTimestampToFormattedDate(date, "HH:mm  dd.MM.yyyy") }
            }")
        },
        endDate = TimeType.calculateDates(_selectedTimeType.value ?: TimeType.TODAY).endDate.also {
            println("EndDate : ${
                it?.let { date -> convertTimestampToFormattedDate(date, "HH:mm  dd.MM.yyyy") }
            }")

            Log.e(
                "sananiTime",
                it?.let { date -> convertTimestampToFormattedDate(date, "HH:mm  dd.MM.yyyy") }
                    .toString()
            )
        },
        leagueId = _selectedLeagueType.value?.id,
        orderId = orderId,
        search = search,
        sportTypeId = _selectedSportType.value?.id ?: "1:sr:sport:1"
    ).cachedIn(viewModelScope)


    /**
     * Requests up to 10 results ending now for the sport and takes the half labels from whichever
     * result has the most score entries. For example, with results holding 2 and 4 scores, the 4
     * score names become the half list. If the callback gets null or an empty list, maxByOrNull
     * returns null and the half state is left as it was.
     */
    fun getHalfTypes(selectedSportId: String) {
        getResultsUseCase.invoke(
            viewModelScope, GetResultsUseCase.Params(
                categoryId = null, leagueId = null, startDate = null,
                endDate = System.currentTimeMillis(),
                orderId = 1,
                sportTypeId = selectedSportId,
                limit = 10,
                offset = 0
            ),
        ) {

            // A result with null scores counts as having zero entries.
            val resultWithLongestScoreList = it?.maxByOrNull { it.scores?.size ?: 0 }

            if (resultWithLongestScoreList != null) {
                resultWithLongestScoreList.scores?.let {
                    val names = it.map { it.name }
                    _halfTypes.value = names.filterNotNull()
                    // Only the first raw name is checked, so if it is null the current selection
                    // is kept even though later non-null names still fill the list.
                    if (names.getOrNull(0) != null) _selectedHalfType.value =
                        names.getOrNull(0) ?: ""
                }
            }
        }
    }

    // Sort index is zero-based, the backend order id starts at 1
    fun getResultsFlow() = combine(searchText.debounce(400), sortIndex) { search, orderId ->
        Pair(search, orderId)
    }.flatMapLatest { (search, orderId) ->
        getResults(search, orderId + 1)
    }.cachedIn(viewModelScope)

    /**
     * Tapping the panel that is already open closes it; tapping another panel switches to that
     * one.
     */
    fun onExpandedFilterTypeStatusChange(filterType: SportsFilterBottomSheetDialogFragment.FilterType) {
        if (_expandedFilterType.value == filterType) {
            closeExpandedFilterType()
        } else {
            _expandedFilterType.value = filterType
        }
    }

    fun closeExpandedFilterType() {
        _expandedFilterType.value = SportsFilterBottomSheetDialogFragment.FilterType.NONE
    }

    /**
     * Sorts sports by their order field and picks the default sport only when nothing is selected
     * yet, so a user choice is not overwritten.
     */
    private fun loadSportTypes() {
        getSportsUseCase.invoke(viewModelScope) {
            _sportTypes.value = it?.sortedBy { sport -> sport.order  } ?: emptyList()
            if (selectedSportType.value == null) {
                _selectedSportType.value = it?.firstOrNull { it.id == "1:sr:sport:1" }
            }
        }
    }

    /**
     * A new sport clears category and league because they belong to the previous sport, then
     * reloads half names and the lists with TODAY dates. Picking the same sport again only closes
     * the panel.
     */
    fun onSportTypeSelected(sportType: SportDto) {
        if (selectedSportType.value != sportType) {
            _selectedCategoryType.value = null
            _selectedLeagueType.value = null
            _selectedSportType.value = sportType
            getHalfTypes(sportType.id ?: "")
            getCategoryAndTournamentTypes(sportType.id ?: "", 0, 0, TimeType.TODAY)
        }
        closeExpandedFilterType()
    }

    /**
     * Setting a MutableStateFlow through emit does not suspend, so the value changes as soon as
     * the coroutine runs.
     */
    fun changeEventType(eventType: Int) {
        viewModelScope.launch {
            currentEventType.emit(eventType)
        }
    }

    fun getCategoryAndTournamentTypes(
        selectedSportId: String, startDate: Long?, endDate: Long?, timeType: TimeType?
    ) {
        val eventType = currentEventType.value
        // The dates are always derived from timeType; the passed-in dates are not used
        val startDate =
            TimeType.calculateDates(timeType ?: TimeType.TODAY).startDate
        Log.e(
            "sananiLog",
            startDate?.let { convertTimestampToFormattedDate(it, "HH:mm  dd.MM.yyyy") }.toString()
        )
        val endDate = TimeType.calculateDates(timeType ?: TimeType.TODAY)
            .endDate
        Log.e(
            "sananiLog",
            endDate?.let { convertTimestampToFormattedDate(it, "HH:mm  dd.MM.yyyy") }.toString()
        )
        // Reset before the request so a getInitData already waiting picks up this response and not
        // an earlier one.
        categoryAndTournamentsLoaded.value = false
        getCategoryAndTournamentsUseCase.invoke(
            viewModelScope, GetCategoryAndTournamentsUseCase.Params(
                endDate = endDate,
                startDate = startDate,
                sportTypeId = selectedSportId,
                eventType = eventType
            ),
            // Set once the request ends, whether it succeeded or not, so getInitData never waits
            // forever.
            onFinished = { categoryAndTournamentsLoaded.value = true }
        ) {
            _categoryTypes.value = it?.categories?.sortedBy { category -> category.order } ?: emptyList()
            _allLeagueTypes.value = it?.tournaments?.sortedBy { tournament -> tournament.order } ?: emptyList()
            // The visible league list is reset to the full sorted list as well, so any category
            // narrowing is dropped on each reload.
            _leagueTypes.value = it?.tournaments?.sortedBy { tournament -> tournament.order } ?: emptyList()
        }
    }

    /**
     * The league is cleared only when the category changes, so choosing the same category again
     * keeps the chosen league. The league list is narrowed to tournaments whose categoryId equals
     * the category id.
     */
    fun onCategoryTypeSelected(categoryType: CategoryDto) {
        if (selectedCategoryType.value != categoryType) {
            _selectedLeagueType.value = null
        }
        _selectedCategoryType.value = categoryType
        _leagueTypes.value = _allLeagueTypes.value.filter { it.categoryId == categoryType.id }
        closeExpandedFilterType()
    }

    /**
     * Sets the category to the league's parent looked up in categoryTypes, or to null if no
     * category matches; the visible league list is not changed here.
     */
    fun onLeagueTypeSelected(leagueType: TournamentDto) {
        _selectedLeagueType.value = leagueType
        Log.e("quaresma", _selectedLeagueType.value.toString())
        _selectedCategoryType.value =
            categoryTypes.value.firstOrNull { it.id == leagueType.categoryId }
        closeExpandedFilterType()
    }

    fun onHalfTypeSelected(halfType: String) {
        _selectedHalfType.value = halfType
        closeExpandedFilterType()
    }

    /**
     * Uses the sport id passed in rather than the stored selection when reloading half names and
     * the lists for the new range.
     */
    fun onTimeTypeSelected(timeType: TimeType, selectedSportId: String) {
        _selectedTimeType.value = timeType
        getHalfTypes(selectedSportId)
        getCategoryAndTournamentTypes(
            selectedSportId,
            TimeType.calculateDates(timeType).startDate,
            TimeType.calculateDates(timeType).endDate,
            timeType
        )
        closeExpandedFilterType()
    }

    /**
     * Resets to the default sport, which becomes null if the loaded sport list lacks it, and to
     * TODAY. The category and league lists are not reloaded.
     */
    fun clearFilters() {
        _selectedSportType.value = sportTypes.value.firstOrNull { it.id == "1:sr:sport:1" }
        _selectedCategoryType.value = null
        _selectedLeagueType.value = null
        _selectedHalfType.value = ""
        _selectedTimeType.value = TimeType.TODAY
        closeExpandedFilterType()
    }

    /**
     * Keeps the selected sport and half and resets only category, league and time range.
     */
    fun clearSportsFilters() {
        _selectedCategoryType.value = null
        _selectedLeagueType.value = null
        _selectedTimeType.value = TimeType.TODAY
    }


    /**
     * Removing the category brings back every loaded tournament.
     */
    fun clearCategory() {
        _selectedCategoryType.value = null
        _leagueTypes.value = allLeagueTypes.value
    }

    /**
     * The list is re-narrowed only when a category with a non-null id is selected; otherwise the
     * current list stays.
     */
    fun clearLeague() {
        _selectedLeagueType.value = null
        if (selectedCategoryType.value != null && selectedCategoryType.value?.id != null) {
            _leagueTypes.value =
                allLeagueTypes.value.filter { it.categoryId == selectedCategoryType.value?.id }
        }
    }

    /**
     * Restores a saved filter. Both loads start first; the coroutine then sets sport, category,
     * league and time once the category and tournament lists have arrived.
     */
    fun getInitData(
        sportTypeId: String,
        startDate: Long?,
        endDate: Long?,
        timeType: TimeType?,
        categoryId: String?,
        leageId: String?,
        categoryName: String?,
        leageName: String?
    ) {
        getHalfTypes(sportTypeId)
        getCategoryAndTournamentTypes(
            sportTypeId,
            TimeType.calculateDates(timeType).startDate,
            TimeType.calculateDates(timeType).endDate,
            timeType
        )
        Log.e("sananikronosfilter", "isleyir")
        // Only runs after both loads are started. Their callbacks fill the category and tournament
        // lists that the lookups below wait for.
        viewModelScope.launch(Dispatchers.IO) {

            // Reads the cached sport list from DataStore on the IO dispatcher. If nothing is
            // cached, the sport state is left unchanged; otherwise the selected sport becomes the
            // matching id or null.
            dataStoreManager.sportTypes()?.items?.let {
                _sportTypes.value = it.sortedBy { sport -> sport.order }
                _selectedSportType.value = it.firstOrNull { sport -> sport.id == sportTypeId }
            }
            // Lookups below wait until the category and tournament lists have arrived.
            categoryAndTournamentsLoaded.first { it }
            Log.e("sanani crocus", selectedSportType.value.toString())

            // When the saved category is not in the loaded list, a placeholder built from the
            // passed id and name is selected so the filter still shows it. With a null categoryId
            // this gives CategoryDto(null, categoryName).
            val selectedCategory = _categoryTypes.value.firstOrNull { it.id == categoryId }
            if (selectedCategory != null) {
                _selectedCategoryType.value = selectedCategory
            } else {
                _selectedCategoryType.value = CategoryDto(categoryId, categoryName)

            }

            // Same fallback as for the category, using a TournamentDto built from the passed
            // league id and name.
            val selectedLeague = allLeagueTypes.value.firstOrNull { it.id == leageId }
            if (selectedLeague != null) {
                _selectedLeagueType.value = selectedLeague
            } else {
                _selectedLeagueType.value = TournamentDto(id = leageId, name = leageName)
            }
            // A null or empty categoryId shows every tournament; otherwise only those in that
            // category.
            _leagueTypes.value =
                if (!categoryId.isNullOrEmpty()) _allLeagueTypes.value.filter { it.categoryId == categoryId } else _allLeagueTypes.value
            // A null time type is stored as TODAY, matching the fallback getResults uses.
            _selectedTimeType.value = timeType ?: TimeType.TODAY

            Log.e("fromsanan", _selectedLeagueType.value.toString())
            Log.e("fromsanan", categoryId.toString())
        }

    }
}
