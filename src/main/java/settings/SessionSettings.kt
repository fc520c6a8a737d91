package settings

/** The session settings. */
class SessionSettings
