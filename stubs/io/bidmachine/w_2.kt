// Stand-in for a shrunk BidMachine auction listener (io.bidmachine.w_2): y = failed, z = response.
package io.bidmachine

import handlers.AdError2

interface w_2 {
    fun y(error: AdError2?)
    fun z(response: AdResponse?)
}
