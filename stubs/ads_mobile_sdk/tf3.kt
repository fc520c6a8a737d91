// Stand-in for the Google Mobile Ads SDK's shrunk thread factory (ads_mobile_sdk.tf3): threads named by a prefix.
package ads_mobile_sdk

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class tf3(private val prefix: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable) = Thread(r, prefix + count.incrementAndGet())
}
