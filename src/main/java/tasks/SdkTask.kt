package tasks

/** A task of the SDK core, chosen by kind (24: the init task). */
class SdkTask(@JvmField val owner: Any?, @JvmField val kind: Int)
