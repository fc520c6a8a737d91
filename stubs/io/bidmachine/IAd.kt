// Stand-in for BidMachine's ad interface (io.bidmachine.IAd).
package io.bidmachine

interface IAd
