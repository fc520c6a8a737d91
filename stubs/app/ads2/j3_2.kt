// Stand-in for the Mobile Ads SDK's flag-default helper (obfuscated app.ads2.j3_2): a duration flag's default;
// (o) reads a response's common section.
package app.ads2

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object j3_2 {
    @JvmStatic
    fun A(value: Int, unit: DurationUnit, key: String): Duration = value.toDuration(unit)

    @JvmStatic
    fun o(common: com.google.gson.JsonObject?): Any? = common
}
