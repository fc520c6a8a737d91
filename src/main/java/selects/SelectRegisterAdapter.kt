/*
 * Function reference used as a select clause's register step: it reads a value from en.b_2 and
 * either sets the select's f at once or arms a timer through the context's Delay.
 */
package selects

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

class SelectRegisterAdapter(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (en.b_2, SelectInstance<*>, Any?) -> Unit {

    companion object {
        /**
         * A single shared instance with arity 3, bound by name and JVM signature to register on
         * en.b_2.
         */
        @JvmField val REGISTER = SelectRegisterAdapter(3, en.b_2::class.java, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0)
    }

    override fun invoke(timeout: en.b_2, select: SelectInstance<*>, ignored: Any?) {
        val timeMillis = timeout.a
        // At zero or below no timer is armed, so a timeout of 0 completes the clause immediately.
        if (timeMillis <= 0) {
            (select as SelectImplementation<*>).f = Unit
            return
        }
        val action = com.unity3d.ironsourceads.internal.services.c_2(19, select, timeout)

        val implementation = select as SelectImplementation<*>
        val context = implementation.context
        // The DisposableHandle returned by invokeOnTimeout is stored in the select's d.
        implementation.d = context.delay.invokeOnTimeout(timeMillis, action, context)
    }
}
