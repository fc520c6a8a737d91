package signals

/** A request for ad signals, handed to the listener when signal collection starts. */
class SignalRequest
