// Stand-ins for the Google next-gen mobile ads SDK's obfuscated helpers that app/support/SharedHelper.kt
// calls: cd3 (error-code mapper), dv0 (failure result; hv0 is in CoroutineTaskParts.kt), i72/m6_2 (window-focus state),
// rh0 (native ad event sink), v52 (a queued async task).
package ads_mobile_sdk

import app.support.SharedHelper
import java.util.concurrent.Executor

open class cd3 {
    open fun a(errorCode: Int): String = "Error $errorCode"
}



class dv0(@JvmField val a: Any?)

object i72 {
    @JvmStatic
    fun a() {}
}

class m6_2 {
    @JvmField var a = false
    @JvmField var b = false
    @JvmField var c: FocusObserver? = null

    fun a(): Boolean = b

    fun a(focused: Boolean) {}

    fun interface FocusObserver {
        fun onFocusChanged(focused: Boolean)
    }

    companion object {
        @JvmField
        val d = m6_2()
    }
}

open class rh0 {
    open fun a() {}
    open fun b() {}
    open fun c() {}
    open fun d() {}
    open fun e() {}
}

open class v52 : Runnable {
    @JvmField var a: SharedHelper? = null

    override fun run() {}

    fun executeOnExecutor(executor: Executor) = executor.execute(this)
}
