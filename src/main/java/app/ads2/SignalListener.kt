package app.ads2

/** Told when a signal is sent, cleared or updated. */
interface SignalListener {
    suspend fun onSignal()
    suspend fun onSignalCleared()
    suspend fun onSignalUpdated()
}
