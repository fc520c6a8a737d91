package app.ads

import app.mraid.MraidSession

/** Holds an MRAID session until it is destroyed. */
class SessionHolder(@JvmField var session: MraidSession?)
