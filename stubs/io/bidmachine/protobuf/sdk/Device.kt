// Stand-in for BidMachine's protobuf message io.bidmachine.protobuf.sdk.Device and its builder (IFV only).
package io.bidmachine.protobuf.sdk

class Device private constructor(val ifv: String) {
    class Builder {
        var ifv = ""
            private set

        fun setIfv(value: String): Builder = apply { ifv = value }

        fun build(): Device = Device(ifv)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
