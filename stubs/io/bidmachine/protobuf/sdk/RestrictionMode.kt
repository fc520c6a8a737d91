// Stand-in for BidMachine's protobuf restriction mode enum (io.bidmachine.protobuf.sdk).
package io.bidmachine.protobuf.sdk

enum class RestrictionMode { RESTRICTION_MODE_UNSPECIFIED, RESTRICTION_MODE_STRICT, RESTRICTION_MODE_MODERATE, RESTRICTION_MODE_OPEN, UNRECOGNIZED }
