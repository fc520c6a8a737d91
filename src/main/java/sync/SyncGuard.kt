package sync

/** Guards the event store's synchronisation. */
class SyncGuard
