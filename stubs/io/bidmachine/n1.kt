// Stand-in for BidMachine's shrunk AdResponse status (io.bidmachine.n1).
package io.bidmachine

enum class n1 { Idle, Busy }
