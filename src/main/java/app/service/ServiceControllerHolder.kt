package app.service

/** Holds the service's [controller]. */
class ServiceControllerHolder(@JvmField val controller: ServiceController)
