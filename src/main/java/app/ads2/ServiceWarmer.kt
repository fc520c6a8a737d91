package app.ads2

import ads_mobile_sdk.Provider

/** Warms a service up before it is needed. */
class ServiceWarmer(@JvmField val serviceProvider: Provider)
