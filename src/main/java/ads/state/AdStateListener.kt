/*
 * A lambda-friendly callback told of each AdStateEvent and its source.
 */
package ads.state

fun interface AdStateListener {
    fun onStateEvent(source: AdState, event: AdStateEvent)
}
