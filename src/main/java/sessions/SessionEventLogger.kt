package sessions

/** Logs session events to the transport. */
class SessionEventLogger
