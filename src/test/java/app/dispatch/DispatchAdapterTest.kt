package app.dispatch

import android.os.Looper
import app.ads.AdSession
import app.core.KeyRegistry
import app.core.LegacyKey
import app.core.ProtoKeyData
import app.icons.CollapseListener
import app.icons.IconController
import app.phase.AdPhase
import c5.PrefixedPrimitive
import j5.PrefixType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import v4.KeyPrimitive
import v4.Settings
import java.security.GeneralSecurityException

@RunWith(RobolectricTestRunner::class)
class DispatchAdapterTest {
    private val settings = object : Settings() {}

    @Test
    fun primitiveCarriesTheOutputPrefix() {
        KeyRegistry.shared.register(KeyPrimitive::class.java, "type") { object : KeyPrimitive {} }
        fun make(type: PrefixType, id: Int?) =
            DispatchAdapter(0).createPrimitive(LegacyKey(ProtoKeyData("type", null, type, id), settings)) as PrefixedPrimitive
        assertArrayEquals(byteArrayOf(1, 0, 0, 1, 2), make(PrefixType.TINK, 0x102).prefix)
        assertArrayEquals(byteArrayOf(0, 0, 0, 0, 7), make(PrefixType.CRUNCHY, 7).prefix)
        assertArrayEquals(byteArrayOf(), make(PrefixType.RAW, null).prefix)
        assertThrows(GeneralSecurityException::class.java) { make(PrefixType.RAW, 3) }
        assertThrows(GeneralSecurityException::class.java) { make(PrefixType.UNKNOWN_PREFIX, 3) }
    }

    @Test
    fun collapseUpdatesCollapseListenersOnly() {
        val updated = ArrayList<String>()
        fun listener(name: String) = object : CollapseListener {
            override fun update() { updated.add(name) }
            override fun activate() {}
            override fun deactivate() {}
        }
        val controller = IconController()
        val session = AdSession("tag", controller)
        session.listeners.addAll(listOf(listener("a"), "not a listener"))
        session.extraListeners.add(listener("b"))
        DispatchAdapter(0).execute(session)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AdPhase.OnCollapse, controller.state.phase)
        assertEquals(listOf("a", "b"), updated)
    }
}
