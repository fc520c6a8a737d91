package instance

/** A container of component instances. */
class InstanceContainer
