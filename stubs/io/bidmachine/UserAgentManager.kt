// Stand-in for BidMachine's UserAgentManager: the SDK is not rebuilt; the agent is the platform's default.
package io.bidmachine

import android.content.Context

object UserAgentManager {
    @JvmStatic
    fun getUserAgent(context: Context?): String? = System.getProperty("http.agent")
}
