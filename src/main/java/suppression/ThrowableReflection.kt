package suppression

import java.lang.reflect.Method

abstract class ThrowableReflection {
    companion object {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            // Found by reflection, so the field is null rather than failing where
            // addSuppressed(Throwable) is absent; callers must null-check it.
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.firstOrNull {
                it.name == "addSuppressed" &&
                        it.parameterTypes.size == 1 &&
                        it.parameterTypes[0] == Throwable::class.java
            }
            // getSuppressed is looked up as well, but the result is not kept
            methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
