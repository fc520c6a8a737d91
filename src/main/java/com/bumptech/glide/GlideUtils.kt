/*
 * Gathers unrelated top-level helpers. They turn Kotlin maps, lists and scalars into protobuf
 * Struct/Value and into org.json values, and translate a viewability protobuf into
 * ViewabilityRules. They also parse Cache-Control headers and parse Gson input leniently, and
 * include byte-level routines for a Poly1305 tag, little-endian words and a trie encoder. The
 * protobuf converters call each other recursively: toValueBuilder and mapToStructBuilder handle
 * nested maps and lists, toProtoNumberValueBuilder handles numbers, and poly1305Mac relies on
 * readLittleEndianInt and writeLittleEndianInt. buildTrieNode writes child nodes into separate
 * buffers and appends them after each parent. Several converters report failure by returning null,
 * while the JSON, file and crypto helpers throw typed exceptions.
 */
package com.bumptech.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

import bytes.ByteSlice

import com.google.gson.internal.Streams
import com.google.protobuf.BoolValue
import com.google.protobuf.ListValue
import com.google.protobuf.StringValue
import com.google.protobuf.Struct
import com.google.protobuf.Value
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException

import io.bidmachine.protobuf.sdk.LifecycleMetric
import io.bidmachine.protobuf.sdk.OverlapMetric
import io.bidmachine.protobuf.sdk.ViewabilityConfiguration
import io.bidmachine.protobuf.sdk.VisibilityMetric

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringReader
import java.io.StringWriter
import java.lang.reflect.Array
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Arrays

import javax.crypto.Mac

import kotlin.math.min
import kotlin.reflect.KClass

import app.dispatch3.UnhandledValue

import rendering.ErrorInfo
import rendering.AdaptiveRenderingContext

import org.json.JSONArray
import org.json.JSONObject

import fileio.FileWriteOption

import http.CacheControl
import http.Headers

import collections.CollectionUtils

import app.core.ConscryptProvider
import app.util2.Codec
import app.media.util.CoroutineIntrinsics
import billing.actions.BillingAction
import billing.actions.BillingRecord
import cronetmaps.MeasurementConfig
import handlers.AdError2
import suppression.ThrowableReflection
import platform.AndroidSdk
import converters.ValueConverter
import app.ads2.FilterById
import httputil.HeaderUtils
import viewability.ViewabilityRules
import requirements.GeometryRequirement
import requirements.LifecycleRequirement
import requirements.LifecycleState
import requirements.OverlapRequirement
import requirements.OverlapScope
import requirements.VisibilityRequirement
import requirements.VisibilityScope
import app.errors.ErrorReporter
import filesystem.Buffer
import filesystem.Segment
import iterators.StateHolder
import mac.MacKey
import mac.MacPrimitive
import cmac.JavaCmac
import cmac.ProviderCmac
import caching.LockedCache
import keys.SecretBytes

fun mapToStructBuilder(map: Map<*, *>?): Struct.Builder? {
    // A null or empty map gives null rather than an empty Struct. A non-empty map whose entries
    // are all skipped still returns an empty builder.
    if (map == null || map.isEmpty()) {
        return null
    }
    val builder = Struct.newBuilder()
    for ((key, value) in map) {
        // Entries are dropped when the key is null, when its toString() is empty, or when the
        // value cannot be converted. For example, {null: 1, "": 2, "a": null, "b": 3} yields a
        // Struct with only "b".
        key ?: continue
        val string = key.toString()
        if (string.isEmpty()) {
            continue
        }
        val valueBuilder = value.toValueBuilder() ?: continue
        builder.putFields(string, valueBuilder.build())
    }
    return builder
}

fun Any?.toValueBuilder(): Value.Builder? {
    if (this == null) {
        return null
    }
    // Branch order matters: Value and Value.Builder are passed through before the generic cases,
    // so an existing proto value is reused instead of being rewrapped. Unsupported types fall
    // through to the null at the end.
    when (this) {
        is Value -> return toBuilder()
        is Value.Builder -> return this
        is String -> return Value.newBuilder().setStringValue(this)
        is Number -> return toProtoNumberValueBuilder()
        is Boolean -> return Value.newBuilder().setBoolValue(this)
        is List<*> -> {
            var builder: ListValue.Builder? = null
            // An empty list gives null, but a list whose items are all null gives a Value holding
            // an empty ListValue, because the builder is created before any item is checked.
            if (this.isNotEmpty()) {
                builder = ListValue.newBuilder()
                for (item in this) {
                    val valueBuilder = item.toValueBuilder() ?: continue
                    builder.addValues(valueBuilder)
                }
            }
            if (builder != null) {
                return Value.newBuilder().setListValue(builder)
            }
        }
        is Map<*, *> -> {
            // Nested maps recurse through mapToStructBuilder, so a nested map that is empty or
            // null-keyed also makes this branch return null.
            mapToStructBuilder(this)?.let { structBuilder ->
                return Value.newBuilder().setStructValue(structBuilder)
            }
        }
    }
    return null
}

fun Any?.toProtoValue(): Value? {
    // A ready Value is returned as is, and a builder is built directly. Only other types go
    // through the conversion, which may yield null.
    return when (this) {
        null -> null
        is Value -> this
        is Value.Builder -> build()
        else -> toValueBuilder()?.build()
    }
}

fun ViewabilityConfiguration.convertViewabilityConfiguration(): ViewabilityRules? {
    val defaultViewabilityConfig = ViewabilityConfiguration.getDefaultInstance()
    // The check is by identity, so only the shared default instance is treated as "no
    // configuration". An equal but separately parsed empty message still produces an empty
    // ViewabilityRules.
    if (this === defaultViewabilityConfig) {
        return null
    }
    // Each proto rule becomes one BillingRecord made of its billing action, its measurement
    // settings and the requirements that could be converted. Requirements that cannot be converted
    // are reported and left out, not failing the whole rule.
    val convertedRules = ArrayList(rulesList.map { rule ->
        BillingRecord(
            BillingAction(rule.event, rule.billable),
            MeasurementConfig().apply {
                count = rule.measurement.count
                intervalMs = rule.measurement.intervalMs
                // An unset proto field reads as its default, so has-checks turn absent optional
                // values into null instead of 0.
                failureTimeoutMs = if (rule.measurement.hasFailureTimeoutMs()) {
                    rule.measurement.failureTimeoutMs
                } else {
                    null
                }
            },
            CollectionUtils.filterBy(rule.requiredMetricsList, FilterById(12)).mapNotNull { requirement ->
                when {
                    // The first matching branch wins, so a requirement message is converted by the
                    // first of geometry, visibility, lifecycle and overlap that is set.
                    requirement.hasGeometry() -> GeometryRequirement(
                        requirement.geometry.visible,
                        if (requirement.geometry.hasMinAlpha()) {
                            requirement.geometry.minAlpha.toFloat()
                        } else {
                            null
                        },
                        if (requirement.geometry.hasMinWidth()) {
                            requirement.geometry.minWidth
                        } else {
                            null
                        },
                        if (requirement.geometry.hasMinHeight()) {
                            requirement.geometry.minHeight
                        } else {
                            null
                        },
                    )

                    requirement.hasVisibility() -> VisibilityRequirement(
                        when (requirement.visibility.scope) {
                            VisibilityMetric.VisibilityScope.PARENT_VIEW -> VisibilityScope.PARENT_VIEW
                            VisibilityMetric.VisibilityScope.SCREEN -> VisibilityScope.SCREEN
                            VisibilityMetric.VisibilityScope.SAFE_AREA -> VisibilityScope.SAFE_AREA
                            else -> {
                                // Unknown or unrecognized scopes are reported and the whole
                                // requirement is skipped via the labeled return, instead of
                                // picking a fallback scope.
                                ErrorReporter.report(UnhandledValue(requirement.visibility.scope, 26))
                                return@mapNotNull null
                            }
                        },
                        requirement.visibility.minVisiblePercentage.toFloat(),
                    )

                    // Only HAS_WINDOW_FOCUS is mapped. Other states are reported and dropped, and
                    // if none remain, the takeIf gives null so no LifecycleRequirement is created.
                    requirement.hasLifecycle() -> requirement.lifecycle.requiredStatesList
                        ?.mapNotNullTo(arrayListOf()) {
                            when (it) {
                                LifecycleMetric.LifecycleState.HAS_WINDOW_FOCUS -> LifecycleState.HAS_WINDOW_FOCUS
                                else -> {
                                    ErrorReporter.report(UnhandledValue(it, 28))
                                    null
                                }
                            }
                        }
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { LifecycleRequirement(it) }

                    requirement.hasOverlap() -> OverlapRequirement(
                        when (requirement.overlap.scope) {
                            OverlapMetric.OverlapScope.VIEW_SIBLINGS -> OverlapScope.VIEW_SIBLINGS
                            OverlapMetric.OverlapScope.ALL_VIEWS -> OverlapScope.ALL_VIEWS
                            OverlapMetric.OverlapScope.WINDOWS -> OverlapScope.WINDOWS
                            else -> {
                                ErrorReporter.report(UnhandledValue(requirement.overlap.scope, 27))
                                return@mapNotNull null
                            }
                        },
                        requirement.overlap.maxOverlapPercentage.toFloat(),
                    )

                    else -> {
                        // A requirement with none of the four kinds set is reported and dropped.
                        ErrorReporter.report(UnhandledValue(requirement, 25))
                        return@mapNotNull null
                    }
                }
            }
        )
    })
    return ViewabilityRules(convertedRules)
}

fun Any?.toJsonCompatible(): Any? {
    // Kotlin null becomes JSONObject.NULL so that it survives being put into a JSONArray or
    // JSONObject. Values that are already org.json types are returned untouched.
    if (this == null) {
        return JSONObject.NULL
    }
    if (this is JSONArray) {
        return this
    }
    if (this is JSONObject) {
        return this
    }
    if (this == JSONObject.NULL) {
        return this
    }
    // Any exception during conversion, including a ClassCastException from a non-String map key,
    // makes the whole value, not just the failing entry, come back as null.
    return try {
        when (this) {
            is Collection<*> -> {
                JSONArray().also { jsonArray ->
                    this.forEach { item ->
                        jsonArray.put(item.toJsonCompatible())
                    }
                }
            }
            else -> if (this.javaClass.isArray) {
                JSONArray().also { jsonArray ->
                    repeat(Array.getLength(this)) { index ->
                        jsonArray.put(Array.get(this, index).toJsonCompatible())
                    }
                }
            } else when (this) {
                is Map<*, *> -> {
                    // Map keys must be Strings. Each value is converted recursively, so a nested
                    // null becomes JSONObject.NULL.
                    JSONObject().also { jsonObject ->
                        this.forEach { (key, value) ->
                            jsonObject.put(key as String, value.toJsonCompatible())
                        }
                    }
                }
                is Boolean, is Byte, is Char, is Double, is Float, is Int, is Long, is Short -> this
                is String -> this
                else -> if (this.javaClass.getPackage().name.startsWith("java.")) {
                    this.toString()
                } else {
                    null
                }
            }
        }
    } catch (e: Exception) {
        null
    }
}

fun File.writeBytesToFile(bytes: ByteArray) {
    // The set of options is empty, so the append flag is false, and the file is truncated and
    // overwritten instead of appended to.
    FileOutputStream(this, FileWriteOption.APPEND in setOf(*emptyArray<FileWriteOption>())).use {
        it.write(bytes)
        it.flush()
    }
}

// Scale factor derived from the percentage of the heap that is still free.
fun getMemoryPressureFactor(isLowRam: Boolean): Float {
    // maxMemory is the heap limit, and total minus free is the heap in use. For example, a 256 MB
    // limit with 200 MB used gives 100 - 78 = 22 percent free.
    val maxHeap = Runtime.getRuntime().maxMemory()
    val usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()
    // A zero limit gives -1, which falls outside both ranges and therefore yields 1.0.
    val freePercentage = if (maxHeap == 0L) {
        -1
    } else {
        100 - (usedMemory * 100.0f / maxHeap).toInt()
    }
    // Free 0-29% gives 0.1 on low-RAM devices or 2.0 otherwise, free 30-59% gives 0.5 or 1.5, and
    // anything else, including 60% and above, gives 1.0. For example, 22% free on a normal device
    // returns 2.0.
    return if (freePercentage in 0..29) {
        if (isLowRam) 0.1f else 2.0f
    } else if (freePercentage !in 30..59) {
        1.0f
    } else {
        if (isLowRam) 0.5f else 1.5f
    }
}

fun String.hasLetterOrNonAscii(): Boolean {
    for (char in this) {
        // Any character above 127 counts even if it is not a letter, so "é" and "—" both return
        // true. An empty string returns false.
        if (char.code >= 128 || char.isLetter()) {
            return true
        }
    }
    return false
}

fun Throwable.addSuppressedException(exception: Throwable) {
    // Throwable.addSuppressed throws IllegalArgumentException when a throwable would suppress
    // itself, so that case is ignored.
    if (this === exception) {
        return
    }

    // Below SDK 19 the method is called through reflection, and nothing happens if it could not be
    // found. An unknown (null) SDK level takes the direct call.
    if (AndroidSdk.sdkInt != null && AndroidSdk.sdkInt!! < 19) {
        val method = ThrowableReflection.addSuppressedMethod
        method?.invoke(this, exception)
    } else {
        this.addSuppressed(exception)
    }
}

// Writes one node of a compact byte trie (and, recursively, its children) as 32-bit ints.
fun buildTrieNode(
    trieOffset: Long,
    outputBuffer: Buffer,
    labelStringIndexOffset: Int,
    indexedStrings: ArrayList<Segment>,
    startIndex: Int,
    endIndex: Int,
    outputIndices: ArrayList<Int>
) {
    var currentStart = startIndex
    // The range [startIndex, endIndex) must be non-empty, and every string must be at least
    // labelStringIndexOffset bytes long. Equal bytes at the current offset are expected to sit
    // next to each other, as in a sorted list, because the code groups adjacent runs.
    require(currentStart < endIndex)
    for (i in currentStart until endIndex) {
        require(indexedStrings[i].length() >= labelStringIndexOffset)
    }
    var firstString = indexedStrings[currentStart]
    val lastString = indexedStrings[endIndex - 1]

    // If the first string ends exactly at this offset, its output index becomes the node's own
    // value and the string is dropped from the range. Otherwise the node value is -1.
    val outputIndex = if (labelStringIndexOffset == firstString.length()) {
        val outIdx = outputIndices[currentStart].toInt()
        firstString = indexedStrings[++currentStart]
        outIdx
    } else -1

    // When the first and last strings differ at this byte, a select node is written: choice count,
    // node value, one byte per distinct choice, then one target per choice.
    if (firstString.byteAt(labelStringIndexOffset) != lastString.byteAt(labelStringIndexOffset)) {
        var selectChoiceCount = 1
        var i = currentStart + 1
        while (i < endIndex) {
            if (indexedStrings[i - 1].byteAt(labelStringIndexOffset) != indexedStrings[i].byteAt(labelStringIndexOffset)) {
                selectChoiceCount++
            }
            i++
        }
        // The node's length is 2 header entries plus 2 per choice. For the range {"a","b"} at
        // offset 0 that is 2 choices and 6 entries: 2, -1, 'a', 'b', out("a"), out("b").
        val highestCount = selectChoiceCount * 2
        val pairCount = (highestCount + 2)
        val startPos = outputBuffer.size
        // Positions are counted as buffer size / 4 plus trieOffset, so the first child starts
        // right after this node's entries.
        val childNodesLength = (startPos / 4L) + trieOffset + pairCount
        outputBuffer.writeByte(selectChoiceCount)
        outputBuffer.writeByte(outputIndex)
        for (i2 in currentStart until endIndex) {
            val byteValue = indexedStrings[i2].byteAt(labelStringIndexOffset)
            if (i2 == currentStart || byteValue != indexedStrings[i2 - 1].byteAt(labelStringIndexOffset)) {
                outputBuffer.writeByte(byteValue.toInt() and 0xff)
            }
        }
        val childNodesBuffer = Buffer()
        var i3 = currentStart
        while (i3 < endIndex) {
            val byteVal = indexedStrings[i3].byteAt(labelStringIndexOffset)
            var i4 = i3 + 1
            while (i4 < endIndex && byteVal == indexedStrings[i4].byteAt(labelStringIndexOffset)) {
                i4++
            }
            // A group that holds one string ending right after this byte becomes a leaf and stores
            // the output index directly. Any other group gets a child node.
            val isLeafNode = i3 + 1 == i4 && labelStringIndexOffset + 1 == indexedStrings[i3].length()
            if (isLeafNode) {
                outputBuffer.writeByte(outputIndices[i3].toInt())
            } else {
                // Child targets are stored negated, which keeps them apart from non-negative
                // output indices. The next child's position is the space already used in
                // childNodesBuffer plus the start of the child area.
                outputBuffer.writeByte(-(((childNodesBuffer.size / 4L) + childNodesLength).toInt()))
                buildTrieNode(childNodesLength, childNodesBuffer, labelStringIndexOffset + 1, indexedStrings, i3, i4, outputIndices)
            }
            i3 = i4
        }
        // Children are built in their own buffer and appended only after all of this node's
        // entries are written, so the computed positions hold.
        outputBuffer.writeAll(childNodesBuffer)
        return
    }

    // All strings share the byte at this offset, so a scan node is written instead: the prefix
    // shared by the first and last strings, which in a sorted range all the strings between them
    // share too.
    val expansionStart = labelStringIndexOffset
    val expansionEnd = min(firstString.length(), lastString.length())
    var safeExpansionIdx = expansionStart
    var expansionLength = 0
    while (safeExpansionIdx < expansionEnd) {
        if (firstString.byteAt(safeExpansionIdx) != lastString.byteAt(safeExpansionIdx)) {
            break
        }
        safeExpansionIdx++
        expansionLength++
    }

    val outOffset = labelStringIndexOffset + expansionLength
    // The scan node's length is the prefix bytes plus 2 header entries plus 1 target. For
    // {"abc","abd"} at offset 0, the prefix "ab" gives -2, -1, 'a', 'b', and then a target to a
    // select node on 'c' and 'd'.
    val positions = (expansionLength + 2 + 1).toLong()
    val outputOffsetBase = outputBuffer.size
    val subtrieEnd = (outputOffsetBase / 4L) + trieOffset + positions

    // The prefix length is stored negated.
    outputBuffer.writeByte(-expansionLength)
    outputBuffer.writeByte(outputIndex)
    for (i6 in labelStringIndexOffset until outOffset) {
        outputBuffer.writeByte(firstString.byteAt(i6).toInt() and 0xff)
    }
    // With more than one string left, the target points at a child node built at offset + prefix
    // length. The child buffer is still empty, so the target is exactly subtrieEnd.
    if (currentStart + 1 != endIndex) {
        val childBuf2 = Buffer()
        outputBuffer.writeByte(-(((childBuf2.size / 4L) + subtrieEnd).toInt()))
        buildTrieNode(subtrieEnd, childBuf2, labelStringIndexOffset + expansionLength, indexedStrings, currentStart, endIndex, outputIndices)
        outputBuffer.writeAll(childBuf2)
    } else {
        // A single remaining string must end exactly where the shared prefix ends, and its output
        // index is written as the target.
        check(outOffset == indexedStrings[currentStart].length())
        outputBuffer.writeByte(outputIndices[currentStart].toInt())
    }
}

// Poly1305 one-time authenticator: 16-byte tag of the message under a 32-byte key.
fun poly1305Mac(key: ByteArray, message: ByteArray): ByteArray {
    require(key.size == 32) { "The key length in bytes must be 32." }

    // The first 16 key bytes become r in five 26-bit limbs, read from overlapping 4-byte windows
    // at offsets 0, 3, 6, 9 and 12 and shifted into place. The masks also apply the Poly1305
    // clamping of r.
    val n0 = readLittleEndianInt(0, key)
    val clamped0 = n0 and 67108863L
    val n1 = readLittleEndianInt(3, key)
    val clamped1 = (n1 shr 2) and 67108611L
    val n2 = readLittleEndianInt(6, key)
    val clamped2 = (n2 shr 4) and 67092735L
    val n3 = readLittleEndianInt(9, key)
    val clamped3 = (n3 shr 6) and 66076671L
    val n4 = readLittleEndianInt(12, key)
    val clamped4 = (n4 shr 8) and 1048575L

    // Since 2^130 is congruent to 5 modulo 2^130 - 5, products that overflow the top limb fold
    // back in multiplied by 5. Precomputing r * 5 saves that work in each block.
    val p1 = clamped1 * 5
    val p2 = clamped2 * 5
    val p3 = clamped3 * 5
    val p4 = clamped4 * 5

    val buffer = ByteArray(17)
    var len = message.size
    var msgOffset = 0
    var h0 = 0L
    var h1 = 0L
    var h2 = 0L
    var h3 = 0L
    var h4 = 0L

    // An empty message skips the loop, so h stays 0 and the tag equals key bytes 16-31.
    while (len > 0) {
        val blockSize = min(16, len)
        System.arraycopy(message, msgOffset, buffer, 0, blockSize)
        // A 1 byte is appended after each block. A full 16-byte block puts it at buffer[16], which
        // becomes bit 128 through the shl 24 on the top limb. A short block, such as the last 4
        // bytes of a 20-byte message, gets the 1 at buffer[4], and buffer[5..16] are zeroed.
        buffer[blockSize] = 1
        if (blockSize != 16) {
            Arrays.fill(buffer, blockSize + 1, 17, 0.toByte())
        }

        val t0 = readLittleEndianInt(0, buffer)
        // The block is added into the accumulator h as five 26-bit limbs, using the same
        // overlapping reads as for r.
        val v0 = h0 + (t0 and 67108863L)
        val t1 = readLittleEndianInt(3, buffer)
        val v1 = h1 + ((t1 shr 2) and 67108863L)
        val t2 = readLittleEndianInt(6, buffer)
        val v2 = h2 + ((t2 shr 4) and 67108863L)
        val t3 = readLittleEndianInt(9, buffer)
        val v3 = h3 + ((t3 shr 6) and 67108863L)
        val t4 = readLittleEndianInt(12, buffer)
        val v4 = h4 + (((t4 shr 8) and 67108863L) or (buffer[16].toLong() shl 24))

        // This computes h * r schoolbook-style, with high cross terms already reduced through the
        // r * 5 limbs. Each limb carries its bits above 26 into the next one.
        val d0 = (v0 * clamped0) + (v1 * p4) + (v2 * p3) + (v3 * p2) + (v4 * p1)
        val d1 = (v0 * clamped1) + (v1 * clamped0) + (v2 * p4) + (v3 * p3) + (v4 * p2) + (d0 shr 26)
        val d2 = (v0 * clamped2) + (v1 * clamped1) + (v2 * clamped0) + (v3 * p4) + (v4 * p3) + (d1 shr 26)
        val d3 = (v0 * clamped3) + (v1 * clamped2) + (v2 * clamped1) + (v3 * clamped0) + (v4 * p4) + (d2 shr 26)
        val d4 = (v0 * clamped4) + (v1 * clamped3) + (v2 * clamped2) + (v3 * clamped1) + (v4 * clamped0) + (d3 shr 26)

        h0 = d0 and 67108863L
        h1 = d1 and 67108863L
        h2 = d2 and 67108863L
        h3 = d3 and 67108863L
        h4 = d4 and 67108863L

        // The carry out of the top limb wraps to limb 0 times 5, which keeps h below about 2^130
        // between blocks.
        var h0_carried = (d4 shr 26) * 5
        h0_carried += h0
        h1 += h0_carried shr 26
        h0 = h0_carried and 67108863L

        msgOffset += blockSize
        len -= blockSize
    }

    // The final carry pass leaves every limb within 26 bits before the last comparison with p.
    h1 += h0 shr 26
    h0 = h0 and 67108863L

    h2 += h1 shr 26
    h1 = h1 and 67108863L

    h3 += h2 shr 26
    h2 = h2 and 67108863L

    h4 += h3 shr 26
    h3 = h3 and 67108863L

    h0 += (h4 shr 26) * 5
    h4 = h4 and 67108863L

    h1 += h0 shr 26
    h0 = h0 and 67108863L

    // g = h + 5 - 2^130, which is h - p. The 2^130 is taken off the top limb as 2^26, since that
    // limb starts at bit 104.
    var g0 = h0 + 5
    var g1 = h1 + (g0 shr 26)
    g0 = g0 and 67108863L
    var g2 = h2 + (g1 shr 26)
    g1 = g1 and 67108863L
    var g3 = h3 + (g2 shr 26)
    g2 = g2 and 67108863L
    var g4 = h4 + (g3 shr 26) - 67108864L
    g3 = g3 and 67108863L

    // h is kept when h - p is negative, otherwise g = h - p is taken
    val h_mask = g4 shr 63
    // The mask is all ones when g4 is negative and zero otherwise, so the choice is made without a
    // branch.
    val g_mask = h_mask.inv()
    h0 = (h0 and h_mask) or (g0 and g_mask)
    h1 = (h1 and h_mask) or (g1 and g_mask)
    h2 = (h2 and h_mask) or (g2 and g_mask)
    h3 = (h3 and h_mask) or (g3 and g_mask)
    h4 = (h4 and h_mask) or (g4 and g_mask)

    // The 26-bit limbs are repacked into four 32-bit little-endian words, dropping bits above 128.
    var f0 = (h0 or (h1 shl 26)) and 0xFFFFFFFFL
    val rh0 = (h1 shr 6) or (h2 shl 20)
    var f1 = (rh0) and 0xFFFFFFFFL
    val rh1 = (h2 shr 12) or (h3 shl 14)
    var f2 = (rh1) and 0xFFFFFFFFL
    val rh2 = (h3 shr 18) or (h4 shl 8)
    var f3 = (rh2) and 0xFFFFFFFFL

    val key0 = readLittleEndianInt(16, key)
    // s from key bytes 16-31 is added modulo 2^128, carrying between 32-bit words. The carry out
    // of the top word is discarded.
    f0 += key0
    f1 += f0 shr 32
    f0 = f0 and 0xFFFFFFFFL

    val key1 = readLittleEndianInt(20, key)
    f1 += key1
    f2 += f1 shr 32
    f1 = f1 and 0xFFFFFFFFL

    val key2 = readLittleEndianInt(24, key)
    f2 += key2
    f3 += f2 shr 32
    f2 = f2 and 0xFFFFFFFFL

    val key3 = readLittleEndianInt(28, key)
    f3 += key3
    f3 = f3 and 0xFFFFFFFFL

    val out = ByteArray(16)
    writeLittleEndianInt(out, f0, 0)
    writeLittleEndianInt(out, f1, 4)
    writeLittleEndianInt(out, f2, 8)
    writeLittleEndianInt(out, f3, 12)
    return out
}

fun readLittleEndianInt(offset: Int, block: ByteArray): Long {
    // Each byte is masked to 0-255 before shifting, and the result is masked to 32 bits so it
    // stays unsigned. The four bytes from offset onward must exist in the array.
    val x0 = block[offset].toInt() and 0xff
    val x1 = block[offset + 1].toInt() and 0xff
    val x2 = block[offset + 2].toInt() and 0xff
    val x3 = block[offset + 3].toInt() and 0xff

    return ((x3 shl 24) or (x2 shl 16) or (x1 shl 8) or x0).toLong() and 0xFFFFFFFFL
}

fun writeLittleEndianInt(out: ByteArray, value: Long, offset: Int) {
    var currentValue = value
    for (i in 0..3) {
        // Only the low 32 bits of value are written, least significant byte first, into
        // out[offset..offset+3].
        out[i + offset] = (currentValue and 255L).toInt().toByte()
        currentValue = currentValue shr 8
    }
}

fun createByteSlice(offset: Int, length: Int, data: ByteArray): ByteSlice {
    // The slice shares data's contents rather than copying them and starts at position 0.
    // ByteBuffer.wrap throws IndexOutOfBoundsException for an offset or length outside the array.
    return ByteSlice(ByteBuffer.wrap(data, offset, length).slice(), 1)
}

@Throws(GeneralSecurityException::class)
fun createCmacPrimitive(key: MacKey): MacPrimitive {
    val keyData = key.keyData
    // The pure-Java CMAC is always built first, so it is available as the fallback. The key secret
    // must be SecretBytes, or the cast fails before the try.
    val cmacPrimitive = JavaCmac((keyData.secret as SecretBytes).toBytes())

    try {
        val provider = ConscryptProvider.provider()
            ?: throw GeneralSecurityException("Conscrypt not available")
        // This call only checks that the provider supports AES-CMAC. A missing provider or
        // algorithm raises GeneralSecurityException, which is caught below to return the Java
        // implementation alone.
        Mac.getInstance("AESCMAC", provider)
        return LockedCache(
            cmacPrimitive,
            ProviderCmac((keyData.secret as SecretBytes).toBytes(), provider),
            false,
            13
        )
    } catch (e: GeneralSecurityException) {
        return cmacPrimitive
    }
}

@Throws(IOException::class)
fun File.ensureParentDirectories() {
    // The canonical path, which may throw IOException, resolves relative paths and symlinks. A
    // file with no parent, such as the filesystem root, needs nothing.
    val parent = this.canonicalFile.parentFile ?: return
    parent.mkdirs()
    // The result of mkdirs is not used because it is false when the directory already exists. The
    // isDirectory check decides success instead.
    if (!parent.isDirectory) {
        throw IOException("Unable to create parent directories of $this")
    }
}

fun JsonObject.getJsonString(key: String): String? {
    val element = get(key)
    // Only a non-empty string primitive is returned. Numbers, booleans, JSON null, objects,
    // arrays, missing keys and "" all give null.
    return if (element != null && element is JsonPrimitive) {
        element.asJsonPrimitive.takeIf { it.isString }?.asString
            ?.takeIf { it is String }
            ?.let { element.asString!!.takeIf { it.isNotEmpty() } }
    } else {
        null
    }
}

fun KClass<*>.getJavaClass(): Class<*> {
    return this.java
}

fun KClass<*>.getWrapperJavaClass(): Class<*> {
    val javaClass = getJavaClass()
    // Primitive Class objects are swapped for their boxed types, for example int to
    // java.lang.Integer and void to java.lang.Void. Non-primitive classes are returned unchanged.
    return if (javaClass.isPrimitive) {
        when (javaClass.name) {
            "int" -> Int::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "boolean" -> Boolean::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.java
            else -> javaClass
        }
    } else {
        javaClass
    }
}

fun Bitmap.invertBitmapColors(): Bitmap {
    // Each of R, G and B becomes 255 minus its value, and alpha is copied unchanged. For example,
    // a pixel (200, 10, 0, 128) becomes (55, 245, 255, 128).
    val colorMatrix = ColorMatrix(
        floatArrayOf(
            -1.0f, 0.0f, 0.0f, 0.0f, 255.0f,
            0.0f, -1.0f, 0.0f, 0.0f, 255.0f,
            0.0f, 0.0f, -1.0f, 0.0f, 255.0f,
            0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        )
    )
    val paint = Paint().apply {
        colorFilter = ColorMatrixColorFilter(colorMatrix)
    }
    // The result is a new bitmap of the same size and config, and the receiver is left unchanged.
    // A bitmap whose config is null makes the !! throw.
    val newBitmap = Bitmap.createBitmap(width, height, config!!)
    Canvas(newBitmap).drawBitmap(this, 0.0f, 0.0f, paint)
    return newBitmap
}

fun createStateFlowFrom(block: Function2<Any?, Any?, Any?>): StateHolder {
    // The holder exists before startCollecting is called, so it can be passed in twice, and the
    // returned job is stored on it.
    return StateHolder().also { holder ->
        holder.job = CoroutineIntrinsics.startCollecting(holder, holder, block)
    }
}

fun List<*>.toProtoListValue(): ListValue {
    return ListValue.newBuilder().apply {
        // Every element must convert to a non-null Value, otherwise the cast throws and the whole
        // list fails.
        this@toProtoListValue.forEach { value ->
            addValues(ValueConverter.converter(value) as Value)
        }
    }.build()
}

fun Headers.parseCacheControl(): CacheControl {
    var noCache = false
    var noStore = false
    var maxAgeSeconds = -1
    var sMaxAgeSeconds = -1
    var isPrivate = false
    var isPublic = false
    var mustRevalidate = false
    var maxStaleSeconds = -1
    var minFreshSeconds = -1
    var onlyIfCached = false
    var noTransform = false
    var immutable = false
    var canUseHeaderValue = true
    var headerValue: String? = null

    var i = 0
    val size = this.size
    while (i < size) {
        val fieldName = this.name(i)
        val value = this.value(i)

        if (fieldName.equals("Cache-Control", ignoreCase = true)) {
            if (headerValue != null) {
                canUseHeaderValue = false
            } else {
                headerValue = value
            }
        } else if (fieldName.equals("Pragma", ignoreCase = true)) {
            canUseHeaderValue = false
        } else {
            i++
            continue
        }

        var pos = 0
        while (pos < value.length) {
            val tokenStart = pos
            // A directive name runs up to '=', ',' or ';'. For "max-age=60, no-cache", the first
            // token is "max-age".
            while (pos < value.length && value[pos] !in "=,;") {
                pos++
            }
            val directive = value.substring(tokenStart, pos).trim()
            val parameter: String?

            if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                pos++
                parameter = null
            } else {
                pos++
                while (pos < value.length && (value[pos] == ' ' || value[pos] == '\t')) {
                    pos++
                }
                // A quoted value runs to the closing quote, or to the end if there is none, and
                // pos moves past that quote.
                if (pos < value.length && value[pos] == '"') {
                    pos++
                    val end = value.indexOf('"', pos).let { if (it == -1) value.length else it }
                    parameter = value.substring(pos, end)
                    pos = end + 1
                } else {
                    // An unquoted value runs to ',' or ';' and is trimmed. pos stops on the
                    // separator, so the next round reads an empty directive that matches nothing.
                    // In "max-age=60, no-cache" that yields "60", then "", then "no-cache".
                    var end = pos
                    while (end < value.length && value[end] !in ",;") {
                        end++
                    }
                    parameter = value.substring(pos, end).trim()
                    pos = end
                }
            }

            when {
                directive.equals("no-cache", ignoreCase = true) -> noCache = true
                directive.equals("no-store", ignoreCase = true) -> noStore = true
                // Numeric directives use HeaderUtils.parseSeconds with a default. A bare
                // "max-stale" without a value defaults to Int.MAX_VALUE, while the others default
                // to -1. A later occurrence overwrites an earlier one.
                directive.equals("max-age", ignoreCase = true) -> maxAgeSeconds = HeaderUtils.parseSeconds(parameter, -1)
                directive.equals("s-maxage", ignoreCase = true) -> sMaxAgeSeconds = HeaderUtils.parseSeconds(parameter, -1)
                directive.equals("private", ignoreCase = true) -> isPrivate = true
                directive.equals("public", ignoreCase = true) -> isPublic = true
                directive.equals("must-revalidate", ignoreCase = true) -> mustRevalidate = true
                directive.equals("max-stale", ignoreCase = true) -> maxStaleSeconds = HeaderUtils.parseSeconds(parameter, Int.MAX_VALUE)
                directive.equals("min-fresh", ignoreCase = true) -> minFreshSeconds = HeaderUtils.parseSeconds(parameter, -1)
                directive.equals("only-if-cached", ignoreCase = true) -> onlyIfCached = true
                directive.equals("no-transform", ignoreCase = true) -> noTransform = true
                directive.equals("immutable", ignoreCase = true) -> immutable = true
            }
        }
        i++
    }

    return CacheControl(
        noCache, noStore, maxAgeSeconds, sMaxAgeSeconds,
        isPrivate, isPublic, mustRevalidate, maxStaleSeconds,
        minFreshSeconds, onlyIfCached, noTransform, immutable,
        if (canUseHeaderValue) headerValue else null
    )
}

fun JsonReader.parseJsonLenient(): JsonElement {
    val initialStrictness = strictness
    // Only LEGACY_STRICT is relaxed to LENIENT. The finally block puts the reader's original
    // strictness back even when parsing fails.
    if (initialStrictness == Strictness.LEGACY_STRICT) {
        strictness = Strictness.LENIENT
    }
    try {
        return Streams.parse(this)
    } catch (e: StackOverflowError) {
        throw JsonParseException("Failed parsing JSON source: $this to Json", e)
    } catch (e: OutOfMemoryError) {
        throw JsonParseException("Failed parsing JSON source: $this to Json", e)
    } finally {
        strictness = initialStrictness
    }
}

fun String.parseJsonString(): JsonElement {
    try {
        val reader = JsonReader(StringReader(this))
        val element = reader.parseJsonLenient()
        // After one value, the input must be fully consumed, so "1 2" throws "Did not consume the
        // entire document". A JsonNull result is returned without that check.
        if (element is JsonNull || reader.peek() == JsonToken.END_DOCUMENT) {
            return element
        }
        throw JsonSyntaxException("Did not consume the entire document.")
    } catch (e: MalformedJsonException) {
        throw JsonSyntaxException(e)
    } catch (e: NumberFormatException) {
        throw JsonSyntaxException(e)
    } catch (e: IOException) {
        throw JsonIOException(e)
    }
}

fun Struct.Builder.putNumberField(key: String, value: Number) {
    // The number goes through the same Codec-based conversion as toValueBuilder, so both store
    // numbers identically.
    val valueBuilder = value.toProtoNumberValueBuilder()
    putFields(key, valueBuilder.build())
}

fun Throwable.stackTraceToString(): String {
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    printStackTrace(printWriter)
    // The PrintWriter must be flushed before reading, or buffered trace text could be missing from
    // the string.
    printWriter.flush()
    return stringWriter.toString()
}

fun ErrorInfo.wrapBMError(baseBMError: AdError2): AdError2 {
    // The new error wraps baseBMError with code -1 and this ErrorInfo's errorDetail.
    return AdError2(baseBMError, -1, errorDetail)
}

fun AdaptiveRenderingContext.buildAdaptiveRenderingContext(): HashMap<String, Value>? {
    // Any exception while building, for example while converting the algorithms list, turns the
    // result into null rather than propagating.
    return runCatching {
        val adaptiveRenderingContext = algorithms
        val value = adaptiveRenderingContext.toProtoListValue()

        val builder = Struct.newBuilder().apply {
            putNumberField("result", result)
            putNumberField("phase", phase)
            putFields("component", Value.newBuilder().setStringValue(component).build())
            putNumberField("duration", duration)
            putFields("algorithms", Value.newBuilder().setListValue(value).build())
        }
        val value2 = Value.newBuilder().setStructValue(builder).build()
        // The map has one entry, under "adaptive_rendering_context", holding a Struct with result,
        // phase, component, duration and algorithms.
        hashMapOf("adaptive_rendering_context" to value2)
    }.getOrNull()
}

fun Boolean.toProtoBoolValue(): BoolValue {
    // The value is wrapped in the protobuf BoolValue message so it can be set as an optional
    // field.
    return BoolValue.newBuilder().setValue(this).build()
}


fun String.toProtoStringValue(): StringValue {
    return StringValue.newBuilder().setValue(this).build()
}

fun Number.toProtoNumberValueBuilder(): Value.Builder {
    val valueBuilder = Value.newBuilder()
    val converted = Codec.instance.convert(this) as Double?
    val numberToSet = converted ?: this.toDouble()
    return valueBuilder.setNumberValue(numberToSet)
}
