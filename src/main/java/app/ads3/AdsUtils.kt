/*
 * Groups stateless helpers in the companion of an abstract class: a transport-stream clock reader,
 * a bit-level decoder that turns a base64url consent string into two booleans, reflective start-up
 * of the Google Mobile Ads SDK, a 16-byte block doubling step, EXIF-aware bitmap decoding, deep
 * equality and hashing, lenient string formatting, and loading of an encrypted keyset. parseFlags
 * drives readFeatureFlag over one shared BitReader, so every read must happen in the fixed order
 * shown. deepEquals and deepHashCode treat zero and NaN the same way, which keeps equal numbers
 * hashing equally. The only mutable shared state is the three companion fields.
 */
package app.ads3

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import androidx.media3.common.C
import app.media.bits.BitReader
import app.media.ParsableByteArray as ByteReader
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.common.util.concurrent.y
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import consent.FeatureFlags
import com.google.crypto.tink.Aead
import errors.Errors
import keysets.EncryptedKeyset
import keysets.Keyset
import app.icons.Task
import threads.RunnableThread
import v4.KeysetHandle
import v4.KeysetSource
import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlin.experimental.or
import kotlin.experimental.xor

abstract class AdsUtils() {

    constructor(value: Int) : this()

    companion object {
        // Volatile, so a write on one thread is seen by reads on other threads; starts as true.
        @JvmField @Volatile var ready = true
        // Held weakly, so it does not keep its referent alive, and get() may return null.
        @JvmField var activityRef: WeakReference<*>? = null
        // The last App ID for which initializeMobileAds completed its initialize call; it stays
        // null until then.
        @JvmField var configuredAppId: String? = null


        // Returns the 33-bit PCR base of the packet at the given position, if it carries one.
        @JvmStatic
        fun parseTimestamp(reader: ByteReader, position: Int, pid: Int): Long {
            reader.setPosition(position)
            // C.TIME_UNSET is returned for every packet without a usable timestamp,
            // including one with fewer than five bytes left.
            if (reader.bytesLeft() < 5) return C.TIME_UNSET
            // Reads four header bytes as a big-endian int; 0x800000 is the transport error bit and
            // bits 8 to 20 hold the 13-bit PID.
            val header = reader.readInt()
            if (header and 0x800000 != 0) return C.TIME_UNSET
            if ((header and 0x1FFF00) shr 8 != pid) return C.TIME_UNSET
            val af = (header and 0x20) != 0
            var pcrFlag = false
            // readUnsignedByte runs only when the 0x20 adaptation-field bit is set. The field
            // length must be at least 7 (one flags byte plus six PCR bytes), and seven bytes must
            // remain.
            if (af && reader.readUnsignedByte() >= 7 && reader.bytesLeft() >= 7) {
                // 0x10 in the adaptation flags byte is the PCR flag.
                pcrFlag = (reader.readUnsignedByte() and 0x10) == 0x10
            }
            if (!pcrFlag) return C.TIME_UNSET
            val buf = ByteArray(6)
            reader.readBytes(buf, 0, 6)
            // Only the first 33 bits of the six bytes are used. For example, bytes 00 00 00 01 80
            // give (1 shl 1) or (0x80 shr 7) = 3.
            return (buf[0].toLong() and 0xFFL shl 25) or
                   (buf[1].toLong() and 0xFFL shl 17) or
                   (buf[2].toLong() and 0xFFL shl 9) or
                   (buf[3].toLong() and 0xFFL shl 1) or
                   (buf[4].toLong() and 0xFFL shr 7)
        }


        @JvmStatic
        fun startNamedThread(name: String, runnable: Task) {
            // The thread starts at once and no reference is kept, so the caller cannot join it
            // later.
            val thread = RunnableThread(runnable)
            thread.name = name
            thread.start()
        }


        @JvmStatic
        fun describeThrowable(e: Throwable): ArrayList<String> {
            // Always three entries in this order: toString, simple class name, then cause plus
            // full stack trace. This matches the list type handleErrors takes.
            val l = ArrayList<String>(3)
            l.add(e.toString())
            l.add(e.javaClass.simpleName)
            l.add("Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}")
            return l
        }


        // Reads one vendor section and reports whether vendor 736 is set in it.
        @JvmStatic
        fun readFeatureFlag(r: BitReader): Boolean {
            // maxTlv is always consumed. Only the bitfield branch uses it; the range branch
            // decides coverage from its own entries.
            val maxTlv = r.readBits(16)
            if (r.readBit()) {
                val num = r.readBits(12)
                var x = false
                for (i in 0 until num) {
                    val isRange = r.readBit()
                    val tlvStart = r.readBits(16)
                    // A single entry is treated as a one-element range. For example, start 700 and
                    // end 800 covers 736, so the result is true.
                    val tlvEnd = if (isRange) r.readBits(16) else tlvStart
                    if (tlvStart <= 736 && 736 <= tlvEnd) x = true
                }
                return x
            } else {
                var x = false
                // Bit i stands for vendor i, starting at 1. All maxTlv bits are read so the reader
                // ends after the section, and if maxTlv is below 736 the result is false.
                for (i in 1..maxTlv) {
                    val j = r.readBit()
                    if (i == 736) x = j
                }
                return x
            }
        }


        @JvmStatic
        fun parseFlags(cookie: String): FeatureFlags? {
            // Each base64url character of the first segment becomes six bits.
            val filtered = cookie
                .substringBefore('.')
                .map {
                    // `return null` here exits parseFlags itself. Any character outside the
                    // 64-symbol alphabet, such as '=', makes the whole result null. For example,
                    // 'C' has index 2 and becomes "000010".
                    val idx = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".indexOf(it)
                    if (idx < 0) return null
                    idx.toString(2).padStart(6, '0')
                }
                .joinToString("")

            // Six bits are read and discarded, and 140 more are skipped, so voidMask starts at bit
            // 146.
            val raw = BitReader(filtered)
            raw.readBits(6)
            raw.skipBits(36)
            raw.skipBits(36)
            raw.skipBits(12)
            raw.skipBits(12)
            raw.skipBits(6)
            raw.skipBits(12)
            raw.skipBits(12)
            raw.skipBits(6)
            raw.skipBits(1)
            raw.skipBits(1)
            raw.skipBits(12)

            // Only voidMask[0] and oldestMask[1..9] affect the result, but all 48 bits must be
            // consumed to keep later reads aligned.
            val voidMask = BooleanArray(24) { raw.readBit() }
            val oldestMask = BooleanArray(24) { raw.readBit() }
            // After 13 more skipped bits, the consent section must be read before the interest
            // section.
            raw.skipBits(1)
            raw.skipBits(12)
            val vendorConsent = readFeatureFlag(raw)
            val vendorInterest = readFeatureFlag(raw)
            val restrictionCount = raw.readBits(12)
            // Each restriction has a 6-bit id, a 2-bit type and a list of single ids or ranges.
            // Types are collected per id only when an entry covers 736.
            val valueMap: Map<Int, Int> = if (restrictionCount == 0) {
                emptyMap()
            } else {
                val value = LinkedHashMap<Int, MutableList<Int>>()
                repeat(restrictionCount) {
                    val mc = raw.readBits(6)
                    val type = raw.readBits(2)
                    repeat(raw.readBits(12)) {
                        val isRange = raw.readBit()
                        val first = raw.readBits(16)
                        val last = if (isRange) raw.readBits(16) else first
                        // Only ranges covering vendor 736 are kept.
                        if (first <= 736 && 736 <= last) {
                            val list = value.getOrPut(mc) { mutableListOf() }
                            list.add(type)
                        }
                    }
                }
                // Several types for one id are reduced to one value. For example, [2,1] gives 0,
                // [1,1] gives 1, and any list containing 0 gives 0.
                value.mapValues {
                    val list = it.value
                    when {
                        list.contains(0) -> 0
                        list.contains(1) && list.contains(2) -> 0
                        list.contains(1) -> 1
                        list.contains(2) -> 2
                        else -> list.first()
                    }
                }
            }
            // A missing id yields null, which passes both `it != 0` and `it != 1/2`. The second
            // flag is false only if some index 2..10 has its mask bit (index - 1), interest and an
            // allowed restriction all set.
            return FeatureFlags(
                voidMask[0] && vendorConsent && valueMap[1].let { it != 0 && it != 2 },
                (2..10).none { index -> oldestMask[index - 1] && vendorInterest && valueMap[index].let { it != 0 && it != 1 } }
            )
        }

        // The SDK's companion and config builder are reached through reflection.
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchFieldException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun initializeMobileAds(activity: Activity, appId: String): String {
            // An ID passes only if it is exactly the prefix, 16 digits, '~' and 10 digits, for
            // example ca-app-pub-0000000000000000~0000000000.
            val pattern = Pattern.compile("ca-app-pub-[0-9]{16}~[0-9]{10}")
            if (!pattern.matcher(appId).matches()) {
                throw IllegalArgumentException("Invalid AdMob App ID")
            }
            // This check comes before the isInitialized check, so repeating the same ID reports
            // "configured" rather than "restart_required".
            if (configuredAppId == appId) return "configured"
            val mobileAds = MobileAds::class.java.getField("Companion").get(null)
            if (mobileAds.javaClass.getMethod("isInitialized").invoke(mobileAds) == true) {
                return "restart_required"
            }
            // The builder is created with the App ID and built reflectively, so only the class and
            // method names need to exist at runtime.
            val builder = InitializationConfig.Builder::class.java.getConstructor(String::class.java).newInstance(appId)
            val config = InitializationConfig.Builder::class.java.getMethod("build").invoke(builder)
            val initialize = mobileAds.javaClass.getMethod("initialize", Context::class.java, InitializationConfig::class.java)
            // The SDK gets the application context, not the activity itself.
            initialize.invoke(mobileAds, activity.applicationContext, config)
            // This is set only after initialize returns. If the call throws
            // InvocationTargetException, the previous value stays.
            configuredAppId = appId
            return "configured"
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size is accepted, because the end index is exclusive.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }
        @JvmStatic
        fun doubleBlock(value: ByteArray) : ByteArray {
            require(value.size == 16) { "value must be a block." }
            // Shifts the 128-bit big-endian value left by one bit. Each byte takes the top bit of
            // the byte after it.
            val result = ByteArray(16)
            for (index in 0..15) {
                result[index] = ((value[index].toInt() shl 1) and 0xFE).toByte()
                if (index < 15) {
                    result[index] = result[index] or (((value[index + 1].toInt() shr 7) and 0x01)).toByte()
                }
            }
            // If the bit shifted out of value[0] was set, 0x87 is xored into the last byte. For
            // example, value[0] = 0x80 with the rest zero gives result[15] = 0x87 and all other
            // bytes zero.
            result[15] = result[15] xor ((value[0].toInt() shr 7) and 0x87).toByte()
            return result
        }
        @JvmStatic
        @Throws(IOException::class)
        fun decodeRotatedBitmap(data: ByteArray, length: Int): Bitmap {
            // Only the first `length` bytes are decoded. If the decoder returns null, an
            // IllegalStateException with a message is thrown instead.
            val bitmap = BitmapFactory.decodeByteArray(data, 0, length, null)
                ?: throw Errors.withMessage(IllegalStateException(), "Could not decode image data")
            // The EXIF orientation is read from the whole array.
            val rotationDegrees = ByteArrayInputStream(data).use { ExifInterface(it).rotationDegrees }
            if (rotationDegrees != 0) {
                val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
                // Rotating by 90 or 270 swaps width and height in the new bitmap. Filtering is
                // off.
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            }
            return bitmap
        }
        @JvmStatic
        fun deepEquals(o1: Any?, o2: Any?): Boolean {
            // Recursion into nested elements goes back through deepEquals, so nested doubles also
            // use equalDoubles.
            return deepEqualsGeneric(
                o1, o2,
                { a, b -> equalDoubles(a, b) },
                { a, b -> equalFloats(a, b) },
                { a, b -> deepEquals(a, b) }
            )
        }


        @JvmStatic
        fun deepEqualsLegacy(o1: Any?, o2: Any?): Boolean {
            // Nested elements recurse through the Legacy comparators as well.
            return deepEqualsGeneric(
                o1, o2,
                { a, b -> equalDoublesLegacy(a, b) },
                { a, b -> equalFloatsLegacy(a, b) },
                { a, b -> deepEqualsLegacy(a, b) }
            )
        }

        private inline fun deepEqualsGeneric(
            o1: Any?,
            o2: Any?,
            doublesEqual: (Double, Double) -> Boolean,
            floatsEqual: (Float, Float) -> Boolean,
            elementsEqual: (Any?, Any?) -> Boolean
        ): Boolean {
            // Identity is checked first, so the same array or two nulls are equal without any
            // scan.
            if (o1 === o2) return true
            if (o1 == null || o2 == null) return false
            if (o1 is ByteArray && o2 is ByteArray) return o1.contentEquals(o2)
            if (o1 is IntArray && o2 is IntArray) return o1.contentEquals(o2)
            if (o1 is LongArray && o2 is LongArray) return o1.contentEquals(o2)
            if (o1 is DoubleArray && o2 is DoubleArray) {
                if (o1.size != o2.size) return false
                return o1.indices.all { doublesEqual(o1[it], o2[it]) }
            }
            if (o1 is FloatArray && o2 is FloatArray) {
                if (o1.size != o2.size) return false
                return o1.indices.all { floatsEqual(o1[it], o2[it]) }
            }
            // Object arrays are compared element by element through elementsEqual. An array never
            // equals a list, because mixed types fall through to `==`.
            if (o1 is Array<*> && o2 is Array<*>) {
                if (o1.size != o2.size) return false
                return o1.indices.all { elementsEqual(o1[it], o2[it]) }
            }
            if (o1 is List<*> && o2 is List<*>) {
                // Sizes are equal at this point, so the lockstep loop visits every pair.
                if (o1.size != o2.size) return false
                val it1 = o1.iterator()
                val it2 = o2.iterator()
                while (it1.hasNext() && it2.hasNext()) {
                    if (!elementsEqual(it1.next(), it2.next())) return false
                }
                return true
            }
            if (o1 is Map<*, *> && o2 is Map<*, *>) {
                if (o1.size != o2.size) return false
                for ((k1, v1) in o1) {
                    // Keys are matched by a linear deep search, not by hash lookup, so the cost
                    // grows with the product of the two sizes.
                    val matchedEntry = o2.entries.firstOrNull { elementsEqual(k1, it.key) } ?: return false
                    if (!elementsEqual(v1, matchedEntry.value)) return false
                }
                return true
            }
            // Boxed numbers use the same zero and NaN rules as array elements.
            if (o1 is Double && o2 is Double) {
                return doublesEqual(o1, o2)
            }
            if (o1 is Float && o2 is Float) {
                return floatsEqual(o1, o2)
            }
            return o1 == o2
        }


        @JvmStatic
        fun deepHashCode(o: Any?): Int {
            return deepHashCodeGeneric(o) { deepHashCode(it) }
        }


        @JvmStatic
        fun deepHashCodeLegacy(o: Any?): Int {
            return deepHashCodeGeneric(o) { deepHashCodeLegacy(it) }
        }

        private inline fun deepHashCodeGeneric(o: Any?, hashElement: (Any?) -> Int): Int {
            if (o == null) return 0
            // Arrays and lists fold from 1 with 31 * acc + h. For example, a list of 1 and 2 gives
            // (31 + 1) * 31 + 2 = 994, and an empty one gives 1.
            return when (o) {
                is ByteArray -> o.contentHashCode()
                is IntArray -> o.contentHashCode()
                is LongArray -> o.contentHashCode()
                is DoubleArray -> o.fold(1) { acc, element -> 31 * acc + hashDouble(element) }
                is FloatArray -> o.fold(1) { acc, element -> 31 * acc + hashFloat(element) }
                is Array<*> -> o.fold(1) { acc, element -> 31 * acc + hashElement(element) }
                is List<*> -> o.fold(1) { acc, element -> 31 * acc + hashElement(element) }
                is Map<*, *> -> o.entries.sumOf { 31 * hashElement(it.key) xor hashElement(it.value) }
                is Double -> hashDouble(o)
                is Float -> hashFloat(o)
                else -> o.hashCode()
            }
        }

        // Negative zero hashes like zero.
        private fun hashDouble(value: Double): Int {
            // doubleToLongBits gives every NaN one bit pattern, so all NaNs hash alike, matching
            // equalDoubles.
            val bits = java.lang.Double.doubleToLongBits(if (value == 0.0) 0.0 else value)
            return (bits xor (bits ushr 32)).toInt()
        }

        private fun hashFloat(value: Float): Int {
            return java.lang.Float.floatToIntBits(if (value == 0f) 0f else value)
        }


        @JvmStatic
        fun equalDoubles(d1: Double, d2: Double): Boolean {
            // Treats -0.0 and 0.0 as equal, and any NaN as equal to any NaN.
            return (if (d1 == 0.0) 0.0 else d1) == (if (d2 == 0.0) 0.0 else d2) || d1.isNaN() && d2.isNaN()
        }


        @JvmStatic
        fun equalDoublesLegacy(d1: Double, d2: Double): Boolean {
            // Uses the same comparison as equalDoubles.
            return (if (d1 == 0.0) 0.0 else d1) == (if (d2 == 0.0) 0.0 else d2) || d1.isNaN() && d2.isNaN()
        }


        @JvmStatic
        fun equalFloats(f: Float, f2: Float): Boolean {
            // Same rules for floats: zeros of either sign are equal, and NaN equals NaN.
            return (if (f == 0F) 0F else f) == (if (f2 == 0F) 0F else f2) || f.isNaN() && f2.isNaN()
        }

        @JvmStatic
        fun equalFloatsLegacy(f: Float, f2: Float): Boolean {
            // Uses the same comparison as equalFloats.
            return (if (f == 0F) 0F else f) == (if (f2 == 0F) 0F else f2) || f.isNaN() && f2.isNaN()
        }


        @JvmStatic
        inline fun lenientFormat(s: String?, vararg args: Any?): String {
            // A null template becomes the text "null".
            val template = s.toString()
            // The arguments are replaced in place by their string forms.
            @Suppress("UNCHECKED_CAST")
            val cleanedArgs = args as Array<Any?>
            for (index in cleanedArgs.indices) {
                val arg = cleanedArgs[index]
                cleanedArgs[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
            }
            // Reserves 16 characters per argument as a size guess.
            return buildString(template.length + cleanedArgs.size * 16) {
                var templateStart = 0
                var i = 0
                while (i < cleanedArgs.size) {
                    // Placeholders are filled left to right. Surplus "%s" markers stay as literal
                    // text, so ("a %s b %s", 1) gives "a 1 b %s".
                    val placeholderStart = template.indexOf("%s", templateStart)
                    if (placeholderStart == -1) break
                    append(template, templateStart, placeholderStart)
                    append(cleanedArgs[i++])
                    templateStart = placeholderStart + 2
                }
                append(template, templateStart, template.length)
                // Arguments left without a placeholder are appended in brackets. For example, ("x
                // %s", 1, 2) gives "x 1 [2]".
                if (i < cleanedArgs.size) {
                    append(" [")
                    append(cleanedArgs[i++])
                    while (i < cleanedArgs.size) {
                        append(", ")
                        append(cleanedArgs[i++])
                    }
                    append(']')
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun readKeyset(reader: KeysetSource, aead: Aead, associatedData: ByteArray): KeysetHandle {
            // The input must be a ByteArrayInputStream and is closed after parsing. A parse
            // failure here is not caught below and leaves as an IOException.
            val encryptedKeyset: EncryptedKeyset = (reader.input as ByteArrayInputStream).use { stream ->
                EncryptedKeyset.parseFrom(stream, ExtensionRegistryLite.getEmptyRegistry())
            }
            // An encrypted block of zero length is rejected before any decryption.
            if (encryptedKeyset.encryptedData.size() == 0) {
                throw GeneralSecurityException("empty keyset")
            }
            try {
                // A failed decrypt, for example wrong associated data, propagates as the
                // GeneralSecurityException from Aead.
                val keyset: Keyset? = Keyset.parseFrom(
                    aead.decrypt(encryptedKeyset.encryptedData.toByteArray(), associatedData), ExtensionRegistryLite.getEmptyRegistry()
                )
                if (keyset == null || keyset.keyCount <= 0) {
                    throw GeneralSecurityException("empty keyset")
                }
                return KeysetHandle.create(keyset)
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
        }
    }

    /**
     * Subclasses must implement these three; no companion helper calls them.
     */
    abstract fun handleErrors(error: ArrayList<String>)
    abstract fun dispatch(globals: y, blacklist: Set<*>)
    abstract fun computeCode(globals: y): Int
}
