// Stand-in for an SDK's locked holder (k5.LockedCache, shrunk package): the value it wraps.
package k5

class LockedCache(val delegate: Any?)
