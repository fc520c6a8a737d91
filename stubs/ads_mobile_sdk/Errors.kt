// Stand-ins for the Google Mobile Ads SDK's load errors (obfuscated): timeout (uw0), cancellation (ou0), its own
// error type (mv0) and any other failure (tu0).
package ads_mobile_sdk

open class mv0(cause: Throwable? = null) : Exception(cause)
class uw0(cause: Throwable) : mv0(cause)
class ou0(cause: Throwable) : mv0(cause)
class tu0(cause: Throwable) : mv0(cause)
