package activityrefs

/** The [activity] showing an ad, the [adType] it shows and the [extras] it was started with. */
class ActivityRef(@JvmField val activity: Any?, @JvmField val adType: Any?, @JvmField val extras: Any?)
