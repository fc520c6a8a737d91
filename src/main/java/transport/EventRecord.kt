/*
 * Holds one upload event as a fixed record and a mutable builder that fills it field by field. A
 * caller sets the builder's fields and then calls build, which copies them into an EventRecord.
 * transportName, payload and metadata must be set first. The two times default to zero, and the
 * remaining fields may stay null.
 */
package transport

import transportapi.Encoding

/** A payload and the encoding it is written in. */
class EncodedPayload(@JvmField val encoding: Encoding, @JvmField val bytes: ByteArray)

/** One event to upload. */
class EventRecord(
    @JvmField val transportName: String,
    @JvmField val payload: EncodedPayload,
    @JvmField val eventMillis: Long,
    @JvmField val uptimeMillis: Long,
    @JvmField val code: Int?,
    @JvmField val productId: Int?,
    @JvmField val pseudonymousId: String?,
    @JvmField val experimentIdsClear: ByteArray?,
    @JvmField val experimentIdsEncrypted: ByteArray?,
    @JvmField val metadata: Map<String, String>,
)

/** Builds an [EventRecord] field by field. */
class EventRecordBuilder {
    @JvmField var transportName: String? = null
    @JvmField var payload: EncodedPayload? = null
    /**
     * Zero until set; build passes it and uptimeMillis on unchecked, so an unset time reaches the
     * record as 0.
     */
    @JvmField var eventMillis = 0L
    @JvmField var uptimeMillis = 0L
    @JvmField var code: Int? = null
    @JvmField var productId: Int? = null
    @JvmField var pseudonymousId: String? = null
    @JvmField var experimentIdsClear: ByteArray? = null
    @JvmField var experimentIdsEncrypted: ByteArray? = null
    @JvmField var metadata: MutableMap<String, String>? = null

    /**
     * Throws IllegalStateException for the first missing one of transportName, payload or
     * metadata, checked in that order.
     */
    fun build() = EventRecord(
        transportName ?: throw IllegalStateException("Missing required properties: transportName"),
        payload ?: throw IllegalStateException("Missing required properties: encodedPayload"),
        eventMillis, uptimeMillis, code, productId, pseudonymousId, experimentIdsClear, experimentIdsEncrypted,
        metadata ?: throw IllegalStateException("Missing required properties: autoMetadata"),
    )
}
