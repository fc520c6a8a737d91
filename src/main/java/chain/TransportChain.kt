package chain

/** A chain of transport interceptors. */
class TransportChain
