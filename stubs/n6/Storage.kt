// Stand-ins for a DataStore wrapper (obfuscated n6): the storage (d_2) with its in-edit flag (c) and store
// (d), and the edit step (b_2) that hands the preferences to the caller's function.
package n6

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.util.concurrent.atomic.AtomicBoolean

class d_2(val d: DataStore<Preferences>) {
    val c = AtomicBoolean(false)
}

class b_2(val kind: Int, val action: (Any?) -> Any?, completion: Any?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        action(preferences)
    }
}
