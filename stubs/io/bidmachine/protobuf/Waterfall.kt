// Stand-in for BidMachine's waterfall protobuf (io.bidmachine.protobuf.Waterfall): an ad unit's id and price,
// and an ad unit's result status.
package io.bidmachine.protobuf

class Waterfall {
    class Configuration {
        class AdUnit(val adUnitId: String, val price: Double)
    }

    class Result {
        class AdUnit {
            enum class Status { STATUS_SKIPPED }
        }
    }
}
