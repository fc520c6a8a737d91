// Stand-in for kotlin.ResultKt.throwOnFailure under its shrunk name com.bumptech.glide.e.w, and for the
// shrunk sink (e.i) that takes an error its caller swallows.
package com.bumptech.glide;

public final class e {
    private e() {}

    /** Rethrows the exception of a failed raw resume value. */
    public static void w(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Takes an error the caller does not rethrow; it is only printed. */
    public static void i(Throwable error) {
        error.printStackTrace();
    }
}
