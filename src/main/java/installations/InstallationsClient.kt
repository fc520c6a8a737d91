package installations

/** The installation id client of realtime config. */
class InstallationsClient
