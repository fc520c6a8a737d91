package decode

import text.WorkBuffer

/** A program source decoded through [buffer]'s key tables. */
class DecodingSource(@JvmField val buffer: WorkBuffer)
