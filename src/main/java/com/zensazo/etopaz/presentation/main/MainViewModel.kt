/*
 * Starts background fetches of reference data when the screen's ViewModel is created and again on
 * request, through injected use cases that each get viewModelScope. Timezones and alerts are
 * requested once from init, and the other seven fetches run each time
 * getStaticDataDependentOnLanguage is called. The provider, payment and alert fetches first check
 * the login state stored in DataStoreManager, inside a coroutine. Results are not returned here;
 * the use cases handle them.
 */
package com.zensazo.etopaz.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.domain.use_case.menu.settings.GetAlertsUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetBonusStatusesUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetPaymentsUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetProvidersUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetSportsForBetRulesUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetSportsUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetTicketSubStatusesUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetTimezonesUseCase
import com.zensazo.etopaz.domain.use_case.static_data.GetTranslationsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val preferenceManager: DataStoreManager,
    private val getSportsUseCase: GetSportsUseCase,
    private val getAlertsUseCase: GetAlertsUseCase,
    private val getPaymentsUseCase: GetPaymentsUseCase,
    private val getProvidersUseCase: GetProvidersUseCase,
    private val getTimezonesUseCase: GetTimezonesUseCase,
    private val getTranslationsUseCase: GetTranslationsUseCase,
    private val getBonusStatusesUseCase: GetBonusStatusesUseCase,
    private val getTicketSubStatusesUseCase: GetTicketSubStatusesUseCase,
    private val getSportsForBetRulesUseCase: GetSportsForBetRulesUseCase

) : ViewModel() {

    /**
     * Runs once per ViewModel instance, and nothing else here calls getTimezones or getAlerts, so
     * these two are not fetched again later.
     */
    init {

        getTimezones()
        getAlerts()
    }

    /**
     * Each call starts all seven fetches anew; nothing here skips repeats or tracks completion, so
     * two calls issue every use case twice.
     */
    fun getStaticDataDependentOnLanguage() {
        getTicketSubStatuses()
        getSportsForBetRules()
        getBonusStatuses()
        // The provider and payment fetches launch a coroutine and start only after the login
        // check, so they can begin after the plain calls that follow them.
        getProviderTypes()
        getTranslations()
        getSportTypes()
        getPaymentTypes()
    }

    private fun getSportsForBetRules() {
        getSportsForBetRulesUseCase(viewModelScope)
    }

    private fun getTicketSubStatuses() {
        getTicketSubStatusesUseCase(viewModelScope)
    }

    private fun getBonusStatuses() {
        getBonusStatusesUseCase(viewModelScope)
    }


    private fun getTranslations() {
        getTranslationsUseCase(viewModelScope)
    }

    // Providers are only fetched for a logged-in user
    private fun getProviderTypes() {
        viewModelScope.launch {
            if (preferenceManager.isLoggedIn()) {
                // The use case gets viewModelScope rather than the scope of this launched
                // coroutine.
                getProvidersUseCase(viewModelScope)
            }
        }
    }

    // Payments are only fetched for a logged-in user
    private fun getPaymentTypes() {
        viewModelScope.launch {
            if (preferenceManager.isLoggedIn()) {
                getPaymentsUseCase(viewModelScope)
            }
        }
    }

    private fun getTimezones() {
        getTimezonesUseCase(viewModelScope)
    }

    private fun getSportTypes() {
        getSportsUseCase(viewModelScope)
    }

    // Alerts are only fetched for a logged-in user
    private fun getAlerts() {
        viewModelScope.launch {
            if (preferenceManager.isLoggedIn()) {
                // Login is checked only at creation, so logging in afterwards does not fetch
                // alerts in this instance.
                getAlertsUseCase(viewModelScope)
            }
        }
    }
}
