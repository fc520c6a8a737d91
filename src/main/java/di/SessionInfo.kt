package di

/** The app's session details as the session repository is given them. */
class SessionInfo
