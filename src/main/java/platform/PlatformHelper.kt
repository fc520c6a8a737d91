package platform

/** The platform a library is loaded for. */
class PlatformHelper
