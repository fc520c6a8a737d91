package factories

/** A factory that always returns the one [instance]. */
class InstanceFactory(val instance: Any)
