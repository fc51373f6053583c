/*
 * Backs a settings screen by exposing stored preferences from DataStoreManager as flows and
 * writing the user's choices back in coroutines on viewModelScope. It also holds a list of
 * timezone display strings in LiveData. When created, it fills that list from the stored
 * timezones, or fetches it through the use case if none are stored. Both paths then read the saved
 * zone into selectedTimeZone.
 */
package com.zensazo.etopaz.presentation.main.menu.settings

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zensazo.etopaz.common.enums.general.Language
import com.zensazo.etopaz.common.util.enums.UIMode
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.domain.use_case.menu.settings.UpdateAlertsUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetTimezonesUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val getTimezonesUseCase: GetTimezonesUseCase,
    private val updateAlertsUseCase: UpdateAlertsUseCase,
    private val dataStoreManager: DataStoreManager
) : ViewModel() {

    val language = dataStoreManager.getLangIndex()
    val uiMode = dataStoreManager.getUiMode()
    val isBiometricEnabled = dataStoreManager.isBiometricEnabled()
    val isNotificationEnabled = dataStoreManager.isNotificationEnabled()

    /**
     * Starts as an empty list, so filterTimezones returns no matches rather than null before any
     * timezones load.
     */
    private val _timezones = MutableLiveData<List<String>>(emptyList())
    val timezones: LiveData<List<String>> = _timezones

    /**
     * Stays empty until the saved zone is read after the list loads, or until onTimeZoneSelected
     * sets it.
     */
    var selectedTimeZone: String = ""
    var previouslySelectedTimeZone: String = ""

    val timeZone = dataStoreManager.getTimeZone()

    init {
        // Use the stored timezones when available, otherwise fetch them
        viewModelScope.launch {
            val localTimeZones = dataStoreManager.timeZones()?.items
            if (localTimeZones.isNullOrEmpty()) {
                getTimezones()
            } else {
                // Each entry is the name followed directly by the hour with no separator, so a
                // filter query can match text in either part.
                _timezones.value = localTimeZones.map { it.name + it.hour }
                selectedTimeZone = dataStoreManager.getTimeZone().firstOrNull() ?: ""
            }
        }
    }

    suspend fun getLanguageIndex(): Int {
        // Falls back to the default language's index when the flow emits nothing or a null value.
        return dataStoreManager.getLangIndex().firstOrNull() ?: Language.default.index
    }

    suspend fun getUIModeIndex(): Int {
        // The stored mode string is mapped to its index, and any missing or unrecognised value
        // gives the Auto index.
        return when (dataStoreManager.getUiMode().firstOrNull()) {
            UIMode.Dark.mode -> {
                UIMode.Dark.index
            }
            UIMode.Light.mode -> {
                UIMode.Light.index
            }
            UIMode.Auto.mode -> {
                UIMode.Auto.index
            }
            else -> {
                UIMode.Auto.index
            }
        }

    }

    fun onLanguageSelected(lang: Language) {
        viewModelScope.launch {
            dataStoreManager.setLang(lang)
            // The global language changes only after the value is saved, so it updates some time
            // after this method returns.
            AppSettings.language = (lang.langCodeForApi)
        }
    }

    fun onUIModeSelected(uiMode: UIMode) {
        viewModelScope.launch {
            dataStoreManager.setUIMode(uiMode.mode)
        }
    }

    fun onNotificationEnableStatusChanged(isEnabled: Boolean) {
        viewModelScope.launch {
            dataStoreManager.setNotificationEnabledStatus(isEnabled)
        }
    }

    fun getTimezones() {
        getTimezonesUseCase.invoke(viewModelScope, onSuccess = {
            _timezones.value = it?.map { timeZoneDto ->
                timeZoneDto.name + timeZoneDto.hour
            } ?: emptyList()
            viewModelScope.launch {
                selectedTimeZone = dataStoreManager.getTimeZone().firstOrNull() ?: ""
            }
        })
    }

    fun filterTimezones(query: String): List<String> {
        return timezones.value?.filter {
            // Matching is a case-insensitive substring test, so an empty query returns every
            // entry.
            it.contains(query, ignoreCase = true)
        } ?: emptyList()
    }


    fun onTimeZoneSelected(timeZone: String) {
        viewModelScope.launch {
            dataStoreManager.setTimeZone(timeZone)
        }
        // The in-memory fields change at once, before the launched save finishes.
        previouslySelectedTimeZone = selectedTimeZone
        selectedTimeZone = timeZone
    }


    fun updateAlerts(
        eventAlerts: Boolean,
        mail: Boolean,
        phoneCall: Boolean,
        sms: Boolean,
        winningBets: Boolean,
        push: Boolean
    ) {
        viewModelScope.launch {
            // The push flag is only saved locally and is not part of the Params sent through the
            // use case.
            dataStoreManager.setPushNotificationStatus(push)
        }
        updateAlertsUseCase.invoke(
            viewModelScope,
            UpdateAlertsUseCase.Params(
                eventAlerts = eventAlerts,
                mail = mail,
                phoneCall = phoneCall,
                sms = sms,
                winningBets = winningBets
            )
        )
    }

}
