/*
 * Drives the login screen through a lost and then a regained connection, and reads the texts of
 * its composeViewConnection view after each step. The connectivity service's shadow reports no
 * default network and no active network info before the activity is opened. The test then calls
 * every registered network callback by hand: first with a bare network, then with that network's
 * capabilities.
 */
package com.zensazo.etopaz

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.platform.ComposeView
import com.zensazo.etopaz.presentation.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The notice every screen shows at its foot while the connection is down. */
@RunWith(RobolectricTestRunner::class)
class OfflineTest {

    @After
    fun close() = closeAll()

    @Test
    fun theNoticeShowsWhileOfflineAndGoesWhenTheInternetIsBack() {
        startStandIn()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Both are set before the activity opens, so the screen is created with the device already
        // offline.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        val notice = open(LoginActivity::class.java).findViewById<ComposeView>(R.id.composeViewConnection)
        assertTrue(waitFor { "You are offline" in notice.texts() })

        // The system reports a network whose capabilities include the internet.
        val network = ShadowNetwork.newInstance(1)
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        // onAvailable alone carries no capabilities. The fixed 1 000 ms pump gives the screen time
        // to drop the notice wrongly before the check runs.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        pump(1_000)
        assertTrue("a network alone is not the internet", "You are offline" in notice.texts())
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
        assertTrue(waitFor { "You are offline" !in notice.texts() })
    }
}
