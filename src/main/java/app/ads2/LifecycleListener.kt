package app.ads2

/** Told of an activity's lifecycle. */
interface LifecycleListener {
    fun onStart()
    fun onResume()
    fun onRestart()
    fun onCreate()
    fun onAttach()
    fun onDestroy()
    fun onPause()
    fun onStop()
}
