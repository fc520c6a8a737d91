// Stand-ins for the BidMachine SDK types an ad process works with (io.bidmachine): the context provider and
// the expiration listener.
package io.bidmachine

interface ContextProvider

class ExpirationHandler {
    interface Listener
}
