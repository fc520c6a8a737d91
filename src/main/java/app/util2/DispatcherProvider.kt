package app.util2

import kotlinx.coroutines.Dispatchers
import wm.p0_2

/**
 * The holder argument is never stored here; only the index picks the branch in invoke.
 */
class DispatcherProvider : () -> Any {

    val index: Int

    // The argument is only the function arity; such an instance always takes case 0.
    constructor(arity: Int) {
        index = 0
    }

    constructor(holder: ConsentCallback, index: Int) {
        this.index = index
    }

    /**
     * Index 1 returns p0_2.a; every index other than 0 and 1 takes the last branch.
     */
    override fun invoke(): Any = when (index) {
        0 -> {
            // Touches p0_2 first so that its class is initialized before the read.
            p0_2.a
            Dispatchers.Default
        }
        1 -> p0_2.a
        else -> {
            p0_2.a
            Dispatchers.Main
        }
    }

    companion object{
        @JvmField
        val INSTANCE = DispatcherProvider(0)
    }

}
