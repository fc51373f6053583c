/*
 * Wraps one Preferences DataStore as the app's store for session credentials, the user profile,
 * settings, cached reference lists and the update-prompt counters. Reads come in two forms.
 * Suspend getters take a single snapshot of dataStore.data with firstOrNull and look up one key.
 * Flow members stay subscribed while they are collected. Every write goes through dataStore.edit,
 * which applies each change as one transaction. DTOs and lists are read back from JSON strings
 * stored under string keys, and all keys are defined in the companion object.
 */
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class DataStoreManager(private val dataStore: DataStore<Preferences>) {

    /**
     * Built once when the manager is constructed, so every collector shares this flow object; the
     * suspend function below returns this same instance rather than building a new one.
     */
    val userDataFlow: Flow<UserAccountDto?> = UserDataFlow(dataStore.data)
    suspend fun userDataFlow(): Flow<UserAccountDto?> = userDataFlow
    /**
     * Takes one snapshot: firstOrNull waits for the first emission of the stored preferences, and
     * the safe-call chain turns a key that was never written into null.
     */
    suspend fun apiToken() = dataStore.data.firstOrNull()?.toPreferences()?.get(API_KEY)
    suspend fun setApiToken(token: String) {
        // edit suspends until the transaction is applied, so a request made after this returns
        // reads the new token through apiToken().
        dataStore.edit { it.setApiToken(token) }
    }

    suspend fun apiRefreshToken() = dataStore.data.firstOrNull()?.toPreferences()?.get(API_REFRESH_KEY)
    suspend fun setApiRefreshToken(refreshToken: String) {
        dataStore.edit { it.setApiRefreshToken(refreshToken) }
    }

    suspend fun userId() = dataStore.data.firstOrNull()?.toPreferences()?.get(USER_ID)

    /**
     * A missing key short-circuits to null before any decoding; otherwise the stored string is
     * parsed with UserAccountDto's serializer on every call, and repeated calls parse it again.
     */
    suspend fun userData() = dataStore.data.firstOrNull()?.toPreferences()?.get(USER_DATA)?.let {
        SingleObjects.json.decodeFromString(UserAccountDto.serializer(), it)
    }

    /**
     * The default JVM getter name would be getLangIndex, which clashes with the getLangIndex()
     * function below, so the getter is renamed.
     */
    @get:JvmName("langIndexFlow")
    val langIndex: Flow<Int> = LangFlow(dataStore.data)
    fun getLangIndex(): Flow<Int> = langIndex
    /**
     * first() suspends until langIndex emits and returns that single value; unlike the firstOrNull
     * reads elsewhere, it has no null fallback.
     */
    suspend fun getLanguageIndex(): Int = langIndex.first()

    val langIndexSelected: Flow<Int> = LangIndexSelectedFlow(dataStore.data)

    suspend fun setUserData(userData: UserAccountDto) {
        // SetUserDataEdit(userData) is constructed first and then invoked on the mutable
        // preferences inside the transaction.
        dataStore.edit { SetUserDataEdit(userData)(it) }
    }

    suspend fun setLang(lang: Language) {
        // setLangEditor returns the transform itself, so it is passed straight to edit instead of
        // being wrapped in a lambda.
        dataStore.edit(setLangEditor(lang))
    }


    /**
     * Unlike the property flows, this function and the is...Enabled and isSoftUpdateAvailable
     * functions below build a new flow object over dataStore.data on each call.
     */
    fun getTimeZone(): Flow<String> = TimeZoneFlow(dataStore.data)

    val selectedSportID: Flow<String> = SelectedSportTypeIdFlow(dataStore.data)

    fun isBiometricEnabled(): Flow<Boolean> = BiometricEnabledFlow(dataStore.data)

    fun isNotificationEnabled(): Flow<Boolean> = NotificationEnabledFlow(dataStore.data)

    val isForceUpdateAvailable: Flow<Boolean> = ForceUpdateAvailableFlow(dataStore.data)

    fun isSoftUpdateAvailable(): Flow<Boolean> = SoftUpdateAvailableFlow(dataStore.data)
    /**
     * Each soft-update counter has its own key and setter, and this class derives none from
     * another; for example, setting times shown to 3 leaves the last-shown date unchanged.
     */
    val softUpdatePopUpCount: Flow<Int> = SoftUpdatePopupCountFlow(dataStore.data)
    val softUpdateTimesShown: Flow<Int> = SoftUpdateTimesShownFlow(dataStore.data)
    val softUpdateShowingInterval: Flow<Int> = SoftUpdateShowIntervalFlow(dataStore.data)
    val softUpdateLastShownDate: Flow<Long> = SoftUpdateLastShownDateFlow(dataStore.data)



    suspend fun setTimeZone(timeZone: String) {
        dataStore.edit { it.setTimeZone(timeZone) }
    }

    suspend fun setBiometricEnabledStatus(isEnabled: Boolean) {
        dataStore.edit { it.setBiometricEnabledStatus(isEnabled) }
    }

    suspend fun setNotificationEnabledStatus(isEnabled: Boolean) {
        dataStore.edit(setNotificationEnabledStatusEditor(isEnabled))
    }

    /**
     * The property's getter would get the JVM name isLoggedInFlow, the same as the function below,
     * so it is renamed.
     */
    @get:JvmName("isLoggedInFlowProperty")
    val isLoggedInFlow: Flow<Boolean> = DataStoreManagerSpecialInlinedMap14(dataStore.data)
    fun isLoggedInFlow(): Flow<Boolean> = isLoggedInFlow

    suspend fun setForceUpdateAvailable(isEnabled: Boolean) {
        dataStore.edit { it.setForceUpdateAvailable(isEnabled) }
    }

    suspend fun setSoftUpdateAvailable(isEnabled: Boolean) {
        dataStore.edit { it.setSoftUpdateAvailable(isEnabled) }
    }

    suspend fun setSoftUpdatePopUpCount(count: Int) {
        dataStore.edit { it.setSoftUpdatePopUpCount(count) }
    }

    suspend fun setSoftUpdateTimesShown(times: Int) {
        dataStore.edit { it.setSoftUpdateTimesShown(times) }
    }

    suspend fun setSoftUpdateShowingInterval(interval: Int) {
        dataStore.edit { it.setSoftUpdateShowingInterval(interval) }
    }

    suspend fun setSoftUpdateLastShownDate(timestamp: Long) {
        dataStore.edit { it.setSoftUpdateLastShownDate(timestamp) }
    }

    /**
     * Falls back to true when the key was never written; on a fresh install this returns true
     * until setIsFirstTime(false) has been stored.
     */
    suspend fun isFirstTime() =
        dataStore.data.firstOrNull()?.toPreferences()?.get(IS_FIRST_TIME) ?: true


    suspend fun setIsFirstTime(isFirstTime: Boolean) {
        dataStore.edit { it.setIsFirstTime(isFirstTime) }
    }

    /**
     * Falls back to false when unset, so a store with no IS_LOGGED_IN entry reads as logged out.
     */
    suspend fun isLoggedIn() =
        dataStore.data.firstOrNull()?.toPreferences()?.get(IS_LOGGED_IN) ?: false

    suspend fun setIsLoggedIn(isLoggedIn: Boolean) {
        dataStore.edit { it.setIsLoggedIn(isLoggedIn) }
    }


    /**
     * The default getter getUiMode would clash on the JVM with getUiMode() below, hence the
     * rename.
     */
    @get:JvmName("uiModeFlow")
    val uiMode: Flow<String> = DataStoreManagerSpecialInlinedMap15(dataStore.data)
    fun getUiMode(): Flow<String> = uiMode

    suspend fun setUIMode(uiMode: String) {
        dataStore.edit { SetUiModeEdit(uiMode)(it) }
    }

    /**
     * The default getter getPin would clash with getPin() below, hence the rename.
     */
    @get:JvmName("pinFlow")
    val pin: Flow<String?> = DataStoreManagerSpecialInlinedMap16(dataStore.data)
    fun getPin(): Flow<String?> = pin

    suspend fun setPin(pin: String) {
        dataStore.edit(setPinEditor(pin))
    }

    /**
     * Falls back to false when the key is absent, the same rule as isLoggedIn.
     */
    suspend fun rememberMe() = dataStore.data.firstOrNull()?.toPreferences()?.get(REMEMBER_ME) ?: false
    suspend fun setRememberMe(rememberMe: Boolean) {
        dataStore.edit(setRememberMeEditor(rememberMe))
    }

    /**
     * Bonus statuses, payment types, provider types and ticket sub-statuses are all decoded with
     * StaticListDto's serializer; a null result means the key holds no value.
     */
    suspend fun bonusStatuses() = dataStore.data.firstOrNull()?.toPreferences()?.get(BONUS_STATUSES)?.let {
        SingleObjects.json.decodeFromString(StaticListDto.serializer(), it)
    }

    suspend fun setBonusStatuses(bonusStatuses: StaticListDto) {
        dataStore.edit { it.setBonusStatuses(bonusStatuses) }
    }

    suspend fun paymentTypes() = dataStore.data.firstOrNull()?.toPreferences()?.get(PAYMENT_TYPES)?.let {
        SingleObjects.json.decodeFromString(StaticListDto.serializer(), it)
    }
    /**
     * Created once with the manager, like providerTypesFlow, whereas paymentTypes() reads a single
     * snapshot each time it is called.
     */
    val paymentTypesFlow: Flow<StaticListDto?> = DataStoreManagerSpecialInlinedMap17(dataStore.data)

    suspend fun setPaymentTypes(paymentTypes: StaticListDto) {
        dataStore.edit(setPaymentTypesEditor(paymentTypes))
    }

    suspend fun providerTypes() = dataStore.data.firstOrNull()?.toPreferences()?.get(PROVIDER_TYPES)?.let {
        SingleObjects.json.decodeFromString(StaticListDto.serializer(), it)
    }

    val providerTypesFlow: Flow<StaticListDto?> = DataStoreManagerSpecialInlinedMap18(dataStore.data)

    suspend fun setProviderTypes(providerTypes: StaticListDto) {
        dataStore.edit(setProviderTypesEditor(providerTypes))
    }

    // Banner event ids are kept as a JSON list of strings
    val bannerEventsId: Flow<List<String>?> = DataStoreManagerSpecialInlinedMap19(dataStore.data)
    /**
     * Each call is its own transaction, so adding five ids in a loop runs five separate edits.
     */
    suspend fun setBannerEventId(newItem: String) {
        dataStore.edit { it.setBannerEventId(newItem) }
    }

    /**
     * All given ids are removed inside a single edit, so the list is updated in one transaction
     * rather than one id at a time.
     */
    suspend fun removeBannerEventIds(items: List<String>) {
        dataStore.edit { it.removeBannerEventIds(items) }
    }

    /**
     * Decoded with TimezoneListDto's serializer; this is the stored list, separate from the single
     * TIME_ZONE value read through getTimeZone().
     */
    suspend fun timeZones() = dataStore.data.firstOrNull()?.toPreferences()?.get(TIME_ZONES)?.let {
        SingleObjects.json.decodeFromString(TimezoneListDto.serializer(), it)
    }

    suspend fun setTimezones(timezones: TimezoneListDto) {
        dataStore.edit { it.setTimezones(timezones) }
    }


    suspend fun setPassword(password: String) {
        dataStore.edit(setPasswordEditor(password))
    }

    suspend fun password() = dataStore.data.firstOrNull()?.toPreferences()?.get(PASSWORD)


    suspend fun setLoginString(login: String) {
        dataStore.edit(setLoginStringEditor(login))
    }

    suspend fun loginString() = dataStore.data.firstOrNull()?.toPreferences()?.get(LOGIN_STRING)

    /**
     * Takes a string like setLoginString but writes through a different editor, and loginOption()
     * reads it back from LOGIN_OPTIONS rather than LOGIN_STRING.
     */
    suspend fun setLoginOption(login: String) {
        dataStore.edit(setLoginOptionEditor(login))
    }

    suspend fun loginOption() = dataStore.data.firstOrNull()?.toPreferences()?.get(LOGIN_OPTIONS)

    /**
     * Decoded with SportTypes' serializer; null when nothing has been stored under SPORT_TYPES.
     */
    suspend fun sportTypes() = dataStore.data.firstOrNull()?.toPreferences()?.get(SPORT_TYPES)?.let {
        SingleObjects.json.decodeFromString(SportTypes.serializer(), it)
    }

    suspend fun setSportTypes(sportTypes: SportTypes) {
        dataStore.edit { it.setSportTypes(sportTypes) }
    }

    suspend fun setSportTypeForBetRules(sportTypes: SportTypeDtoContainer) {
        dataStore.edit { it.setSportTypeForBetRules(sportTypes) }
    }

    /**
     * The translations are read as one JSON string, so the entire TranslationDto is decoded again
     * on every call.
     */
    suspend fun translation() = dataStore.data.firstOrNull()?.toPreferences()?.get(TRANSLATIONS)?.let {
        SingleObjects.json.decodeFromString(TranslationDto.serializer(), it)
    }

    suspend fun setTranslations(translations: TranslationDto) {
        dataStore.edit { it.setTranslations(translations) }
    }

    suspend fun ticketSubStatuses() =
        dataStore.data.firstOrNull()?.toPreferences()?.get(TICKET_SUB_STATUSES)?.let {
            SingleObjects.json.decodeFromString(StaticListDto.serializer(), it)
        }

    suspend fun setTicketSubStatuses(ticketSubStatuses: StaticListDto) {
        dataStore.edit { it.setTicketSubStatuses(ticketSubStatuses) }
    }

    /**
     * Decoded with NotificationDto's serializer; this is separate from the boolean settings read
     * by isNotificationEnabled() and pushNotification().
     */
    suspend fun notifications() = dataStore.data.firstOrNull()?.toPreferences()?.get(NOTIFICATIONS)?.let {
        SingleObjects.json.decodeFromString(NotificationDto.serializer(), it)
    }

    suspend fun setNotifications(notifications: NotificationDto) {
        dataStore.edit(setNotificationsEditor(notifications))
    }

    suspend fun setPushNotificationStatus(isEnabled: Boolean) {
        dataStore.edit(setPushNotificationStatusEditor(isEnabled))
    }

    /**
     * Returns null, not false, when PUSH_NOTIFICATIONS was never set, unlike isLoggedIn and
     * rememberMe, which fall back to false.
     */
    suspend fun pushNotification() =
        dataStore.data.firstOrNull()?.toPreferences()?.get(PUSH_NOTIFICATIONS)


    /**
     * The session keys are cleared in one transaction first, and the AppsFlyer logout hook runs
     * only after edit returns; if edit throws, the hook is not reached.
     */
    suspend fun logout() {
        dataStore.edit { it.clearSessionPreferences() }
        AppsFlyerManager.onUserLogout()
    }

    companion object {
        /**
         * The string given to each factory is the name persisted on disk, so renaming it leaves
         * values saved under the old name unread; each name must also keep the value type it was
         * first written with.
         */
        internal val LANG = intPreferencesKey("LANG")
        internal val LANG_INDEX_SELECTED = intPreferencesKey("LANG_INDEX_SELECTED")
        internal val PIN = stringPreferencesKey("PIN")
        internal val API_KEY = stringPreferencesKey("API_KEY")
        internal val API_REFRESH_KEY = stringPreferencesKey("API_REFRESH_KEY")
        internal val USER_ID = stringPreferencesKey("USER_ID")
        internal val PASSWORD = stringPreferencesKey("PASSWORD")
        internal val APP_THEME = stringPreferencesKey("APP_THEME")
        internal val USER_DATA = stringPreferencesKey("USER_DATA")
        internal val TIME_ZONE = stringPreferencesKey("TIME_ZONE")
        internal val TIME_ZONES = stringPreferencesKey("TIME_ZONES")
        internal val SPORT_TYPES = stringPreferencesKey("SPORT_TYPES")
        internal val TRANSLATIONS = stringPreferencesKey("TRANSLATIONS")
        /**
         * Boolean keys are read with an explicit default where one is given (REMEMBER_ME,
         * IS_LOGGED_IN and IS_FIRST_TIME); PUSH_NOTIFICATIONS has none.
         */
        internal val REMEMBER_ME = booleanPreferencesKey("REMEMBER_ME")
        internal val IS_VERIFIED = booleanPreferencesKey("IS_VERIFIED")
        internal val LOGIN_STRING = stringPreferencesKey("LOGIN_STRING")
        internal val IS_LOGGED_IN = booleanPreferencesKey("IS_LOGGED_IN")
        internal val NOTIFICATIONS = stringPreferencesKey("NOTIFICATIONS")
        internal val PAYMENT_TYPES = stringPreferencesKey("PAYMENT_TYPES")
        internal val BONUS_STATUSES = stringPreferencesKey("BONUS_STATUSES")
        internal val IS_FIRST_TIME = booleanPreferencesKey("IS_FIRST_TIME")
        internal val PROVIDER_TYPES = stringPreferencesKey("PROVIDER_TYPES")
        private val IS_PIN_ENABLED = booleanPreferencesKey("IS_PIN_ENABLED")
        internal val PUSH_NOTIFICATIONS = booleanPreferencesKey("PUSH_NOTIFICATIONS")
        internal val TICKET_SUB_STATUSES = stringPreferencesKey("TICKET_SUB_STATUSES")
        internal val IS_BIOMETRIC_ENABLED = booleanPreferencesKey("IS_BIOMETRIC_ENABLED")
        internal val IS_NOTIFICATION_ENABLED = booleanPreferencesKey("IS_NOTIFICATION_ENABLED")


        /**
         * A separate key from SPORT_TYPES, written by setSportTypeForBetRules with a
         * SportTypeDtoContainer rather than a SportTypes value.
         */
        internal val SPORT_TYPES_FOR_BET_RULES =
            stringPreferencesKey("SPORT_TYPES_FOR_BET_RULES")

        internal val SELECTED_SPORTTYPE_ID =
            stringPreferencesKey("SELECTED_SPORTTYPE_ID")

        private val CATAGORY_ID = stringPreferencesKey("CATAGORY_ID")
        private val LEAGUE_ID = stringPreferencesKey("LEAGUE_ID")

        internal val LOGIN_OPTIONS = stringPreferencesKey("LOGIN_OPTIONS")

        /**
         * Holds the banner ids as one JSON string, so adding or removing an id rewrites the whole
         * stored list.
         */
        internal val BANNER_EVENTS_ID = stringPreferencesKey("BANNER_EVENTS_ID")

        /**
         * The update keys use lower-case names, unlike the rest; they are still distinct stored
         * names and must be kept exactly as written.
         */
        internal val FORCE_UPDATE_AVAILABLE = booleanPreferencesKey("force_update_available")

        internal val SOFT_UPDATE_AVAILABLE = booleanPreferencesKey("soft_update_available")

        internal val SOFT_UPDATE_POPUP_COUNT = intPreferencesKey("soft_update_popup_count")

        internal val SOFT_UPDATE_TIMES_SHOWN = intPreferencesKey("soft_update_times_shown")

        internal val SOFT_UPDATE_SHOW_INTERVAL = intPreferencesKey("soft_update_show_interval")

        /**
         * A long key read by softUpdateLastShownDate; it stores whatever value callers pass to
         * setSoftUpdateLastShownDate.
         */
        internal val SOFT_UPDATE_LAST_SHOWN_DATE = longPreferencesKey("soft_update_last_shown_date")

    }
}
