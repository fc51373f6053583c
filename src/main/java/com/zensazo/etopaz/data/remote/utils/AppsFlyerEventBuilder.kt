/*
 * Collects analytics event parameters into a map through chained setters, each returning the same
 * builder via apply, then hands out a snapshot with build(). Typed setters use AppsFlyerParams
 * keys, while addCustomParam accepts any key; setting a key twice keeps the last value.
 */
package com.zensazo.etopaz.data.remote.utils

/**
 * Fluent API for building event parameters
 */
class AppsFlyerEventBuilder {
    private val params = mutableMapOf<String, Any>()

    fun addRevenue(amount: Double) = apply { params[AppsFlyerParams.REVENUE] = amount }
    fun addCurrency(currency: String) = apply { params[AppsFlyerParams.CURRENCY] = currency }
    fun addRegistrationMethod(method: String) = apply { params[AppsFlyerParams.REGISTRATION_METHOD] = method }
    fun addCountry(country: String) = apply { params[AppsFlyerParams.COUNTRY] = country }
    fun addDepositMethod(method: String) = apply { params[AppsFlyerParams.DEPOSIT_METHOD] = method }
    fun addStake(amount: Double) = apply { params[AppsFlyerParams.STAKE] = amount }
    fun addBetType(type: String) = apply { params[AppsFlyerParams.BET_TYPE] = type }
    fun addIsLive(isLive: Boolean) = apply { params[AppsFlyerParams.IS_LIVE] = isLive }
    fun addPrematch(prematch: Boolean) = apply { params[AppsFlyerParams.PREMATCH] = prematch }
    fun addOdds(odds: Double) = apply { params[AppsFlyerParams.ODDS] = odds }
    fun addCustomParam(key: String, value: Any) = apply { params[key] = value }

    /**
     * Returns a copy, so later additions to this builder do not change maps already built.
     */
    fun build(): Map<String, Any> = params.toMap()
}
