/*
 * Drives NetworkStateManager's registered ConnectivityManager callback by hand and checks the
 * NetWorkState each event leaves in netWorkChangedEvent. The test registers the shared instance
 * and finds its callback among the shadow's callbacks by enclosing class. It then fires
 * availability, capability and loss events for two networks, idling the main looper after each
 * before reading. Unregistering at the end must remove that same callback.
 */
package com.gartanix.appbaselibrary.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J19: the host's network events reach netWorkChangedEvent as NetWorkState values. */
@RunWith(RobolectricTestRunner::class)
class NetworkStateManagerTest {

    /**
     * Builds capabilities with one transport and, only when asked, the internet capability;
     * leaving it out is how the test makes a change the manager does not turn into a new state.
     */
    private fun capabilities(transport: Int, internet: Boolean): NetworkCapabilities {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        return capabilities
    }

    @Test
    fun networkEventsBecomeStates() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val manager = NetworkStateManager.sInstance
        manager.registerNetworkCallback(app)
        // single fails the test if the manager registered no callback of its own, or more than
        // one.
        val callback = connectivity.networkCallbacks.single { it.javaClass.enclosingClass == NetworkStateManager::class.java }
        val network = ShadowNetwork.newInstance(1)
        fun after(event: () -> Unit): NetWorkState? {
            event()
            // The value is read only after idling the main looper, so any value posted to the main
            // thread by the callback is in place first.
            shadowOf(Looper.getMainLooper()).idle()
            return manager.netWorkChangedEvent.value
        }

        assertEquals(NetWorkState.STATE_CONNECTED, after { callback.onAvailable(network) })
        assertEquals(NetWorkState.STATE_CONNECTED_WIFI,
            after { callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI, true)) })
        assertEquals(NetWorkState.STATE_CONNECTED_MOBILE,
            after { callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR, true)) })
        // Without internet the last state stands.
        assertEquals(NetWorkState.STATE_CONNECTED_MOBILE,
            after { callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI, false)) })
        // Wi-Fi goes while mobile data stays up: still connected, until that goes too.
        val mobile = ShadowNetwork.newInstance(2)
        assertEquals(NetWorkState.STATE_CONNECTED, after { callback.onAvailable(mobile) })
        assertEquals(NetWorkState.STATE_CONNECTED, after { callback.onLost(network) })
        assertEquals(NetWorkState.STATE_DISCONNECT, after { callback.onLost(mobile) })

        manager.unregisterNetworkCallback(app)
        // Compared by identity, since the callback object is the one found above.
        assertTrue(connectivity.networkCallbacks.none { it === callback })
    }
}
