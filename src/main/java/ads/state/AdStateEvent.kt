/*
 * Lists the load, visibility and lifetime events passed to state listeners.
 */
package ads.state

enum class AdStateEvent {
    LoadingStarted,
    Loaded,
    FailedToLoad,
    Appeared,
    Disappeared,
    Shown,
    Destroyed,
}
