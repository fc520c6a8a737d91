package inject

/** Supplies a value (a dependency) on each [get]: the SDK graph's provider. */
typealias ValueProvider = app.ads2.LazyProvider

typealias InstanceProvider = ValueProvider
