// Stand-in for kotlin.ResultKt.throwOnFailure under its shrunk name com.bumptech.glide.e.w.
package com.bumptech.glide;

public final class e {
    private e() {}

    /** Rethrows the exception of a failed raw resume value. */
    public static void w(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
