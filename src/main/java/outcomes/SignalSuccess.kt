package outcomes

/** Signals were collected. */
class SignalSuccess
