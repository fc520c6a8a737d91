package remote

/**
 * RemoteConfig names app.policy.AdaptiveReconnectPolicy; the two are one type.
 */
typealias RemoteConfig = app.policy.AdaptiveReconnectPolicy
