package instance

/** Provides a component instance. */
class InstanceProvider
