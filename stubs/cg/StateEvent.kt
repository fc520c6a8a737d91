// Stand-in for an SDK's state event (cg.StateEvent, shrunk package) carrying its payload.
package cg

class StateEvent(val payload: Any?)
