/*
 * Wraps the AppsFlyer SDK singleton in one process-wide object. initialize stores the application
 * context and starts the SDK once, and every event then goes through logEvent, which sends nothing
 * until that has happened. Login and registration helpers first record the user ID locally and in
 * the SDK, then send their event, so the event carries that ID; logout sends its event before
 * clearing the ID. Typed helpers build parameter maps with AppsFlyerEventBuilder, using names from
 * AppsFlyerEvents and AppsFlyerParams.
 */
package com.zensazo.etopaz.data.remote.utils

import android.content.Context
import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

object AppsFlyerManager {
    private const val TAG = "AppsFlyerManager"
    private const val DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"

    /**
     * Set only after init and start have run; logEvent, setCustomerIdAndLog and onUserLogout check
     * it through ensureInitialized.
     */
    private var isInitialized = false
    /**
     * Local copy of the ID last given to the SDK, used only for log text and the identity getters,
     * never read back from the SDK.
     */
    private var currentCustomerId: String? = null
    /**
     * Stays null until initialize, so getDeviceId returns null and stopTracking does nothing
     * before then.
     */
    private var appContext: Context? = null

    fun initialize(
        context: Context,
        enableDebugLog: Boolean = false,
        conversionListener: AppsFlyerConversionListener? = null
    ) {
        // A second call is ignored along with its listener and debug flag, so the first caller's
        // settings stay in force.
        if (isInitialized) {
            Log.w(TAG, "AppsFlyer already initialized")
            return
        }

        appContext = context.applicationContext

        // Registers the key and optional conversion listener, then starts the SDK, always with the
        // application context so no Activity is held.
        AppsFlyerLib.getInstance().apply {
            init(DEV_KEY, conversionListener, context.applicationContext)
            start(context.applicationContext)
            setDebugLog(enableDebugLog)
        }

        isInitialized = true
        // getDeviceId can resolve here because appContext was set above.
        Log.d(TAG, "AppsFlyer initialized. Device ID: ${getDeviceId()}")
    }

    fun getDeviceId(): String? {
        return appContext?.let { AppsFlyerLib.getInstance().getAppsFlyerUID(it) }
    }

    // ==================== User Identification & Authentication ====================

    fun onUserLoginWithMobileNumber(userId: String) {
        // The ID is set before the event so the event is tied to that user; if not initialized,
        // both steps only log an error.
        setCustomerIdAndLog(userId)
        logEvent(AppsFlyerEvents.LOGIN_MOBILE_NUMBER)
    }

    fun onUserLoginWithUserId(userId: String) {
        setCustomerIdAndLog(userId)
        logEvent(AppsFlyerEvents.LOGIN_USERID)
    }

    fun onUserRegister(userId: String) {
        setCustomerIdAndLog(userId)
        logEvent(AppsFlyerEvents.COMPLETE_REGISTRATION)
    }

    fun onUserLoginWithEmail(userId: String) {
        setCustomerIdAndLog(userId)
        logEvent(AppsFlyerEvents.LOGIN_EMAIL)
    }

    fun onUserLogout() {
        if (!ensureInitialized()) return

        // Kept only for the log line, since the field is cleared below; the logout event is sent
        // while the SDK still holds the old ID.
        val previousUserId = currentCustomerId

        // Log logout event with previous user ID
        logEvent(AppsFlyerEvents.LOG_OUT)

        // Clear customer ID
        AppsFlyerLib.getInstance().setCustomerUserId(null)
        currentCustomerId = null

        Log.d(TAG, "User logged out - Previous ID: $previousUserId")
    }

    // ==================== Navigation & Page Views ====================

    fun onHomePageView() {
        logEvent(AppsFlyerEvents.CONTENT_VIEW_HOME)
    }

    fun onDepositPageView() {
        logEvent(AppsFlyerEvents.DEPOSIT_VIEW)
    }

    // ==================== Deposit Events ====================

    fun onDeposit(amount: Double, currency: String = "AZN", depositMethod: String) {
        // onDeposit and onFirstDeposit send the same parameters and differ only in event name; for
        // example onDeposit(20.0, depositMethod = "card") sends af_revenue 20.0, af_currency AZN,
        // deposit_method card.
        logEvent(
            AppsFlyerEvents.DEPOSIT,
            AppsFlyerEventBuilder()
                .addRevenue(amount)
                .addCurrency(currency)
                .addDepositMethod(depositMethod)
                .build()
        )
    }

    fun onFirstDeposit(amount: Double, currency: String = "AZN", depositMethod: String) {
        logEvent(
            AppsFlyerEvents.FIRST_DEPOSIT,
            AppsFlyerEventBuilder()
                .addRevenue(amount)
                .addCurrency(currency)
                .addDepositMethod(depositMethod)
                .build()
        )
    }

    // ==================== Betting Events ====================

    fun onBetPlaced(
        stake: Double,
        currency: String = "AZN",
        betType: String,
        isLive: Boolean,
        odds: Double
    ) {
        // The stake goes under stake rather than af_revenue, and only is_live is set here, never
        // prematch.
        logEvent(
            AppsFlyerEvents.BET_PLACED,
            AppsFlyerEventBuilder()
                .addStake(stake)
                .addCurrency(currency)
                .addBetType(betType)
                .addIsLive(isLive)
                .addOdds(odds)
                .build()
        )
    }

    /**
     * The amount goes in through addCustomParam under the cashout_amount key.
     */
    fun onCashoutUsed(cashoutAmount: Double) {
        logEvent(
            AppsFlyerEvents.CASHOUT_USED,
            AppsFlyerEventBuilder()
                .addCustomParam(AppsFlyerParams.CASHOUT_AMOUNT, cashoutAmount)
                .build()
        )
    }

    // ==================== Search & Navigation Events ====================

    fun onSearchClick(isLive: Boolean, isLoggedIn: Boolean) {
        // isLive picks the source_screen value: true gives live, false gives prematch.
        logEvent(
            AppsFlyerEvents.SEARCH_CLICK,
            AppsFlyerEventBuilder()
                .addCustomParam("source_screen", if (isLive) "live" else "prematch")
                .addCustomParam("is_logged_in", isLoggedIn)
                .build()
        )
    }

    fun onOutrightView(sportId: String) {
        logEvent(
            AppsFlyerEvents.OUTRIGHT_VIEW,
            AppsFlyerEventBuilder()
                .addCustomParam("sport_type", sportId)
                .build()
        )
    }

    // ==================== Internal Helper Methods ====================

    fun logEvent(eventName: String) {
        // Sends with a null parameter map and the default logging listener.
        logEvent(eventName, null)
    }

    fun logEvent(
        eventName: String,
        eventValues: Map<String, Any>?,
        listener: AppsFlyerRequestListener? = null
    ) {
        if (!ensureInitialized()) return

        // A caller-supplied listener replaces the default one, so its success or failure is then
        // not logged here.
        appContext?.let { context ->
            AppsFlyerLib.getInstance().logEvent(
                context,
                eventName,
                eventValues,
                listener ?: createDefaultListener(eventName)
            )

            // Empty suffix when no user is set; with ID 42 the line reads "Event: af_deposit
            // (User: 42) | Params: {...}".
            val userInfo = currentCustomerId?.let { " (User: $it)" } ?: ""
            Log.d(TAG, "Event: $eventName$userInfo | Params: $eventValues")
        } ?: Log.e(TAG, "App context is null")
    }

    private fun setCustomerIdAndLog(userId: String) {
        if (!ensureInitialized()) return

        currentCustomerId = userId
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
        Log.d(TAG, "Customer ID set: $userId")
    }

    /**
     * Logs and returns false instead of throwing, so calls made before initialize are dropped
     * without the caller being told.
     */
    private fun ensureInitialized(): Boolean {
        if (!isInitialized) {
            Log.e(TAG, "AppsFlyer not initialized")
            return false
        }
        return true
    }

    fun getCurrentCustomerId(): String? = currentCustomerId

    fun isUserIdentified(): Boolean = currentCustomerId != null

    /**
     * Unlike event calls, these setters are not gated on initialization and go straight to the
     * SDK.
     */
    fun setCurrencyCode(currencyCode: String) {
        AppsFlyerLib.getInstance().setCurrencyCode(currencyCode)
        Log.d(TAG, "Currency code set: $currencyCode")
    }

    fun setDebugLog(enabled: Boolean) {
        AppsFlyerLib.getInstance().setDebugLog(enabled)
    }

    fun stopTracking(shouldStop: Boolean) {
        // Passes the flag straight to the SDK's stop; before initialize the null context makes
        // this a silent no-op.
        appContext?.let {
            AppsFlyerLib.getInstance().stop(shouldStop, it)
            Log.d(TAG, "Tracking stopped: $shouldStop")
        }
    }

    /**
     * A new listener per event captures the event name so success and failure logs say which event
     * they refer to.
     */
    private fun createDefaultListener(eventName: String) = object : AppsFlyerRequestListener {
        override fun onSuccess() {
            Log.d(TAG, "Event '$eventName' sent successfully")
        }

        override fun onError(errorCode: Int, errorDesc: String) {
            Log.e(TAG, "Event '$eventName' failed: $errorCode - $errorDesc")
        }
    }
}
