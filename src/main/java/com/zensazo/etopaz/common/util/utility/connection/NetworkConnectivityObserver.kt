/*
 * Turns ConnectivityManager's default-network callbacks into a flow of ConnectionObserver
 * statuses. Each collection registers its own callback and unregisters it when collection stops.
 * distinctUntilChanged drops repeats, so a run of equal statuses reaches the collector once.
 */
package com.zensazo.etopaz.common.util.utility.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Follows the default network: Available when one appears, InternetIsAvaiable once it can reach
 * the internet, Losing/Lost as it goes, Unavailable when none is found.
 */
class NetworkConnectivityObserver(applicationContext: Context) : ConnectionObserver {

    private val connectivityManager =
        applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun observe(): Flow<ConnectionObserver.Status> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Callbacks arrive on a system thread and can't suspend, so trySend is used; when
                // the buffer is full, the status is dropped.
                trySend(ConnectionObserver.Status.Available)
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                // This fires many times for one network; after distinctUntilChanged, only the
                // first of a run of InternetIsAvaiable passes.
                if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    trySend(ConnectionObserver.Status.InternetIsAvaiable)
                }
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                trySend(ConnectionObserver.Status.Losing)
            }

            override fun onLost(network: Network) {
                trySend(ConnectionObserver.Status.Lost)
            }

            override fun onUnavailable() {
                trySend(ConnectionObserver.Status.Unavailable)
            }
        }
        // Without this, a collector that starts offline might see nothing until a network appears.
        if (connectivityManager.activeNetwork == null) {
            trySend(ConnectionObserver.Status.Unavailable)
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Suspends until the collector cancels, then releases the callback.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
