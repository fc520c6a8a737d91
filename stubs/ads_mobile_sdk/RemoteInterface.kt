// Stand-in for the Google Mobile Ads SDK's remote (out-of-process) interface: the listener and capture calls made on it.
package ads_mobile_sdk

interface RemoteInterface {
    fun deliver(id: String)

    fun query(id: String): Any?

    fun dispatch(id: String)

    fun request(key: String, callback: Any)
}
