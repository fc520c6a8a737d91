package factory

/** A [inject.ValueProvider] that makes instances. */
interface InstanceSource : inject.ValueProvider
