// Stand-in for BidMachine's init request and request extension protobuf builders (io.bidmachine.protobuf).
package io.bidmachine.protobuf

class InitRequest {
    class Builder {
        var model: String? = null

        fun setModel(value: String): Builder = apply { model = value }

        fun setHwv(value: String): Builder = this
    }
}

class RequestExtension {
    class Builder
}
