package app.remote

import android.app.Service
import android.os.Binder

/** What a service returns from onBind for callers in its own process: the service itself. */
open class LocalServiceBinder(val service: Service) : Binder()

/** A service's binder that hands out the service object (see ActionFunction kind 9). */
open class ServiceBinder(val service: Service) : Binder()
