// Stand-in for BidMachine's protobuf init response (io.bidmachine.protobuf) and the parts SdkCore and
// ConfigInitializer read; a message is built with its fields, the rest at their defaults.
package io.bidmachine.protobuf

import io.bidmachine.protobuf.sdk.RestrictionMode

class InitResponse(
    val endpoint: String = "",
    val eventList: List<Event> = emptyList(),
    val eventConfiguration: AdExtension.EventConfiguration = AdExtension.EventConfiguration.getDefaultInstance(),
    val sessionResetAfter: Int = 0,
    val adRequestTmax: Int = 0,
    val adNetworksLoadingTimeout: Int = 0,
    val showWithoutInternet: Boolean = false,
    val tokenConfigurationsList: List<TokenConfiguration> = emptyList(),
    val adCachePlacementControlMap: Map<String, AdCachePlacementControl> = emptyMap(),
    val extras: Extras = Extras(),
    val restrictionMode: RestrictionMode? = null,
    val bmifvTtlSessions: Int = 0,
    private val analyticConfig: SdkAnalyticConfigV2? = null,
) {
    fun hasSdkAnalyticConfigV2(): Boolean = analyticConfig != null

    /**
     * Throws when no analytic config was given. The generated protobuf getter instead returns the
     * default instance for an unset message field, so call hasSdkAnalyticConfigV2 first.
     */
    val sdkAnalyticConfigV2: SdkAnalyticConfigV2 get() = analyticConfig!!

    class Event(val type: Int, val urls: List<String>)

    class TokenConfiguration(val type: String)

    class Extras(val `internal`: Struct = Struct(), val `private`: Struct = Struct())

    class Struct(val fieldsMap: Map<String, Value> = emptyMap())

    class Value(private val text: String?) {
        fun hasStringValue(): Boolean = text != null

        val stringValue: String get() = text ?: ""
    }

    class SdkAnalyticConfigV2(val monitorsList: List<Any?>, val readersList: List<Any?>, val bpk: StringValue)

    class StringValue(val value: String)
}

class AdExtension {
    class EventConfiguration {
        companion object {
            private val DEFAULT = EventConfiguration()

            @JvmStatic
            fun getDefaultInstance(): EventConfiguration = DEFAULT
        }
    }
}
