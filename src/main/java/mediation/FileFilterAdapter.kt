/*
 * Accepts files by a rule chosen through kind, with obj as the rule's parameter.
 */
package mediation

import com.chartboost.sdk.impl.`p6_2$f`
import com.chartboost.sdk.impl.p6_2
import app.numbers.q_2
import java.io.File
import java.io.FileFilter

class FileFilterAdapter(@JvmField val obj: Any?, @JvmField val kind: Int) : FileFilter {

    override fun accept(pathname: File): Boolean {
        return when (kind) {
            0 -> `p6_2$f`.a(obj as p6_2, pathname)
            // With obj "log", "log_1.txt" passes and "logfile" fails, and a null obj gives the
            // prefix "null_".
            1 -> pathname.name.startsWith((obj as String?) + "_")
            else -> q_2.h0(pathname.extension)
        }
    }
}
