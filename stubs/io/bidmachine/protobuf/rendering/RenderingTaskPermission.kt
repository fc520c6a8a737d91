// Stand-in for BidMachine's RenderingTaskPermission protobuf message: its response and the event tasks in it.
package io.bidmachine.protobuf.rendering

class RenderingTaskPermission(@JvmField val response: Response?) {
    class Response(@JvmField val eventTasksList: List<Any?>?)
}
