// Stand-in for a shrunk BidMachine helper under an R8 name (org.slf4j.helpers.j, not the slf4j API): u maps an
// MRAID error to the ad error BidMachine reports; here the error is handed on as it is.
package org.slf4j.helpers

object j {
    @JvmStatic
    fun u(error: Any?): Any? = error
}
