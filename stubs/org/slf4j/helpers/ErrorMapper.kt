// Stand-in for a shrunk mapper the ad SDK placed under org.slf4j.helpers (not slf4j's): a VAST error as the
// error the ad callback takes (its message).
package org.slf4j.helpers

object ErrorMapper {
    @JvmStatic
    fun map(error: vasterrors.VastError): Any = error.message
}
