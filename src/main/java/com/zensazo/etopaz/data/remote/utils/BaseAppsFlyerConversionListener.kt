/*
 * Turns the SDK's conversion callbacks into narrower abstract hooks: conversion data is split on
 * af_status, deep-link attribution is forwarded, and both failure messages pass through unchanged.
 * Null payloads reach no hook. A subclass can be given to AppsFlyerManager.initialize.
 */
package com.zensazo.etopaz.data.remote.utils

import com.appsflyer.AppsFlyerConversionListener

abstract class BaseAppsFlyerConversionListener : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
        conversionData?.let {
            val status = it["af_status"]?.toString()
            // Only the exact string Organic counts as organic; a missing af_status or any other
            // value goes to onNonOrganicConversion.
            when (status) {
                "Organic" -> onOrganicConversion(it)
                else -> onNonOrganicConversion(it)
            }
        }
    }

    override fun onConversionDataFail(error: String?) {
        onConversionError(error)
    }

    override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
        attributionData?.let { onDeepLinkReceived(it) }
    }

    override fun onAttributionFailure(error: String?) {
        onAttributionError(error)
    }

    abstract fun onOrganicConversion(conversionData: Map<String, Any>)
    abstract fun onNonOrganicConversion(conversionData: Map<String, Any>)
    abstract fun onConversionError(error: String?)
    abstract fun onDeepLinkReceived(attributionData: Map<String, String>)
    abstract fun onAttributionError(error: String?)
}
