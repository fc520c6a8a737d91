// Stand-in for an SDK's dispatcher (kb.Dispatcher, shrunk package): the target it delivers to.
package kb

class Dispatcher(val target: Target) {
    interface Target {
        fun deliver(value: Any?)
    }
}
