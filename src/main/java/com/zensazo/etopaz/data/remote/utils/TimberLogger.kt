/*
 * Sends OkHttp logging-interceptor output to Timber at info level, tagged with the OkHttpClient
 * class name, which is computed lazily once.
 */
package com.zensazo.etopaz.data.remote.utils

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

object TimberLogger : HttpLoggingInterceptor.Logger {

    private val tag by lazy { OkHttpClient::class.java.name }

    override fun log(message: String) = Timber.tag(tag).i(message)
}
