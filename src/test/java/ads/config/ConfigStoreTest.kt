/*
 * Tests ConfigStore's typed getters by writing raw values straight into its flags map and reading
 * them back.
 */
package ads.config

import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigStoreTest {
    @Test
    fun gettersConvertStoredValues() {
        val store = object : ConfigStore() {}
        @Suppress("UNCHECKED_CAST")
        val values = store.flags as ConcurrentHashMap<Any, Any>
        values["on"] = true
        values["yes"] = "yes"
        values["text"] = "TRUE"
        values["ratio"] = 2.9
        values["count"] = "12"
        values["bad"] = "12.5"
        values["name"] = "banner"

        assertTrue(store.getBoolean("on", false))
        // A present string other than "true" gives false, not the default, while "TRUE" shows the
        // match ignores case.
        assertFalse(store.getBoolean("yes", true))
        assertTrue(store.getBoolean("text", false))
        assertTrue(store.getBoolean("missing", true))
        // A double is truncated, so 2.9 gives 2. A numeric string is parsed, while an unparsable
        // one or a missing key gives 0.
        assertEquals(2, store.getInt("ratio"))
        assertEquals(12, store.getInt("count"))
        assertEquals(0, store.getInt("bad"))
        assertEquals(0, store.getInt("missing"))
        assertEquals("banner", store.getString("name"))
        assertNull(store.getString("missing"))
    }
}
