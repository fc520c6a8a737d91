package subscription

/** Turns configs into rollouts states ([converter]) and publishes them on [executor]. */
class RolloutsSubscriptionHandler(@JvmField val converter: Any, @JvmField val executor: Any)
