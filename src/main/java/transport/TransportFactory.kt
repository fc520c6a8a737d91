package transport

import chain.TransportChain

/** Makes the transport for a chain. */
interface TransportFactory {
    fun createTransport(chain: TransportChain): Transport
}
