package com.zensazo.etopaz.common.util.utility

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.zensazo.etopaz.common.enums.general.Language
import com.zensazo.etopaz.data.remote.dto.account.UserAccountDto
import com.zensazo.etopaz.data.remote.dto.menu.bet_rule.SportTypeDtoContainer
import com.zensazo.etopaz.data.remote.dto.menu.results.SportTypes
import com.zensazo.etopaz.data.remote.dto.menu.settings.notification.NotificationDto
import com.zensazo.etopaz.data.remote.dto.menu.settings.timezone.TimezoneListDto
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto
import com.zensazo.etopaz.data.remote.dto.static_data.TranslationDto
import com.zensazo.etopaz.data.remote.utils.AppsFlyerManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class DataStoreManager(private val dataStore: DataStore<Preferences>) {

    val userDataFlow: Flow<UserAccountDto?> = dataStore.data.map { preferences ->
        preferences[USER_DATA]?.let { SingleObjects.json.decodeFromString(UserAccountDto.serializer(), it) }
    }
    suspend fun userDataFlow(): Flow<UserAccountDto?> = dataStore.data.map { preferences ->
        preferences[USER_DATA]?.let { SingleObjects.json.decodeFromString(UserAccountDto.serializer(), it) }
    }
    suspend fun apiToken() = dataStore.data.firstOrNull()?.toPreferences()?.get(API_KEY)
    suspend fun setApiToken(token: String) {
        dataStore.edit { it[API_KEY] = token }
    }

    suspend fun apiRefreshToken() = dataStore.data.firstOrNull()?.toPreferences()?.get(API_REFRESH_KEY)
    suspend fun setApiRefreshToken(refreshToken: String) {
        dataStore.edit { it[API_REFRESH_KEY] = refreshToken }
    }

    suspend fun userId() = dataStore.data.firstOrNull()?.toPreferences()?.get(USER_ID)

    suspend fun userData() = dataStore.data.firstOrNull()?.toPreferences()?.get(USER_DATA)?.let {
        SingleObjects.json.decodeFromString(UserAccountDto.serializer(), it)
    }

    val langIndex: Flow<Int?> = dataStore.data.map { it[LANG] }

    val langIndexSelected: Flow<Int?> = dataStore.data.map { it[LANG_INDEX_SELECTED] }

    suspend fun setUserData(userData: UserAccountDto) {
        dataStore.edit {
            it[USER_DATA] = SingleObjects.json.encodeToString(UserAccountDto.serializer(), userData)
        }
    }

    suspend fun setLang(lang: Language) {
        dataStore.edit { it[LANG] = lang.ordinal }
        AppSettings.setLanguage(lang.langCodeForApi)
    }


    val timeZone: Flow<String?> = dataStore.data.map { it[TIME_ZONE] }

    val selectedSportID: Flow<String?> = dataStore.data.map { it[SELECTED_SPORTTYPE_ID] }

    val isBiometricEnabled: Flow<Boolean?> = dataStore.data.map { it[IS_BIOMETRIC_ENABLED] }

    val isNotificationEnabled: Flow<Boolean?> = dataStore.data.map { it[IS_NOTIFICATION_ENABLED] }

    val isForceUpdateAvailable: Flow<Boolean?> = dataStore.data.map { it[FORCE_UPDATE_AVAILABLE] }

    val isSoftUpdateAvailable: Flow<Boolean?> = dataStore.data.map { it[SOFT_UPDATE_AVAILABLE] }
    val softUpdatePopUpCount: Flow<Int?> = dataStore.data.map { it[SOFT_UPDATE_POPUP_COUNT] }
    val softUpdateTimesShown: Flow<Int?> = dataStore.data.map { it[SOFT_UPDATE_TIMES_SHOWN] }
    val softUpdateShowingInterval: Flow<Int?> = dataStore.data.map { it[SOFT_UPDATE_SHOW_INTERVAL] }
    val softUpdateLastShownDate: Flow<Long?> = dataStore.data.map { it[SOFT_UPDATE_LAST_SHOWN_DATE] }



    suspend fun setTimeZone(timeZone: String) {
        dataStore.edit { it[TIME_ZONE] = timeZone }
    }

    suspend fun setBiometricEnabledStatus(isEnabled: Boolean) {
        dataStore.edit { it[IS_BIOMETRIC_ENABLED] = isEnabled }
    }

    suspend fun setNotificationEnabledStatus(isEnabled: Boolean) {
        dataStore.edit { it[IS_NOTIFICATION_ENABLED] = isEnabled }
    }

    val isLoggedInFlow: Flow<Boolean?> = dataStore.data.map { it[IS_LOGGED_IN] }

    suspend fun setForceUpdateAvailable(isEnabled: Boolean) {
        dataStore.edit { it[FORCE_UPDATE_AVAILABLE] = isEnabled }
    }

    suspend fun setSoftUpdateAvailable(isEnabled: Boolean) {
        dataStore.edit { it[SOFT_UPDATE_AVAILABLE] = isEnabled }
    }

    suspend fun setSoftUpdatePopUpCount(count: Int) {
        dataStore.edit { it[SOFT_UPDATE_POPUP_COUNT] = count }
    }

    suspend fun setSoftUpdateTimesShown(times: Int) {
        dataStore.edit { it[SOFT_UPDATE_TIMES_SHOWN] = times }
    }

    suspend fun setSoftUpdateShowingInterval(interval: Int) {
        dataStore.edit { it[SOFT_UPDATE_SHOW_INTERVAL] = interval }
    }

    suspend fun setSoftUpdateLastShownDate(timestamp: Long) {
        dataStore.edit { it[SOFT_UPDATE_LAST_SHOWN_DATE] = timestamp }
    }

    suspend fun isFirstTime() =
        dataStore.data.firstOrNull()?.toPreferences()?.get(IS_FIRST_TIME) ?: true


    suspend fun setIsFirstTime(isFirstTime: Boolean) {
        dataStore.edit { it[IS_FIRST_TIME] = isFirstTime }
    }

    suspend fun isLoggedIn() =
        dataStore.data.firstOrNull()?.toPreferences()?.get(IS_LOGGED_IN) ?: false

    suspend fun setIsLoggedIn(isLoggedIn: Boolean) {
        dataStore.edit { it[IS_LOGGED_IN] = isLoggedIn }
    }


    val uiMode: Flow<String?> = dataStore.data.map { it[APP_THEME] }

    suspend fun setUIMode(uiMode: String) {
        dataStore.edit { it[APP_THEME] = uiMode }
    }

    val pin: Flow<String?> = dataStore.data.map { it[PIN] }

    suspend fun setPin(pin: String) {
        dataStore.edit { it[PIN] = pin }
    }

    suspend fun rememberMe() = dataStore.data.firstOrNull()?.toPreferences()?.get(REMEMBER_ME) ?: false
    suspend fun setRememberMe(rememberMe: Boolean) {
        dataStore.edit { it[REMEMBER_ME] = rememberMe }
    }

    suspend fun bonusStatuses() = dataStore.data.firstOrNull()?.toPreferences()?.get(BONUS_STATUSES)?.let {
        SingleObjects.json.decodeFromString(StaticListDto.serializer(), it)
    }

    suspend fun setBonusStatuses(bonusStatuses: StaticListDto) {
        dataStore.edit {
            it[BONUS_STATUSES] = SingleObjects.json.encodeToString(StaticListDto.serializer(), bonusStatuses)
        }
    }

    suspend fun paymentTypes() = dataStore.data.firstOrNull()?.toPreferences()?.get(PAYMENT_TYPES)?.let {
        SingleObjects.json.decodeFromString(StaticListDto.serializer(), it)
    }
    val paymentTypesFlow: Flow<StaticListDto?> = dataStore.data.map { preferences ->
        preferences[PAYMENT_TYPES]?.let { SingleObjects.json.decodeFromString(StaticListDto.serializer(), it) }
    }

    suspend fun setPaymentTypes(paymentTypes: StaticListDto) {
        dataStore.edit {
            it[PAYMENT_TYPES] = SingleObjects.json.encodeToString(StaticListDto.serializer(), paymentTypes)
        }
    }

    suspend fun providerTypes() = dataStore.data.firstOrNull()?.toPreferences()?.get(PROVIDER_TYPES)?.let {
        SingleObjects.json.decodeFromString(StaticListDto.serializer(), it)
    }

    val providerTypesFlow: Flow<StaticListDto?> = dataStore.data.map { preferences ->
        preferences[PROVIDER_TYPES]?.let { SingleObjects.json.decodeFromString(StaticListDto.serializer(), it) }
    }

    suspend fun setProviderTypes(providerTypes: StaticListDto) {
        dataStore.edit {
            it[PROVIDER_TYPES] = SingleObjects.json.encodeToString(StaticListDto.serializer(), providerTypes)
        }
    }

    // Banner event ids are kept as a single comma-separated string
    val bannerEventsId: Flow<String?> = dataStore.data.map { it[BANNER_EVENTS_ID] }
    suspend fun setBannerEventId(newItem: String) {
        dataStore.edit { preferences ->
            val current = preferences[BANNER_EVENTS_ID]
            preferences[BANNER_EVENTS_ID] = if (current.isNullOrEmpty()) newItem else "$current,$newItem"
        }
    }

    suspend fun removeBannerEventIds(items: List<String>) {
        dataStore.edit { preferences ->
            val remaining = preferences[BANNER_EVENTS_ID]?.split(",")?.filterNot { it in items }.orEmpty()
            preferences[BANNER_EVENTS_ID] = remaining.joinToString(",")
        }
    }

    suspend fun timeZones() = dataStore.data.firstOrNull()?.toPreferences()?.get(TIME_ZONES)?.let {
        SingleObjects.json.decodeFromString(TimezoneListDto.serializer(), it)
    }

    suspend fun setTimezones(timezones: TimezoneListDto) {
        dataStore.edit {
            it[TIME_ZONES] = SingleObjects.json.encodeToString(TimezoneListDto.serializer(), timezones)
        }
    }


    suspend fun setPassword(password: String) {
        dataStore.edit { it[PASSWORD] = password }
    }

    suspend fun password() = dataStore.data.firstOrNull()?.toPreferences()?.get(PASSWORD)


    suspend fun setLoginString(login: String) {
        dataStore.edit { it[LOGIN_STRING] = login }
    }

    suspend fun loginString() = dataStore.data.firstOrNull()?.toPreferences()?.get(LOGIN_STRING)

    suspend fun setLoginOption(login: String) {
        dataStore.edit { it[LOGIN_OPTIONS] = login }
    }

    suspend fun loginOption() = dataStore.data.firstOrNull()?.toPreferences()?.get(LOGIN_OPTIONS)

    suspend fun sportTypes() = dataStore.data.firstOrNull()?.toPreferences()?.get(SPORT_TYPES)?.let {
        SingleObjects.json.decodeFromString(SportTypes.serializer(), it)
    }

    suspend fun setSportTypes(sportTypes: SportTypes) {
        dataStore.edit {
            it[SPORT_TYPES] = SingleObjects.json.encodeToString(SportTypes.serializer(), sportTypes)
        }
    }

    suspend fun setSportTypeForBetRules(sportTypes: SportTypeDtoContainer) {
        dataStore.edit {
            it[SPORT_TYPES_FOR_BET_RULES] =
                SingleObjects.json.encodeToString(SportTypeDtoContainer.serializer(), sportTypes)
        }
    }

    suspend fun translation() = dataStore.data.firstOrNull()?.toPreferences()?.get(TRANSLATIONS)?.let {
        SingleObjects.json.decodeFromString(TranslationDto.serializer(), it)
    }

    suspend fun setTranslations(translations: TranslationDto) {
        dataStore.edit {
            it[TRANSLATIONS] = SingleObjects.json.encodeToString(TranslationDto.serializer(), translations)
        }
    }

    suspend fun ticketSubStatuses() =
        dataStore.data.firstOrNull()?.toPreferences()?.get(TICKET_SUB_STATUSES)?.let {
            SingleObjects.json.decodeFromString(StaticListDto.serializer(), it)
        }

    suspend fun setTicketSubStatuses(ticketSubStatuses: StaticListDto) {
        dataStore.edit {
            it[TICKET_SUB_STATUSES] = SingleObjects.json.encodeToString(StaticListDto.serializer(), ticketSubStatuses)
        }
    }

    suspend fun notifications() = dataStore.data.firstOrNull()?.toPreferences()?.get(NOTIFICATIONS)?.let {
        SingleObjects.json.decodeFromString(NotificationDto.serializer(), it)
    }

    suspend fun setNotifications(notifications: NotificationDto) {
        dataStore.edit {
            it[NOTIFICATIONS] = SingleObjects.json.encodeToString(NotificationDto.serializer(), notifications)
        }
    }

    suspend fun setPushNotificationStatus(isEnabled: Boolean) {
        dataStore.edit { it[PUSH_NOTIFICATIONS] = isEnabled }
    }

    suspend fun pushNotification() =
        dataStore.data.firstOrNull()?.toPreferences()?.get(PUSH_NOTIFICATIONS)


    suspend fun logout() {
        dataStore.edit { it.clear() }
        AppsFlyerManager.onUserLogout()
    }

    companion object {
        private val LANG = intPreferencesKey("LANG")
        private val LANG_INDEX_SELECTED = intPreferencesKey("LANG_INDEX_SELECTED")
        private val PIN = stringPreferencesKey("PIN")
        private val API_KEY = stringPreferencesKey("API_KEY")
        private val API_REFRESH_KEY = stringPreferencesKey("API_REFRESH_KEY")
        private val USER_ID = stringPreferencesKey("USER_ID")
        private val PASSWORD = stringPreferencesKey("PASSWORD")
        private val APP_THEME = stringPreferencesKey("APP_THEME")
        private val USER_DATA = stringPreferencesKey("USER_DATA")
        private val TIME_ZONE = stringPreferencesKey("TIME_ZONE")
        private val TIME_ZONES = stringPreferencesKey("TIME_ZONES")
        private val SPORT_TYPES = stringPreferencesKey("SPORT_TYPES")
        private val TRANSLATIONS = stringPreferencesKey("TRANSLATIONS")
        private val REMEMBER_ME = booleanPreferencesKey("REMEMBER_ME")
        private val IS_VERIFIED = booleanPreferencesKey("IS_VERIFIED")
        private val LOGIN_STRING = stringPreferencesKey("LOGIN_STRING")
        private val IS_LOGGED_IN = booleanPreferencesKey("IS_LOGGED_IN")
        private val NOTIFICATIONS = stringPreferencesKey("NOTIFICATIONS")
        private val PAYMENT_TYPES = stringPreferencesKey("PAYMENT_TYPES")
        private val BONUS_STATUSES = stringPreferencesKey("BONUS_STATUSES")
        private val IS_FIRST_TIME = booleanPreferencesKey("IS_FIRST_TIME")
        private val PROVIDER_TYPES = stringPreferencesKey("PROVIDER_TYPES")
        private val IS_PIN_ENABLED = booleanPreferencesKey("IS_PIN_ENABLED")
        private val PUSH_NOTIFICATIONS = booleanPreferencesKey("PUSH_NOTIFICATIONS")
        private val TICKET_SUB_STATUSES = stringPreferencesKey("TICKET_SUB_STATUSES")
        private val IS_BIOMETRIC_ENABLED = booleanPreferencesKey("IS_BIOMETRIC_ENABLED")
        private val IS_NOTIFICATION_ENABLED = booleanPreferencesKey("IS_NOTIFICATION_ENABLED")


        private val SPORT_TYPES_FOR_BET_RULES =
            stringPreferencesKey("SPORT_TYPES_FOR_BET_RULES")

        private val SELECTED_SPORTTYPE_ID =
            stringPreferencesKey("SPORT_TYPES_FOR_BET_RULES")

        private val CATAGORY_ID = stringPreferencesKey("CATAGORY_ID")
        private val LEAGUE_ID = stringPreferencesKey("LEAGUE_ID")

        private val LOGIN_OPTIONS = stringPreferencesKey("LOGIN_OPTIONS")

        private val BANNER_EVENTS_ID = stringPreferencesKey("BANNER_EVENTS_ID")

        private val FORCE_UPDATE_AVAILABLE = booleanPreferencesKey("force_update_available")

        private val SOFT_UPDATE_AVAILABLE = booleanPreferencesKey("soft_update_available")

        private val SOFT_UPDATE_POPUP_COUNT = intPreferencesKey("soft_update_popup_count")

        private val SOFT_UPDATE_TIMES_SHOWN = intPreferencesKey("soft_update_times_shown")

        private val SOFT_UPDATE_SHOW_INTERVAL = intPreferencesKey("soft_update_show_interval")

        private val SOFT_UPDATE_LAST_SHOWN_DATE = longPreferencesKey("soft_update_last_shown_date")

    }
}
