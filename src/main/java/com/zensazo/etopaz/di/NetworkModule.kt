/*
 * Wires the HTTP and socket stack as Hilt singletons: one OkHttpClient with connectivity and
 * header interceptors plus a token authenticator, one Retrofit built on that client, and each API
 * service interface created from that Retrofit, so all services share the same timeouts, headers
 * and re-authentication. Two socket.io clients are provided as well, the second under the name
 * "watchers", configured identically apart from their fallback address. Retrofit and both sockets
 * take their server address from a JVM system property when it is set.
 */
package com.zensazo.etopaz.di

import com.zensazo.etopaz.BuildConfig
import com.zensazo.etopaz.common.util.network.ConnectivityInterceptor
import com.zensazo.etopaz.common.util.network.HeaderInterceptor
import com.zensazo.etopaz.common.util.network.TokenAuthenticator
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.api.auth.account.AccountServices
import com.zensazo.etopaz.data.remote.api.auth.forgot.ForgotPasswordServices
import com.zensazo.etopaz.data.remote.api.auth.login.LoginServices
import com.zensazo.etopaz.data.remote.api.auth.otp.OtpServices
import com.zensazo.etopaz.data.remote.api.auth.register.RegisterServices
import com.zensazo.etopaz.data.remote.api.betslip.BetSlipServices
import com.zensazo.etopaz.data.remote.api.feed.FeedService
import com.zensazo.etopaz.data.remote.api.feed.FeedServiceDetails
import com.zensazo.etopaz.data.remote.api.main.MainServices
import com.zensazo.etopaz.data.remote.api.menu.MenuServices
import com.zensazo.etopaz.data.remote.api.search.SearchService
import com.zensazo.etopaz.data.remote.api.static_data.StaticDataServices
import com.zensazo.etopaz.data.remote.api.verification.VerificationServices
import com.zensazo.etopaz.data.remote.utils.TimberLogger

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Singleton
    @Provides
    fun provideHeaderInterceptor(storeManager: DataStoreManager) = HeaderInterceptor(storeManager)

    @Singleton
    @Provides
    fun provideOkHttpClient(
        connectivityInterceptor: ConnectivityInterceptor,
        headerInterceptor: HeaderInterceptor,
        tokenAuthenticator: TokenAuthenticator
    ): OkHttpClient {

        val client = OkHttpClient.Builder()
        // Reads and connects each wait at most 40 seconds; a request that exceeds either limit
        // fails with a timeout exception.
        client.readTimeout(40, TimeUnit.SECONDS)
        client.connectTimeout(40, TimeUnit.SECONDS)
        // Application interceptors run in the order added, so the connectivity interceptor sees
        // each request before the header interceptor does.
        client.addInterceptor(connectivityInterceptor)
        client.addInterceptor(headerInterceptor)
        // OkHttp calls the authenticator when a response is 401; it returns either a new request
        // to retry or null to give up.
        client.authenticator(tokenAuthenticator)
        val loggingInterceptor = HttpLoggingInterceptor(TimberLogger)
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Full request/response bodies and headers carry tokens, so log them only in debug builds
        if (BuildConfig.DEBUG) {
            // Added last, so it logs each request after the header interceptor has changed it;
            // BODY level includes headers and bodies.
            client.addInterceptor(loggingInterceptor)
        }
        return client.build()
    }


    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(System.getProperty("etopaz.server") ?: "https://ops.betting-app.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Singleton
    @Provides
    fun provideSocketClient(): Socket {

        // WebSocket is the only transport, so there is no long-polling fallback; forceNew gives
        // this socket its own manager instead of sharing one with other sockets to the same host,
        // and reconnect attempts start after 500 ms.
        val options = IO.Options.builder()
            .setTransports(arrayOf(WebSocket.NAME))
            .setUpgrade(true)
            .setRememberUpgrade(true)
            .setForceNew(true)
            .setReconnection(true)
            .setReconnectionDelay(500)
            .setAuth(null)
            .build()

        // IO.socket only creates the client; nothing is sent until a caller invokes connect().
        return IO.socket(System.getProperty("etopaz.server") ?: "wss://ows.betting-app.example/", options)
    }


    @Singleton
    @Provides
    @Named("watchers")
    fun provideWatchersSocketClient(): Socket {

        val options = IO.Options.builder()
            .setTransports(arrayOf(WebSocket.NAME))
            .setUpgrade(true)
            .setRememberUpgrade(true)
            .setForceNew(true)
            .setReconnection(true)
            .setReconnectionDelay(500)
            .setAuth(null)
            .build()

        return IO.socket(System.getProperty("etopaz.server") ?: "https://chatbackend.watchers.io", options)
    }

    /**
     * Each service proxy is created once from the shared Retrofit, so its calls go through the
     * same client, interceptors and authenticator.
     */
    @Provides
    @Singleton
    fun provideStaticServices(retrofit: Retrofit): StaticDataServices =
        retrofit.create(StaticDataServices::class.java)

    @Provides
    @Singleton
    fun provideVerificationServices(retrofit: Retrofit): VerificationServices =
        retrofit.create(VerificationServices::class.java)

    @Provides
    @Singleton
    fun provideFeedService(retrofit: Retrofit): FeedService =
        retrofit.create(FeedService::class.java)

    /**
     * Hilt binds by return type, so the method name has no effect on which FeedServiceDetails is
     * injected.
     */
    @Provides
    @Singleton
    fun provideFeedService2(retrofit: Retrofit): FeedServiceDetails {
        return retrofit.create(FeedServiceDetails::class.java)

    }

    @Provides
    @Singleton
    fun provideMenuService(retrofit: Retrofit): MenuServices {
        return retrofit.create(MenuServices::class.java)

    }

    @Provides
    @Singleton
    fun provideRegisterServices(retrofit: Retrofit): RegisterServices {
        return retrofit.create(RegisterServices::class.java)
    }

    @Provides
    @Singleton
    fun provideOtpServices(retrofit: Retrofit): OtpServices {
        return retrofit.create(OtpServices::class.java)
    }

    @Provides
    @Singleton
    fun provideLoginServices(retrofit: Retrofit): LoginServices {
        return retrofit.create(LoginServices::class.java)
    }

    @Provides
    @Singleton
    fun provideAccountServices(retrofit: Retrofit): AccountServices {
        return retrofit.create(AccountServices::class.java)
    }

    @Provides
    @Singleton
    fun provideForgotPasswordServices(retrofit: Retrofit): ForgotPasswordServices {
        return retrofit.create(ForgotPasswordServices::class.java)
    }

    @Provides
    @Singleton
    fun provideBetSlipServices(retrofit: Retrofit): BetSlipServices {
        return retrofit.create(BetSlipServices::class.java)
    }

    @Provides
    @Singleton
    fun provideSearchServices(retrofit: Retrofit): SearchService {
        return retrofit.create(SearchService::class.java)
    }

    @Provides
    @Singleton
    fun provideMainServices(retrofit: Retrofit): MainServices {
        return retrofit.create(MainServices::class.java)
    }
}
