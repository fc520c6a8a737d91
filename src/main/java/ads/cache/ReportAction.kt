package ads.cache

import v4.Settings

/** A primitive made from raw key bytes and their parameters. */
class ReportAction(@JvmField val keyBytes: ByteArray, @JvmField val parameters: Settings)
