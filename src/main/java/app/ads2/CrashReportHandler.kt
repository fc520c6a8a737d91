/*
 * Hands each uncaught throwable to the reporter, then forwards it to the previous default handler
 * if there is one, even when reporting throws.
 */
package app.ads2

import ads_mobile_sdk.ah3

class CrashReportHandler(@JvmField val reporter: ah3, @JvmField val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    public override fun uncaughtException(thread: Thread, e: Throwable) {
        try {
            reporter.a(e)
        } catch (th: Throwable) {
            defaultHandler?.uncaughtException(thread, e)
            return
        }
        defaultHandler?.uncaughtException(thread, e)
    }
}
