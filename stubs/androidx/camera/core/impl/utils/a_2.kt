// Stand-in for an R8-named lambda (androidx.camera.core.impl.utils.a_2): kind 18 answers a corrupt
// DataStore file with the serializer's default value.
package androidx.camera.core.impl.utils

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

class a_2(private val serializer: Any, private val kind: Int) : (CorruptionException) -> Any? {
    override fun invoke(e: CorruptionException): Any? = (serializer as Serializer<*>).defaultValue
}
