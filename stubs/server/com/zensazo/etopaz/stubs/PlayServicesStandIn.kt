// Stand-in for Google Play services' part in Firebase Cloud Messaging, which Robolectric's host
// lacks (a device part and Google's messaging server behind it, so a plain stand-in). install()
// puts a Play services package on the host, as firebase-messaging looks for one before it syncs its
// topics; the shadow answers firebase-messaging's calls to Play services (its GmsRpc): registering
// gives this app instance a token, a topic is subscribed or unsubscribed for the token it names,
// and deleting the token ends its registration and its topics. Registered in
// robolectric.properties.
package com.zensazo.etopaz.stubs

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.UUID
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "com.google.firebase.messaging.GmsRpc", isInAndroidSdk = false)
class PlayServicesStandIn {

    @Implementation
    protected fun getToken(): Task<String> = Tasks.forResult(synchronized(subscriptions) {
        token ?: UUID.randomUUID().toString().also { token = it; subscriptions[it] = mutableSetOf() }
    })

    @Implementation
    protected fun deleteToken(): Task<*> = synchronized(subscriptions) {
        token?.let { subscriptions.remove(it) }
        token = null
        Tasks.forResult("")
    }

    @Implementation
    protected fun subscribeToTopic(cachedToken: String, topic: String): Task<*> =
        topics(cachedToken) { it.add(topic) }

    @Implementation
    protected fun unsubscribeFromTopic(cachedToken: String, topic: String): Task<*> =
        topics(cachedToken) { it.remove(topic) }

    private fun topics(cachedToken: String, change: (MutableSet<String>) -> Unit): Task<String> =
        synchronized(subscriptions) {
            val topics = subscriptions[cachedToken]
                ?: return Tasks.forException(IOException("INVALID_PARAMETERS"))
            change(topics)
            Tasks.forResult(cachedToken)
        }

    companion object {
        private const val PACKAGE = "com.google.android.gms"
        private var token: String? = null
        private val subscriptions = mutableMapOf<String, MutableSet<String>>()

        /** The topics this app instance's current registration is subscribed to. */
        fun topics(): Set<String> = synchronized(subscriptions) { subscriptions[token].orEmpty().toSet() }

        /** Puts Play services on the host, with no registration yet. */
        fun install() {
            synchronized(subscriptions) { token = null; subscriptions.clear() }
            val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
            packages.installPackage(PackageInfo().apply {
                packageName = PACKAGE
                applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
                requestedPermissions = arrayOf("com.google.android.c2dm.permission.SEND")
                requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
            })
            val registration = ComponentName(PACKAGE, "$PACKAGE.RegistrationService")
            packages.addServiceIfNotPresent(registration)
            packages.addIntentFilterForService(registration, IntentFilter("com.google.android.c2dm.intent.REGISTER"))
        }
    }
}
