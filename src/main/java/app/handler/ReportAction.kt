package app.handler

import android.os.Bundle

/** Reports one analytics event's parameters. */
fun interface ReportAction {
    fun report(bundle: Bundle)
}
