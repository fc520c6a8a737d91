/*
 * Declares the one call that sends a request and returns the backend's answer or throws
 * IOException.
 */
package request

import io.bidmachine.a1_2
import response.BackendResponse
import java.io.IOException

/** Sends one backend request. */
interface RequestFunction {
    @Throws(IOException::class)
    fun sendRequest(request: a1_2): BackendResponse
}
