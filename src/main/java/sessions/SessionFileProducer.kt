package sessions

import android.content.Context
import java.io.File

/** The sessions data file in the app's files dir; [kind] 1 is the session data. */
class SessionFileProducer(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = File(context.filesDir, "datastore/aqs/sessionDataStore.data")
}
