/*
 * Bundles unrelated roles into one class: AES parameter and key building, a result callback that
 * records errors, an MRAID ad controller listener, a bitmap subtitle parser, a bridge from success
 * or failure callbacks into a suspended continuation, an install referrer listener and a holder
 * for a list and three items. The untyped slots primary to quaternary hold each role's state. Each
 * secondary constructor sets kind and fills the slots for one role. Every method casts the slots
 * back to its own role's types, so a method called on an instance built for another role fails at
 * the cast.
 */
package app.handler2

import androidx.media3.common.C
import app.ads.m_2
import android.graphics.Bitmap
import android.webkit.WebView
import bk.g
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import app.core.g0_2
import cues.SubtitleCue
import fl.p_2
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.Inflater
import app.mraid.h
import app.mraid.j0_2
import app.mraid.k_2
import app.mraid.t_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import nj.i0_2
import nj.n0_2
import nj.o1_2
import p4.e2
import p4.u0_2
import app.handler2.d_2
import app.channels.o_2
import subtitles.ParseOptions
import subtitles.TimedCues
import th.l_2
import w4.q_2
import yf.n_2

/**
 * The constructor that takes only kind leaves all four slots null; the setters below then fill
 * them before buildAesParameters or buildAesVariantParameters is called.
 */
class MultiRoleHandler(val kind: Int) : d_2, h, InstallReferrerStateListener, l_2, bk.c_2 {

    /**
     * What a slot holds depends only on the constructor or setters used: primary is, for example,
     * the key size, parameters, ad, input buffer, continuation, started flag or item list.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var quaternary: Any? = null

    // Parameters mode
    @Throws(GeneralSecurityException::class)
    fun setIvSize(size: Int) {
        // The IV size goes into secondary only when it is 12 or 16; any other value throws and
        // leaves the slot unchanged.
        when (size) {
            12, 16 -> this.secondary = size
            else -> throw GeneralSecurityException(String.format(
                "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", size))
        }
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(size: Int) {
        val keySizeBytes: Int = size
        // keySizeBytes is just size; 16, 24 or 32 go into primary, which both parameter builders
        // later read back as Int.
        when (keySizeBytes) {
            16, 24, 32 -> this.primary = size
            else -> throw InvalidAlgorithmParameterException(String.format(
                "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySizeBytes))
        }
    }

    fun setDefaultTagSize() {
        // tertiary is the slot that both parameter builders read as the tag size.
        this.tertiary = 16
    }

    fun setDefaultIvSize() {
        // Writes 12 directly, skipping the check in setIvSize; 12 is one of the values that check
        // accepts.
        this.secondary = 12
    }

    override fun a(result: Any?) {
        this.primary = result
    }

    override fun b(details: Any?, message: String?) {
        // Error path: a fixed "sqlite_error" code goes to tertiary, the message to quaternary and
        // the details to secondary, while primary is left untouched.
        this.tertiary = "sqlite_error"
        this.quaternary = message
        this.secondary = details
    }

    /**
     * In the MRAID role, tertiary is the j6.c_2 event sink; it must be non-null here and in l, m
     * and s, or the cast fails.
     */
    override fun c(controller: k_2?) {
        (tertiary as j6.c_2).j(n0_2.OnExpand)
    }

    /**
     * Tells the listener in secondary about a failure of the ad in primary, passing only the
     * error's b_4 text wrapped in an i0_2.
     */
    override fun d(controller: k_2?, iabError: ff.b_2) {
        val listener = secondary as m_2
        val ad = primary as ri.b_2
        val message: String = iabError.b_4
        listener.d(ad, i0_2(message))
    }

    /**
     * Returns true for any arguments.
     */
    override fun e(controller: k_2?, webView: j0_2, properties: t_2?, value: Boolean): Boolean {
        return true
    }

    /**
     * Like r, this delegates to m, so the URL reaches the event sink as OnNavigate.
     */
    override fun f(controller: k_2?, url: String) {
        m(controller, url)
    }

    /**
     * Subtitle role: primary is the input buffer, secondary receives inflated data, tertiary
     * accumulates display state, and quaternary keeps a single Inflater that is made on first use
     * and reused by later calls. Each call turns one sample into a list of cues, which is handed
     * to output once at the end.
     */
    override fun g(data: ByteArray, offset: Int, length: Int, outputOptions: ParseOptions, output: yf.d_2<TimedCues>) {
        val cueBuilder = tertiary as wh.a_2
        val inflatedBuffer = secondary as n_2
        val buffer = primary as n_2
        buffer.D(data, offset + length)
        buffer.F(offset)
        if ((quaternary as Inflater?) == null) {
            quaternary = Inflater()
        }
        val inflater = quaternary as Inflater
        // Compressed payloads start with the zlib header byte 0x78
        if (buffer.a() > 0 && (buffer.a[buffer.b_4].toInt() and 0xff) == 120 && yf.t_2.F(buffer, inflatedBuffer, inflater)) {
            // The inflated content replaces the input only when the inflate call returned true;
            // otherwise the input is parsed as given.
            buffer.D(inflatedBuffer.a, inflatedBuffer.c)
        }
        // All display state is cleared at the start of every call, so nothing from an earlier
        // sample leaks into this one.
        cueBuilder.d = 0
        val palette = cueBuilder.b
        val bitmapData = cueBuilder.a
        cueBuilder.e = 0
        cueBuilder.f = 0
        cueBuilder.g = 0
        cueBuilder.h = 0
        cueBuilder.i = 0
        bitmapData.C(0)
        cueBuilder.c = false
        val cues = ArrayList<SubtitleCue>()
        // Each pass reads a section type and length and handles one section; the loop needs
        // buffer.a() to report at least 3.
        while (buffer.a() >= 3) {
            val limit = buffer.c
            val sectionType = buffer.t()
            val sectionLength = buffer.z()
            val nextSectionPosition = buffer.b_4 + sectionLength
            val cue: SubtitleCue?
            if (nextSectionPosition > limit) {
                buffer.F(limit)
                cue = null
            } else {
                if (sectionType != 128) {
                    when (sectionType) {
                        20 -> run section@{
                            // Palette section: two leading values, then five per entry (index, Y,
                            // Cr, Cb, alpha), so the length must be 5n + 2. For example, 12 gives
                            // entryCount 12 / 5 = 2.
                            if (sectionLength % 5 != 2) return@section
                            buffer.G(2)
                            // Clearing first maps every index not listed to 0, which is a fully
                            // transparent pixel in ARGB_8888.
                            Arrays.fill(palette, 0)
                            val entryCount = sectionLength / 5
                            for (entry in 0 until entryCount) {
                                val index = buffer.t()
                                val y = buffer.t()
                                val cr = buffer.t()
                                val cb = buffer.t()
                                val alpha = buffer.t()
                                // Worked example: Y 128, Cr 128, Cb 128 and alpha 255 give both
                                // chroma values 0, so each channel is 128 before yf.t_2.h bounds
                                // it by 0 and 255, and the entry is 0xFF808080.
                                val luma = y.toDouble()
                                val chromaRed = (cr - 128).toDouble()
                                val chromaBlue = (cb - 128).toDouble()
                                // YCbCr palette entry to ARGB
                                palette[index] = (yf.t_2.h((1.402 * chromaRed + luma).toInt(), 0, 255) shl 16) or (alpha shl 24) or
                                    (yf.t_2.h((luma - 0.34414 * chromaBlue - chromaRed * 0.71414).toInt(), 0, 255) shl 8) or
                                    yf.t_2.h((chromaBlue * 1.772 + luma).toInt(), 0, 255)
                            }
                            // Marks that a palette exists; the end section renders nothing without
                            // it.
                            cueBuilder.c = true
                        }
                        21 -> run section@{
                            if (sectionLength < 4) return@section
                            buffer.G(3)
                            // After skipping three values, the 0x80 bit of the next one marks the
                            // fragment that starts a bitmap and carries its total length, width
                            // (h) and height (i).
                            val isBaseSection = (0x80 and buffer.t()) != 0
                            var remaining = sectionLength - 4
                            if (isBaseSection) {
                                if (remaining < 7) return@section
                                var totalLength = buffer.w()
                                if (totalLength < 4) return@section
                                cueBuilder.h = buffer.z()
                                cueBuilder.i = buffer.z()
                                // The 4 taken off matches the width and height just read, and
                                // remaining excludes the 11 header values already consumed. For
                                // example, a section length of 20 with a total of 30 copies 9 into
                                // a 26-long bitmap.
                                totalLength -= 4
                                bitmapData.C(totalLength)
                                remaining = sectionLength - 11
                            }
                            val position = bitmapData.b_4
                            val bitmapLimit = bitmapData.c
                            // Copies at most what is left in both the section and bitmapData, so
                            // later fragments without the flag append after earlier ones until the
                            // position reaches bitmapLimit.
                            if (position < bitmapLimit && remaining > 0) {
                                val count = Math.min(remaining, bitmapLimit - position)
                                buffer.e(bitmapData.a, position, count)
                                bitmapData.F(position + count)
                            }
                        }
                        22 -> run section@{
                            // d and e become the plane width and height, and f and g the bitmap's
                            // x and y, with 11 values skipped between them.
                            if (sectionLength < 19) return@section
                            cueBuilder.d = buffer.z()
                            cueBuilder.e = buffer.z()
                            buffer.G(11)
                            cueBuilder.f = buffer.z()
                            cueBuilder.g = buffer.z()
                        }
                        else -> {}
                    }
                    // Palette, bitmap and size sections only update state and never make a cue;
                    // other types fall through and are skipped by the jump below.
                    cue = null
                } else {
                    // End section: a cue is made only if the plane size, bitmap size and palette
                    // are all set and bitmapData was filled exactly to its limit; a partial bitmap
                    // gives no cue.
                    if (cueBuilder.d != 0 && cueBuilder.e != 0 && cueBuilder.h != 0 && cueBuilder.i != 0 &&
                        bitmapData.c != 0 && bitmapData.b_4 == bitmapData.c && cueBuilder.c
                    ) {
                        bitmapData.F(0)
                        val pixelCount = cueBuilder.h * cueBuilder.i
                        val argbBitmapData = IntArray(pixelCount)
                        var pixelIndex = 0
                        while (pixelIndex < pixelCount) {
                            // Run-length decoding: a non-zero value is one pixel of that palette
                            // colour. After a zero, a second zero just reads on without advancing;
                            // otherwise bit 0x40 picks a 14-bit run using the next value, and bit
                            // 0x80 takes the colour from the following value instead of
                            // palette[0]. For example, 0, 0xC1, 0, 7 fills 256 pixels with
                            // palette[7].
                            val colorIndex = bitmapData.t()
                            val nextIndex: Int
                            if (colorIndex != 0) {
                                nextIndex = pixelIndex + 1
                                argbBitmapData[pixelIndex] = palette[colorIndex]
                            } else {
                                val switchBits = bitmapData.t()
                                if (switchBits == 0) {
                                    continue
                                }
                                val runLength = if ((switchBits and 0x40) == 0) switchBits and 0x3f
                                else ((switchBits and 0x3f) shl 8) or bitmapData.t()
                                val color = if ((switchBits and 0x80) == 0) palette[0] else palette[bitmapData.t()]
                                nextIndex = runLength + pixelIndex
                                Arrays.fill(argbBitmapData, pixelIndex, nextIndex, color)
                            }
                            pixelIndex = nextIndex
                        }
                        val bitmap = Bitmap.createBitmap(argbBitmapData, cueBuilder.h, cueBuilder.i, Bitmap.Config.ARGB_8888)
                        val bitmapX = cueBuilder.f.toFloat()
                        val planeWidth = cueBuilder.d.toFloat()
                        val bitmapY = cueBuilder.g.toFloat()
                        val planeHeight = cueBuilder.e.toFloat()
                        // Positions and sizes are fractions of the plane: a 960x108 bitmap at
                        // (480, 900) on a 1920x1080 plane gives x 0.25, y about 0.833, width 0.5
                        // and height 0.1.
                        val relativeWidth = cueBuilder.h / planeWidth
                        val relativeHeight = cueBuilder.i / planeHeight
                        cue = SubtitleCue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Int.MIN_VALUE,
                            -3.4028235E38f, relativeWidth, relativeHeight, false, -16777216, Int.MIN_VALUE, 0.0f)
                    } else {
                        cue = null
                    }
                    // State is cleared after every end section, whether or not a cue was made, so
                    // the next display starts from scratch.
                    cueBuilder.d = 0
                    cueBuilder.e = 0
                    cueBuilder.f = 0
                    cueBuilder.g = 0
                    cueBuilder.h = 0
                    cueBuilder.i = 0
                    bitmapData.C(0)
                    cueBuilder.c = false
                }
                // Jumping to the computed end skips anything a handler didn't read, keeping the
                // loop aligned on section boundaries.
                buffer.F(nextSectionPosition)
            }
            if (cue != null) {
                cues.add(cue)
            }
        }
        // All cues from this call are delivered in one TimedCues, even when the list is empty,
        // with both time values unset.
        output.accept(TimedCues(cues, C.TIME_UNSET, C.TIME_UNSET))
    }

    override fun getCueReplacementBehavior(): Int {
        return 2
    }

    override fun h(controller: k_2?): Boolean {
        return true
    }

    override fun i(controller: k_2?) {}

    /**
     * Reports the error to the tracker in ad.s when one is set, then always to ad.g for the same
     * ad.
     */
    override fun j(controller: k_2?, iabError: ff.b_2) {
        val ad = primary as ri.b_2
        val message: String = iabError.b_4
        val error = i0_2(message)
        val tracker: mj.e? = ad.s
        if (tracker != null) {
            tracker.c(error)
        }
        ad.g.b(ad, error)
    }

    /**
     * Forwards the flag with OnUseCustomClose to the same event sink as c, m and s.
     */
    override fun l(controller: k_2?, useCustomClose: Boolean) {
        (tertiary as j6.c_2).j(n0_2.OnUseCustomClose, useCustomClose)
    }

    override fun m(controller: k_2?, url: String) {
        (tertiary as j6.c_2).j(n0_2.OnNavigate, url)
    }

    override fun n(controller: k_2?, url: String) {}

    override fun o(error: bk.b_2?) {
        // Failure path of the continuation role. The isActive check skips a cancelled or already
        // resumed continuation, which must not be resumed again. The resumed value is what
        // onFailure in tertiary returns for quaternary and the error; the kind-7 constructor
        // leaves quaternary null.
        val continuation = primary as CancellableContinuation<Any?>
        if (!continuation.isActive) {
            return
        }
        continuation.resume((tertiary as (g?, bk.b_2?) -> Any?).invoke(quaternary as g?, error))
    }

    override fun onInstallReferrerServiceDisconnected() {
        // A disconnect reports through o_2.m with a null referrer, just as a failed setup does.
        o_2.m(primary as AtomicBoolean?, secondary as o_2?, tertiary as InstallReferrerClient?, quaternary as p_2?, null)
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val callback = quaternary as p_2?
        val referrerHelper = secondary as o_2?
        val started = primary as AtomicBoolean?
        val client = tertiary as InstallReferrerClient?
        if (responseCode != 0) {
            // Any non-zero response code counts as failure and reports a null referrer.
            o_2.m(started, referrerHelper, client, callback, null)
            return
        }
        // runCatching turns any exception while reading the referrer, including a null client,
        // into null, so o_2.m is still called exactly once.
        val installReferrer = runCatching { client!!.installReferrer.installReferrer }.getOrNull()
        o_2.m(started, referrerHelper, client, callback, installReferrer)
    }

    override fun onSuccess(result: Any?) {
        // Success path, mirroring o: onSuccess in secondary maps quaternary and the result to the
        // resumed value, and the resume is skipped once the continuation is no longer active.
        val continuation = primary as CancellableContinuation<Any?>
        if (!continuation.isActive) {
            return
        }
        continuation.resume((secondary as (g?, Any?) -> Any?).invoke(quaternary as g?, result))
    }

    /**
     * Passes the error text to the ad in primary through u.
     */
    override fun p(controller: k_2?, iabError: ff.b_2) {
        val ad = primary as ri.b_2
        val message: String = iabError.b_4
        ad.u(i0_2(message))
    }

    override fun q(controller: k_2?, properties: t_2?) {}

    override fun r(controller: k_2?, url: String) {
        m(controller, url)
    }

    override fun s(controller: k_2?) {
        (tertiary as j6.c_2).j(n0_2.OnClose)
    }

    override fun t(controller: k_2?) {}

    override fun u(controller: k_2?, event: o1_2?) {}

    override fun v(controller: k_2?, url: String, webView: WebView, value: Boolean) {
        // A tracker, when present, gets the WebView first; the listener in secondary is then told
        // about the ad in primary in either case.
        val tracker: mj.e? = quaternary as mj.d_2?
        if (tracker != null) {
            tracker.B(webView)
        }
        (secondary as m_2).c(primary as ri.b_2)
    }

    @Throws(GeneralSecurityException::class)
    fun buildKey(): w4.f {
        // Expects parameters in primary, AES key material in secondary, HMAC key material in
        // tertiary and an optional ID in quaternary; missing parameters throw before the key
        // material is checked.
        val parameters = primary as w4.j? ?: throw GeneralSecurityException("Cannot build without parameters")
        val aesKeyBytes = secondary as kg.b_2?
        if (aesKeyBytes != null) {
            val hmacKeyBytes = tertiary as kg.b_2?
            if (hmacKeyBytes != null) {
                // The AES bytes' length is compared with parameters.a and the HMAC bytes' length
                // with parameters.b_4; a mismatch in either throws.
                if (parameters.a != (aesKeyBytes.c as p5.a_2).a.size) {
                    throw GeneralSecurityException("AES key size mismatch")
                }
                if (parameters.b_4 != (hmacKeyBytes.c as p5.a_2).a.size) {
                    throw GeneralSecurityException("HMAC key size mismatch")
                }
                // An ID in quaternary must be present exactly when parameters.a() is true; for
                // example, such parameters with quaternary null throw.
                if (parameters.a() && (quaternary as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!(primary as w4.j).a() && (quaternary as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                // The output prefix depends on the variant: w4.i.j takes the fixed g0_2.a, w4.i.i
                // and w4.i.h derive it from the ID through g0_2.a and g0_2.b, and any other
                // variant throws IllegalStateException.
                val variant = (primary as w4.j).e
                val outputPrefix: p5.a_2
                if (variant == w4.i.j) {
                    outputPrefix = g0_2.a
                } else if (variant == w4.i.i) {
                    outputPrefix = g0_2.a(quaternary as Int?)
                } else {
                    if (variant != w4.i.h) {
                        throw IllegalStateException("Unknown AesCtrHmacAeadParameters.Variant: " + (primary as w4.j).e)
                    }
                    outputPrefix = g0_2.b(quaternary as Int?)
                }
                return w4.f(primary as w4.j, secondary as kg.b_2, tertiary as kg.b_2, outputPrefix, quaternary as Int?)
            }
        }
        throw GeneralSecurityException("Cannot build without key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesParameters(): w4.n_2 {
        // Checks run in the order key size, IV size, variant, tag size, so when several are
        // missing only the first is reported; the variant is read from quaternary.
        val keySize: Int = (primary as Int?) ?: throw GeneralSecurityException("Key size is not set")
        if ((secondary as Int?) == null) throw GeneralSecurityException("IV size is not set")
        if ((quaternary as w4.i?) == null) throw GeneralSecurityException("Variant is not set")
        if ((tertiary as Int?) == null) throw GeneralSecurityException("Tag size is not set")
        return w4.n_2(keySize, secondary as Int, tertiary as Int, quaternary as w4.i)
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesVariantParameters(): q_2 {
        // Same checks as buildAesParameters, but the variant is checked before the IV size, which
        // changes the message when both are missing; the result is a q_2 rather than a w4.n_2.
        val keySize: Int = (primary as Int?) ?: throw GeneralSecurityException("Key size is not set")
        if ((quaternary as w4.i?) == null) throw GeneralSecurityException("Variant is not set")
        if ((secondary as Int?) == null) throw GeneralSecurityException("IV size is not set")
        if ((tertiary as Int?) == null) throw GeneralSecurityException("Tag size is not set")
        return q_2(keySize, secondary as Int, tertiary as Int, quaternary as w4.i)
    }

    /**
     * MRAID ad role, kind 1: the event sink and tracker may be null here, but c, l, m and s cast
     * the sink as non-null.
     */
    constructor(ad: ri.b_2?, adFormListener: m_2, mraidEvents: j6.c_2?, webViewTracker: mj.d_2?) : this(kind = 1) {
        this.primary = ad
        this.secondary = adFormListener
        this.tertiary = mraidEvents
        this.quaternary = webViewTracker
    }

    constructor() : this(kind = 6) {
        // Subtitle role, kind 6: two buffers and a state builder; quaternary stays null until g
        // creates the Inflater.
        this.primary = n_2()
        this.secondary = n_2()
        this.tertiary = wh.a_2()
    }

    constructor(
        continuation: CancellableContinuation<Any?>?,
        onSuccess: ((g?, Any?) -> Any?)?,
        onFailure: ((g?, bk.b_2?) -> Any?)?
    ) : this(kind = 7) {
        // Continuation role, kind 7: quaternary is not set here, so both callbacks receive it as
        // null.
        this.primary = continuation
        this.secondary = onSuccess
        this.tertiary = onFailure
    }

    constructor(list: e2?, first: zf.i?, second: zf.i?, third: zf.i?) : this(kind = 8) {
        val items: u0_2
        // A null list becomes e2.f; otherwise the list passes through u0_2.v before it is stored.
        if (list != null) {
            items = u0_2.v(list)
        } else {
            items = e2.f
        }
        this.primary = items
        this.secondary = first
        this.tertiary = second
        this.quaternary = third
    }

    constructor(started: AtomicBoolean?, referrerHelper: o_2?, client: InstallReferrerClient?, callback: p_2?) : this(kind = 2) {
        // Install referrer role, kind 2: both the setup and disconnect callbacks pass these four
        // slots to o_2.m.
        this.primary = started
        this.secondary = referrerHelper
        this.tertiary = client
        this.quaternary = callback
    }
}
