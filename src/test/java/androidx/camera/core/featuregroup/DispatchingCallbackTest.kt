/*
 * Checks the SerialDescriptor returned by a DispatchingCallback built around hn.f(String::class).
 * It must have the polymorphic serial name, two elements named type then value, and the same
 * serial name on the value element's descriptor.
 */
package androidx.camera.core.featuregroup

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import org.junit.Assert.assertEquals
import org.junit.Test

class DispatchingCallbackTest {
    @Test
    fun polymorphicDescriptorHasTypeThenValue() {
        val descriptor = DispatchingCallback(hn.f(String::class), 2).invoke() as SerialDescriptor
        assertEquals("kotlinx.serialization.Polymorphic<String>", descriptor.serialName)
        assertEquals(listOf("type", "value"), descriptor.elementNames.toList())
        assertEquals("kotlinx.serialization.Polymorphic<String>", descriptor.getElementDescriptor(1).serialName)
    }
}
