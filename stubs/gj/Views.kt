// Stand-ins for the Mobile Ads SDK's view helpers (obfuscated gj): a weakly held view with its
// measurer (u_2), the measurement (l_2), and the step run before a capture (k0_2).
package gj

import android.view.View
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class u_2(view: View?) {
    val h = WeakReference(view)
    val d = Measurer()

    class Measurer {
        fun a(context: CoroutineContext, view: View): Any = l_2(view.width, view.height)
    }
}

class l_2(val width: Int, val height: Int)

class k0_2(val view: View, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
