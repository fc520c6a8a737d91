/*
 * Holds one `target` object and an `enabled` flag, and each method casts `target` to the type its
 * role needs: a bytecode interpreter over an nt3, view transition states built from a ViewConfig,
 * a flag builder over a SparseBooleanArray, a text writer into a WorkBuffer, a key-up dispatcher,
 * a resource recycler posting to a main-looper Handler, or an index appender onto a StringBuilder.
 * Calling a method meant for another role makes its cast fail. For the interpreter, runPipeline
 * and execute first push register slots once, seek to the start, check the header and checksum,
 * and install a decoding source. They then seek to the entry point and run an opcode loop until no
 * frames remain. For the other roles, `enabled` marks a flag set as built, allows one key-up call
 * per instance, or makes currentState report alpha 0.
 */
package app.event.metadata

import ads_mobile_sdk.ct3
import ads_mobile_sdk.nt3
import ads_mobile_sdk.ps3
import ads_mobile_sdk.qs3
import ads_mobile_sdk.rs3
import ads_mobile_sdk.sn3
import ads_mobile_sdk.st3
import ads_mobile_sdk.ts3
import ads_mobile_sdk.us3
import ads_mobile_sdk.xs3
import ads_mobile_sdk.zk2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import android.view.KeyEvent
import android.view.View

import bytecode.ProgramReader

import util.Assertions

import collect.RegisterTable

import com.google.android.gms.internal.playcore_hsdp.zzg
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory

import config.ReaderOptions

import decode.DecodingSource

import flags.FlagSet

import io.bidmachine.a1_2

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional

import json.JsonEscapes

import keyboard.KeyDispatchState

import motion.TransitionFactory
import animation.TransitionState

import recycler.RecyclerCallback

import resource.Resource

import app.ads2.AdFormatDefaults
import runtime.DecodeTables
import runtime.FormatException
import runtime.InitException
import runtime.ReadException
import runtime.RecoverableErrors
import runtime.RegisterIndex
import runtime.RunException
import runtime.SeekException
import runtime.StackException
import runtime.TypeMismatchException
import app.ads2.UnreachableBranchException
import runtime.UnwindException
import runtime.VmException

import stream.PlainSource

import style.Alignment
import effects.SlideDirection as Direction
import style.LayoutSpec
import style.StyleSource
import app.model.TransitionEvent
import style.TransitionKind
import style.TransitionSpec
import style.ViewConfig

import text.WorkBuffer

import app.util2.Codec

import values.ValueFactory

/**
 * Implements IndexAppender, zzg and TransitionFactory on the same shared pair of fields, so the
 * constructor chosen decides which of these methods can run without a cast failure.
 */
class ViewTransition : IndexAppender, zzg, TransitionFactory {
    /**
     * Starts with enabled set. The effects depend on the role: runPipeline skips register setup,
     * add and build fail their state check, currentState reports alpha 0, and the first append
     * writes no leading literal.
     */
    constructor(instance: Any?) {
        this.target = instance
        this.enabled = true
    }
    /**
     * Leaves target null and enabled false, so only methods that never cast target, such as
     * enable, disable, reset, onStart and onStop, can run on such an instance.
     */
    constructor() {
    }

    // Shared state; what it holds depends on the constructor used.
    var target: Any? = null
    /**
     * Meaning depends on the role: register slots already pushed, flag set already built, key-up
     * already dispatched, recycling in progress, or the next index being the first.
     */
    var enabled: Boolean = false

    /**
     * Stores the text itself as target, with the caller's flag.
     */
    constructor(enabled: Boolean, text: String) {
        this.target = text
        this.enabled = enabled
    }
    /**
     * Stores the style source as target, with the caller's flag.
     */
    constructor(source: StyleSource, enabled: Boolean) {
        this.target = source
        this.enabled = enabled
    }

    constructor(kind: Int) {
        when (kind) {
            // Kind 5 gives recycleMessage a Handler on the main looper with a RecyclerCallback, so
            // posted resources are handled on the main thread.
            5 -> target = Handler(Looper.getMainLooper(), RecyclerCallback(1))
            // Kind 9 gives add and build an empty SparseBooleanArray to fill.
            9 -> target = SparseBooleanArray()
            else -> {
                val constants = intArrayOf()
                constants[7] % constants[8]
                target = nt3(OperandStack(1), ProgramReader(ReaderOptions(6)))
                enabled = false
            }
        }
    }

    /**
     * Pushes the register slots onto machine.a once, in a fixed order. The 82 ids -1 down to -82
     * go first, each one's table value in turn, followed by null-valued slots. enabled is set only
     * after every push succeeds.
     */
    @Throws(VmException::class)
    fun initRegisters() {
        // Works only for instances whose target is the nt3 being run.
        val machine = target as nt3
        // The starting value of the filler counter; the filler loop below pushes one null slot for
        // each step from this value up to 1159.
        var index = AdFormatDefaults.mix(2138952001, 664592093, -868790359, 1108537283) xor 0x1cf6506a
        val loaded = enabled
        // Prefix for the message raised when an id has no register.
        val prefix = us3.a("")
        // Guards against pushing the register set a second time onto the same machine.
        if (!loaded) {
            try {
                // Maps each negative id to its xs3 register key.
                val registerIds = RegisterIndex.BY_ID
                val builder = RegisterTable.builder()
                // Each put pairs an xs3 key with the st3 value its slot starts with. The rs3
                // entries wrap the long constants 0, 1, 2, 3, 4, 7, -1 and -2.
                builder.put(xs3.a, st3.a(qs3.s))
                builder.put(xs3.b_4, st3.a(rs3(0L)))
                builder.put(xs3.c, st3.a(rs3(1L)))
                builder.put(xs3.d, st3.a(rs3(2L)))
                builder.put(xs3.e, st3.a(rs3(3L)))
                builder.put(xs3.f, st3.a(rs3(4L)))
                builder.put(xs3.g, st3.a(rs3(7L)))
                builder.put(xs3.h, st3.a(rs3(-1L)))
                builder.put(xs3.i, st3.a(rs3(-2L)))
                builder.put(xs3.j, st3.a(ps3.b_4))
                builder.put(xs3.k, st3.a(ps3.d))
                builder.put(xs3.l, st3.a(ps3.j))
                builder.put(xs3.m, st3.a(ps3.k))
                builder.put(xs3.n, st3.a(ps3.n))
                builder.put(xs3.o, st3.a(qs3.n))
                builder.put(xs3.p, st3.a(ps3.f))
                builder.put(xs3.q, st3.a(ps3.g))
                builder.put(xs3.r, st3.a(ps3.h))
                builder.put(xs3.s, st3.a(ps3.i))
                builder.put(xs3.t, st3.a(qs3.h))
                builder.put(xs3.u, st3.a(qs3.j))
                builder.put(xs3.w, st3.a(ps3.o))
                builder.put(xs3.x, st3.a(ps3.p))
                builder.put(xs3.y, st3.a(ps3.s))
                builder.put(xs3.z, st3.a(ps3.t))
                builder.put(xs3.A, st3.a(ps3.u))
                builder.put(xs3.B, st3.a(ps3.v))
                builder.put(xs3.C, st3.a(qs3.b_4))
                builder.put(xs3.D, st3.a(qs3.d))
                builder.put(xs3.E, st3.a(qs3.e))
                builder.put(xs3.F, st3.a(qs3.f))
                builder.put(xs3.G, st3.a(qs3.k))
                builder.put(xs3.H, st3.a(qs3.l))
                builder.put(xs3.I, st3.a(qs3.p))
                builder.put(xs3.J, st3.a(qs3.q))
                builder.put(xs3.K, st3.a(qs3.u))
                builder.put(xs3.L, st3.a(qs3.v))
                builder.put(xs3.M, st3.a(ts3.b_4))
                builder.put(xs3.N, st3.a(ts3.d))
                builder.put(xs3.U, st3.a(ts3.e))
                builder.put(xs3.O, st3.a(ts3.j))
                builder.put(xs3.P, st3.a(ts3.k))
                builder.put(xs3.Q, st3.a(ts3.n))
                builder.put(xs3.R, st3.a(ts3.q))
                builder.put(xs3.S, st3.a(ps3.q))
                builder.put(xs3.T, st3.a(ts3.l))
                builder.put(xs3.V, st3.a(ps3.l))
                builder.put(xs3.W, st3.a(ts3.g))
                builder.put(xs3.X, st3.a(ts3.h))
                builder.put(xs3.v, st3.a(qs3.i))
                builder.put(xs3.Y, st3.a(ts3.p))
                builder.put(xs3.Z, st3.a(qs3.m))
                builder.put(xs3.a0, st3.a(ts3.o))
                builder.put(xs3.b0, st3.a(qs3.c))
                builder.put(xs3.c0, st3.a(ts3.c))
                builder.put(xs3.d0, st3.a(ps3.r))
                builder.put(xs3.e0, st3.a(ts3.m))
                builder.put(xs3.f0, st3.a(ps3.e))
                builder.put(xs3.g0, st3.a(ts3.f))
                builder.put(xs3.h0, st3.a(qs3.t))
                builder.put(xs3.i0, st3.a(ps3.c))
                builder.put(xs3.j0, st3.a(ts3.i))
                builder.put(xs3.k0, st3.a(qs3.o))
                builder.put(xs3.l0, st3.a(ps3.m))
                builder.put(xs3.m0, st3.a(qs3.r))
                builder.put(xs3.n0, st3.a(qs3.g))
                val table = builder.buildChecked(true)
                var id = -1L
                // Walks id = -1, -2, and so on down to -82 inclusive, so slots are pushed in that
                // order with -1's value deepest.
                while (id >= -82L) {
                    val register = registerIds[id] as xs3?
                    if (register == null) {
                        // The capacity is the length of the id's text plus 36. For id -5 the text
                        // "-5" has length 2, giving 38. This is only a sizing hint for the prefix
                        // plus the id.
                        val message = StringBuilder(id.toString().length + 36).append(prefix).append(id).toString()
                        // An id with no register aborts setup before enabled is set.
                        throw UnreachableBranchException(message, 0)
                    }
                    machine.a.push(table[register] as st3)
                    id += -1L
                }
                // Remaining register slots start out empty
                while (index < 1159) {
                    // Each filler slot wraps null.
                    machine.a.push(st3.a(null as Any?))
                    index++
                }
            } catch (e: InitException) {
                // The InitException is reported as a VmException with code sn3.b_4, and enabled
                // stays false.
                throw VmException(sn3.b_4, e)
            }
            // Marks setup done so later runs on this machine skip it.
            enabled = true
        }
    }

    /**
     * Gives the state a view animates to. Appear ends at the configured opacity and layout
     * offsets. Disappear ends off-screen, moving the opposite way from its configured direction,
     * or at the current state when no spec is configured.
     */
    override fun endState(view: View, eventType: TransitionEvent): TransitionState {
        // Works only when target is a ViewConfig.
        val config = target as ViewConfig
        val layout = config.layout
        return when (eventType) {
            TransitionEvent.Appear -> {
                // A missing opacity means fully opaque, 1.0.
                val alpha = config.appearance.opacity ?: 1.0f
                val context = view.context
                // Layout offsets are converted to pixels with the view's own context.
                val offsetX = Codec.toPx(context, layout.offsetX)
                val offsetY = Codec.toPx(context, layout.offsetY)
                TransitionState(alpha, offsetX, offsetY)
            }
            TransitionEvent.Disappear -> {
                // Looks up the spec configured for this event; it may be absent.
                val spec = config.transitions[eventType] as TransitionSpec?
                var direction: Direction? = null
                val kind = spec?.kind
                if (spec != null) {
                    // A spec without a direction counts as Left before it is reversed, so
                    // Disappear leaves the opposite way to how Appear enters.
                    val configured = spec.direction ?: Direction.Left
                    direction = configured.opposite()
                }
                // With no spec, both kind and direction are null, and transitionState falls
                // through to currentState.
                transitionState(view, layout, kind, direction)
            }
        }
    }

    /**
     * Reads the first int from c, splits it into a sign-extended low half (magic) and high half
     * (version), and throws FormatException unless they are -14426 and 5.
     */
    @Throws(FormatException::class)
    fun verifyHeader() {
        // Mask applied to both halves before sign extension.
        val mask = AdFormatDefaults.mix(
            250198952.inv() and 0x194e9b08 or 0x43146532,
            0xee9bba8 and 0x584aba2a or 0x43b12533,
            1944425977,
            41268864
        ) xor (1865036214 % 1099527851)
        // A read failure is wrapped with its cause; this must be the first read after seeking to
        // 0.
        val header = try {
            (target as nt3).c.readInt()
        } catch (e: ReadException) {
            throw FormatException(us3.a(""), e)
        }
        // Shifting left 16 and then arithmetically right 16 sign-extends bit 15, so the comparison
        // below is on a signed 16-bit value.
        val magic = ((header and mask) shl 16) shr 16
        // Takes the upper half by shifting right 16 before masking and sign-extending.
        val version = ((mask and (header shr 16)) shl 16) shr 16
        if (magic != -14426) {
            // Both error messages format the value as a short, matching how it was compared.
            val detail = String.format(us3.a(""), magic.toShort())
            throw FormatException(us3.a("") + detail, 0)
        }
        if (version != 5) {
            val detail = String.format(us3.a(""), version.toShort())
            throw FormatException(us3.a("") + detail, 0)
        }
    }

    /**
     * Reads the next int after the header and throws FormatException unless it equals the expected
     * value. It must run after verifyHeader, because both read from the same position in sequence.
     */
    @Throws(FormatException::class)
    fun verifyChecksum() {
        val constants = intArrayOf()
        val first = constants[0]
        val second = constants[1]
        val third = constants[2]
        val fourth = constants[3]
        val fifth = constants[4]
        val sixth = constants[5]
        val seventh = constants[6]
        val eighth = constants[7]
        val ninth = constants[8]
        val expected = AdFormatDefaults.mix(second and first.inv() or third, first and fourth or fifth, sixth, seventh) xor (eighth % ninth)
        // Read failures are wrapped with their cause.
        val checksum = try {
            (target as nt3).c.readInt()
        } catch (e: ReadException) {
            throw FormatException(us3.a(""), e)
        }
        // Any mismatch is rejected, and the message includes the value actually read.
        if (checksum != expected) {
            val detail = String.format(us3.a(""), checksum)
            throw FormatException(us3.a("") + detail, 0)
        }
    }

    /**
     * Reads a key length from c and replaces c's source with a DecodingSource over a WorkBuffer
     * built from that length and DecodeTables.KEYS, so every later read from c goes through it. It
     * runs after the header and checksum, which are read through the plain source.
     */
    @Throws(VmException::class)
    fun createDecoder() {
        try {
            val machine = target as nt3
            val keyLength = machine.c.readInt()
            val reader = machine.c
            val tables = DecodeTables.KEYS
            val buffer = WorkBuffer(keyLength, tables)
            reader.source = DecodingSource(buffer)
        } catch (e: ReadException) {
            // A failed key-length read becomes a VmException with code sn3.e.
            throw VmException(sn3.e, e)
        }
    }

    /**
     * Allowed only before build. It stores flag as true, and adding the same flag twice leaves one
     * entry.
     */
    fun add(flag: Int) {
        Assertions.checkState(!enabled)
        (target as SparseBooleanArray).append(flag, true)
    }

    /**
     * Allowed once. Setting enabled makes any later add or build fail checkState.
     */
    fun build(): FlagSet {
        Assertions.checkState(!enabled)
        enabled = true
        // Wraps the array held in target.
        return FlagSet(target as SparseBooleanArray)
    }

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    /**
     * Clears the flag, with the same effect as disable.
     */
    fun reset() {
        enabled = false
    }

    /**
     * Each instance accepts one call and throws on the second. Several instances may share one
     * KeyDispatchState, and the last one to report forwards the event when none handled it. For
     * example, with pendingCount 2 and both calls passing false, the second call reaches 0 and
     * calls D.
     */
    fun dispatchKeyUp(handled: Boolean) {
        if (enabled) {
            throw IllegalStateException("")
        }
        enabled = true
        val state = target as KeyDispatchState
        // Decrements the shared count first, so remaining is the number of dispatches still
        // outstanding.
        val remaining = --state.pendingCount
        // Handling is sticky: once any caller passes true, the shared flag stays true.
        val eventHandled = handled or state.handled
        state.handled = eventHandled
        // Forwards only when this is the last outstanding call and nobody handled the event.
        if (remaining == 0 && !eventHandled) {
            (state.handler as a1_2).D(state.event as KeyEvent)
        }
    }

    /**
     * Writes the decimal text, so a byte of -5 becomes "-5".
     */
    fun appendByte(value: Byte) {
        (target as WorkBuffer).write(value.toLong().toString())
    }

    /**
     * Reserves room for one char at the current size, then stores it and advances size.
     */
    fun appendChar(value: Char) {
        val buffer = target as WorkBuffer
        buffer.ensureCapacity(buffer.size, 1)
        (buffer.array as CharArray)[buffer.size++] = value
    }

    /**
     * Writes the decimal text of the int.
     */
    fun appendInt(value: Int) {
        (target as WorkBuffer).write(value.toLong().toString())
    }

    /**
     * Writes the decimal text of the long.
     */
    fun appendLong(value: Long) {
        (target as WorkBuffer).write(value.toString())
    }

    /**
     * Writes the string unchanged, without quoting or escaping.
     */
    fun appendRaw(value: String) {
        (target as WorkBuffer).write(value)
    }

    /**
     * Writes the decimal text of the short.
     */
    fun appendShort(value: Short) {
        (target as WorkBuffer).write(value.toLong().toString())
    }

    /**
     * Writes [value] in double quotes. The text is copied as is first; escaping
     * starts only from the first character that needs it.
     */
    fun appendQuoted(value: String) {
        val buffer = target as WorkBuffer
        // Reserves room for the content plus two quotes. The escaping path below reserves more as
        // it goes.
        buffer.ensureCapacity(buffer.size, value.length + 2)
        val chars = buffer.array as CharArray
        val start = buffer.size
        val contentStart = start + 1
        // The opening quote goes at the current end of the buffer.
        chars[start] = '"'
        val length = value.length
        // Copies the raw text after the quote; this copy stays in place when nothing needs
        // escaping.
        value.toCharArray(chars, contentStart, 0, length)
        val contentEnd = length + contentStart
        // Scans the copied text for the first char whose MARKERS entry is nonzero. Codes at or
        // beyond the table size are never escaped.
        for (index in contentStart until contentEnd) {
            val ch = chars[index]
            val markers = JsonEscapes.MARKERS
            if (ch.code < markers.size && markers[ch.code] != 0.toByte()) {
                // Rewrites the buffer from the first char that needs escaping. charIndex = index -
                // contentStart maps the buffer position back into value. For example, in "a\"b"
                // the quote sits at charIndex 1.
                var position = index
                val valueLength = value.length
                for (charIndex in index - contentStart until valueLength) {
                    // Each char may expand to two chars, so room is reserved before every write.
                    buffer.ensureCapacity(position, 2)
                    val current = value[charIndex]
                    val escapeMarkers = JsonEscapes.MARKERS
                    if (current.code < escapeMarkers.size) {
                        val marker = escapeMarkers[current.code]
                        if (marker != 0.toByte()) {
                            // A marker of 1 means the char is replaced by its string from
                            // REPLACEMENTS. Any other nonzero marker is written as a backslash
                            // followed by the marker's char.
                            if (marker == 1.toByte()) {
                                val replacement = JsonEscapes.REPLACEMENTS[current.code]!!
                                buffer.ensureCapacity(position, replacement.length)
                                // Reads buffer.array again after ensureCapacity rather than
                                // reusing chars, in case it was replaced.
                                replacement.toCharArray(buffer.array as CharArray, position, 0, replacement.length)
                                position += replacement.length
                                // size is updated after each escape. For plain chars it is updated
                                // only by the final write below.
                                buffer.size = position
                                continue
                            }
                            val escaped = buffer.array as CharArray
                            escaped[position] = '\\'
                            escaped[position + 1] = marker.toInt().toChar()
                            position += 2
                            buffer.size = position
                            continue
                        }
                    }
                    (buffer.array as CharArray)[position] = current
                    position++
                }
                // Reserves room for the closing quote and sets size just past it.
                buffer.ensureCapacity(position, 1)
                (buffer.array as CharArray)[position] = '"'
                buffer.size = position + 1
                return
            }
        }
        // This is the path when no char needed escaping. For example, with start 0 and "ab", the
        // quote goes at 0, the text at 1 and 2, the closing quote at 3, and size becomes 4.
        chars[contentEnd] = '"'
        buffer.size = contentEnd + 1
    }

    /**
     * Synchronized, and Java monitors are reentrant. A recycle() that calls back on the same
     * thread sees enabled set and posts its resource as message 1 instead of recycling it inside
     * the call.
     */
    @Synchronized
    fun recycleMessage(resource: Resource, forceNextFrame: Boolean) {
        // Recycles immediately only when no recycle is running and the caller did not force
        // posting.
        if (!enabled && !forceNextFrame) {
            enabled = true
            resource.recycle()
            enabled = false
        } else {
            (target as Handler).obtainMessage(1, resource).sendToTarget()
        }
    }

    fun onStart() {
    }

    fun onStop() {
    }

    override fun zza(): Any? {
        // Passes the Context held in target and the current flag to the deep-link service factory.
        return HsdpDeepLinkServiceFactory.`_lambda$createInternal$0`(target as Context, enabled)
    }

    /**
     * Only Slide with a direction produces an off-screen position. Fade keeps the translation and
     * sets alpha 0, and anything else, including a null kind or direction, returns currentState.
     */
    fun transitionState(view: View, layout: LayoutSpec, kind: TransitionKind?, direction: Direction?): TransitionState {
        when (kind) {
            TransitionKind.Fade -> return TransitionState(0.0f, view.translationX, view.translationY)
            TransitionKind.Slide -> {}
            else -> return currentState(view)
        }
        if (direction == null) {
            return currentState(view)
        }
        val context = view.context
        val parentView = view.parent as? View
        val marginStartDp = layout.marginStart
        val centerYAnchor = layout.centerYAnchor
        val bottomAnchor = layout.bottomAnchor
        val topAnchor = layout.topAnchor
        val centerXAnchor = layout.centerXAnchor
        val endAnchor = layout.endAnchor
        val startAnchor = layout.startAnchor
        // Margins and sizes are converted from layout units to pixels with the view's context.
        val marginStart = Codec.toPx(context, marginStartDp)
        val marginEnd = Codec.toPx(context, layout.marginEnd)
        val marginTop = Codec.toPx(context, layout.marginTop)
        val marginBottom = Codec.toPx(context, layout.marginBottom)
        val width = Codec.toPxInt(context, layout.width)
        val height = Codec.toPxInt(context, layout.height)
        // Measures only when a layout size is missing or non-positive and the view has not been
        // measured yet.
        if ((width <= 0 || height <= 0) && (view.measuredWidth == 0 || view.measuredHeight == 0)) {
            // Measure through the parent while visible so the view gets a size
            val visibility = view.visibility
            view.visibility = View.VISIBLE
            // Re-measures the parent at its own measured size, EXACTLY. Without a parent View,
            // nothing is measured.
            parentView?.measure(
                View.MeasureSpec.makeMeasureSpec(parentView.measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parentView.measuredHeight, View.MeasureSpec.EXACTLY)
            )
            // Restores the visibility the view had before measuring.
            view.visibility = visibility
        }
        // Uses the layout size when it is positive; otherwise uses the measured size.
        val targetWidth = width.toFloat().takeIf { it > 0.0f } ?: view.measuredWidth.toFloat()
        val targetHeight = height.toFloat().takeIf { it > 0.0f } ?: view.measuredHeight.toFloat()
        var translationX = Codec.toPx(context, layout.offsetX)
        var translationY = Codec.toPx(context, layout.offsetY)
        // Without a parent View, the parent size falls back to the view's own size.
        val parentWidth = parentView?.measuredWidth?.toFloat() ?: targetWidth
        val parentHeight = parentView?.measuredHeight?.toFloat() ?: targetHeight
        // Only Right and Left change X here, and only Bottom and Top change Y below, so each
        // direction moves along one axis. The other axis keeps its layout offset.
        when (direction) {
            Direction.Right -> {
                // The anchor is chosen by priority: start, then end, then center-X. With none, X
                // keeps its offset.
                val alignment = when {
                    startAnchor != null -> startAnchor.alignment as Alignment?
                    endAnchor != null -> endAnchor.alignment as Alignment?
                    centerXAnchor != null -> centerXAnchor.alignment as Alignment?
                    else -> null
                }
                when (alignment) {
                    // For example, with parentWidth 1000 and marginStart 16, a start-aligned view
                    // slides in from X = 984.
                    Alignment.Start -> translationX = parentWidth - marginStart
                    Alignment.End -> translationX = targetWidth - marginEnd
                    // For example, with parentWidth 1000 and targetWidth 200, a centered view
                    // starts at X = 600.
                    Alignment.CenterHorizontally -> translationX = (parentWidth + targetWidth) / 2
                    else -> {}
                }
            }
            Direction.Left -> {
                val alignment = when {
                    startAnchor != null -> startAnchor.alignment as Alignment?
                    endAnchor != null -> endAnchor.alignment as Alignment?
                    centerXAnchor != null -> centerXAnchor.alignment as Alignment?
                    else -> null
                }
                when (alignment) {
                    // Mirrors the Right case with negative values, placing the view past the left
                    // edge.
                    Alignment.Start -> translationX = -targetWidth - marginStart
                    Alignment.End -> translationX = -parentWidth - marginEnd
                    Alignment.CenterHorizontally -> translationX = -(parentWidth + targetWidth) / 2
                    else -> {}
                }
            }
            else -> {}
        }
        when (direction) {
            Direction.Bottom -> {
                // Vertical anchors are chosen by priority: top, then bottom, then center-Y.
                val alignment = when {
                    topAnchor != null -> topAnchor.alignment as Alignment?
                    bottomAnchor != null -> bottomAnchor.alignment as Alignment?
                    centerYAnchor != null -> centerYAnchor.alignment as Alignment?
                    else -> null
                }
                when (alignment) {
                    Alignment.Top -> translationY = parentHeight - marginTop
                    Alignment.Bottom -> translationY = targetHeight - marginBottom
                    // For example, with parentHeight 800 and targetHeight 100, a centered view
                    // starts at Y = 450.
                    Alignment.CenterVertically -> translationY = (parentHeight + targetHeight) / 2.0f
                    else -> {}
                }
            }
            Direction.Top -> {
                val alignment = when {
                    topAnchor != null -> topAnchor.alignment as Alignment?
                    bottomAnchor != null -> bottomAnchor.alignment as Alignment?
                    centerYAnchor != null -> centerYAnchor.alignment as Alignment?
                    else -> null
                }
                when (alignment) {
                    Alignment.Top -> translationY = -targetHeight - marginTop
                    Alignment.Bottom -> translationY = -parentHeight + marginBottom
                    Alignment.CenterVertically -> translationY = -(parentHeight + targetHeight) / 2.0f
                    else -> {}
                }
            }
            else -> {}
        }
        // Alpha keeps the view's current value; only the translation moves.
        return TransitionState(view.alpha, translationX, translationY)
    }

    fun currentState(view: View): TransitionState {
        // While enabled is set, alpha is reported as 0; translation is always the view's current
        // one.
        return TransitionState(if (enabled) 0.0f else view.alpha, view.translationX, view.translationY)
    }

    /**
     * Writes index into the StringBuilder held in target. When enabled is set, the first call
     * clears it and writes only the index. Later calls write the fixed literal first, then the
     * index.
     */
    override fun append(callback: ConsentCallback, index: Int) {
        val builder = target as StringBuilder
        if (enabled) {
            enabled = false
        } else {
            builder.append("")
        }
        builder.append(index)
    }

    /**
     * Gives the state a view animates from. Appear starts where transitionState places it for the
     * configured direction, or Left when unset, without reversing. Disappear starts from the
     * view's current state.
     */
    override fun startState(view: View, eventType: TransitionEvent): TransitionState {
        val config = target as ViewConfig
        return when (eventType) {
            TransitionEvent.Appear -> {
                // The spec may be absent; kind and direction then stay null, and transitionState
                // returns currentState.
                val spec = config.transitions[eventType] as TransitionSpec?
                val layout = config.layout
                var direction: Direction? = null
                val kind = spec?.kind
                if (spec != null) {
                    direction = spec.direction ?: Direction.Left
                }
                transitionState(view, layout, kind, direction)
            }
            TransitionEvent.Disappear -> currentState(view)
        }
    }

    /**
     * Runs the program held by the nt3 in target from offset, with the optional value as its
     * input, and returns the value left on machine.a when no frames remain. Header, checksum and
     * decoder setup happen on every call, before seeking to offset.
     */
    @Throws(VmException::class, FormatException::class)
    fun runPipeline(offset: Long, optional: Optional<Any?>): Any? {
        val machine = target as nt3
        try {
            if (!enabled) {
                // Pushes the register slots only on the first run on this machine.
                initRegisters()
            }
            val reader = machine.c
            val stack = machine.a
            try {
                // Rewinds c so the header is read from the start; seek failures become
                // AssertionError.
                reader.seek(0L)
            } catch (e: SeekException) {
                throw AssertionError(us3.a(""), e)
            } catch (e: ReadException) {
                throw AssertionError(us3.a(""), e)
            }
            // The header and checksum are read through a plain source, before createDecoder
            // replaces it.
            reader.source = PlainSource(false)
            verifyHeader()
            verifyChecksum()
            createDecoder()
            try {
                // offset is the entry point, counted after the decoder is installed.
                machine.c.seek(offset)
            } catch (e: SeekException) {
                throw AssertionError(us3.a(""), e)
            } catch (e: ReadException) {
                throw AssertionError(us3.a(""), e)
            }
            RecoverableErrors.CODES
            Optional.empty<Any>()
            // An empty optional is replaced by ct3.c's value.
            val initial = optional.orElseGet(ct3.c)
            // A value that is not already an st3 is wrapped with st3.b before being pushed,
            // followed by a null slot.
            stack.push(if (initial is st3) initial else st3.b(initial))
            stack.push(st3.a(null as Any?))
            val frames = machine.b
            // Opens the first frame at the current depth of machine.a; the loop below runs until
            // frames.a is empty.
            frames.a(0L, 0L, stack.depth)
            while (!frames.a.isEmpty()) {
                // The position is recorded before the opcode read, so a fatal error reports where
                // the instruction began.
                val position = machine.c.position()
                // Runs one instruction; a present result is the error it raised
                val outcome = (run step@{
                    val opcode = try {
                        // A failed read yields error zk2.v.
                        machine.c.readLong()
                    } catch (e: ReadException) {
                        return@step Optional.of(zk2.v)
                    }
                    val instruction = try {
                        val operands = machine.a
                        // The opcode is looked up with indexOf, and its slot's st3 supplies the
                        // instruction. A StackException yields error zk2.c.
                        operands.slots[operands.indexOf(opcode)] as st3
                    } catch (e: StackException) {
                        return@step Optional.of(zk2.c)
                    }
                    val function = try {
                        // A slot that does not yield a function yields error zk2.d.
                        instruction.f()
                    } catch (e: TypeMismatchException) {
                        return@step Optional.of(zk2.d)
                    }
                    try {
                        // The step's result is whatever apply returns. Any Throwable during apply
                        // yields error zk2.w.
                        function.apply(machine)
                    } catch (e: Throwable) {
                        Optional.of(zk2.w)
                    }
                }) as Optional<*>
                if (outcome.isPresent) {
                    // Codes outside RecoverableErrors.CODES stop the run with that code and the
                    // instruction's start position.
                    if (!RecoverableErrors.CODES.contains(outcome.get())) {
                        throw VmException(sn3.h, outcome.get() as zk2, position)
                    }
                    val error = outcome.get()
                    val unwindPosition = machine.c.position()
                    var frameKind: Long
                    // For a recoverable code, pops frames with machine.b.a() until one whose c is
                    // 2, then continues the loop from there.
                    do {
                        frameKind = try {
                            machine.b.a().c
                        } catch (e: UnwindException) {
                            throw VmException(sn3.h, error as zk2, unwindPosition)
                        }
                        val pending = machine.a()
                        // A pending zk2.x reports the original error; any other pending value is
                        // reported in its place.
                        if (pending.isPresent && pending.get() == zk2.x) {
                            throw VmException(sn3.h, error as zk2, unwindPosition)
                        }
                        if (pending.isPresent) {
                            throw VmException(sn3.h, pending.get() as zk2, unwindPosition)
                        }
                    } while (frameKind != 2L)
                }
            }
            try {
                val operands = machine.a
                // Pops the result, then pops one more slot before unwrapping the result with a().
                val result = operands.pop()
                operands.pop()
                return result.a()
            } catch (e: StackException) {
                // A StackException while popping maps to sn3.f; an unwrap type mismatch maps to
                // sn3.g.
                throw VmException(sn3.f, e)
            } catch (e: TypeMismatchException) {
                throw VmException(sn3.g, e)
            }
        } catch (e: InitException) {
            // Init and run failures from anywhere in the body map to sn3.c and sn3.d respectively.
            throw VmException(sn3.c, e)
        } catch (e: RunException) {
            throw VmException(sn3.d, e)
        }
    }

    /**
     * Performs the same steps as runPipeline, written inline. Constant registers are built with
     * ValueFactory.ofLong, and filler slots run from 82 up to registerLimit. It uses a
     * PlainSource(5), a 0xffff header mask and a fixed checksum, and starts at position 96.
     */
    @Throws(VmException::class, FormatException::class)
    fun execute(optional: Optional<Any?>): Any? {
        val machine = target as nt3
        val seed = AdFormatDefaults.mix(616386615, 1609881029, -1418081056, 652996966)
        try {
            // Upper bound for the filler loop; with a limit of 82 or less, no filler slots are
            // pushed.
            val registerLimit = seed xor 0x244e05
            if (!enabled) {
                val prefix = us3.a("")
                try {
                    val registerIds = RegisterIndex.BY_ID
                    val builder = RegisterTable.builder()
                    builder.put(xs3.a, st3.a(qs3.s))
                    builder.put(xs3.b_4, ValueFactory.ofLong(0L))
                    builder.put(xs3.c, ValueFactory.ofLong(1L))
                    builder.put(xs3.d, ValueFactory.ofLong(2L))
                    builder.put(xs3.e, ValueFactory.ofLong(3L))
                    builder.put(xs3.f, ValueFactory.ofLong(4L))
                    builder.put(xs3.g, ValueFactory.ofLong(7L))
                    builder.put(xs3.h, ValueFactory.ofLong(-1L))
                    builder.put(xs3.i, ValueFactory.ofLong(-2L))
                    builder.put(xs3.j, st3.a(ps3.b_4))
                    builder.put(xs3.k, st3.a(ps3.d))
                    builder.put(xs3.l, st3.a(ps3.j))
                    builder.put(xs3.m, st3.a(ps3.k))
                    builder.put(xs3.n, st3.a(ps3.n))
                    builder.put(xs3.o, st3.a(qs3.n))
                    builder.put(xs3.p, st3.a(ps3.f))
                    builder.put(xs3.q, st3.a(ps3.g))
                    builder.put(xs3.r, st3.a(ps3.h))
                    builder.put(xs3.s, st3.a(ps3.i))
                    builder.put(xs3.t, st3.a(qs3.h))
                    builder.put(xs3.u, st3.a(qs3.j))
                    builder.put(xs3.w, st3.a(ps3.o))
                    builder.put(xs3.x, st3.a(ps3.p))
                    builder.put(xs3.y, st3.a(ps3.s))
                    builder.put(xs3.z, st3.a(ps3.t))
                    builder.put(xs3.A, st3.a(ps3.u))
                    builder.put(xs3.B, st3.a(ps3.v))
                    builder.put(xs3.C, st3.a(qs3.b_4))
                    builder.put(xs3.D, st3.a(qs3.d))
                    builder.put(xs3.E, st3.a(qs3.e))
                    builder.put(xs3.F, st3.a(qs3.f))
                    builder.put(xs3.G, st3.a(qs3.k))
                    builder.put(xs3.H, st3.a(qs3.l))
                    builder.put(xs3.I, st3.a(qs3.p))
                    builder.put(xs3.J, st3.a(qs3.q))
                    builder.put(xs3.K, st3.a(qs3.u))
                    builder.put(xs3.L, st3.a(qs3.v))
                    builder.put(xs3.M, st3.a(ts3.b_4))
                    builder.put(xs3.N, st3.a(ts3.d))
                    builder.put(xs3.U, st3.a(ts3.e))
                    builder.put(xs3.O, st3.a(ts3.j))
                    builder.put(xs3.P, st3.a(ts3.k))
                    builder.put(xs3.Q, st3.a(ts3.n))
                    builder.put(xs3.R, st3.a(ts3.q))
                    builder.put(xs3.S, st3.a(ps3.q))
                    builder.put(xs3.T, st3.a(ts3.l))
                    builder.put(xs3.V, st3.a(ps3.l))
                    builder.put(xs3.W, st3.a(ts3.g))
                    builder.put(xs3.X, st3.a(ts3.h))
                    builder.put(xs3.v, st3.a(qs3.i))
                    builder.put(xs3.Y, st3.a(ts3.p))
                    builder.put(xs3.Z, st3.a(qs3.m))
                    builder.put(xs3.a0, st3.a(ts3.o))
                    builder.put(xs3.b0, st3.a(qs3.c))
                    builder.put(xs3.c0, st3.a(ts3.c))
                    builder.put(xs3.d0, st3.a(ps3.r))
                    builder.put(xs3.e0, st3.a(ts3.m))
                    builder.put(xs3.f0, st3.a(ps3.e))
                    builder.put(xs3.g0, st3.a(ts3.f))
                    builder.put(xs3.h0, st3.a(qs3.t))
                    builder.put(xs3.i0, st3.a(ps3.c))
                    builder.put(xs3.j0, st3.a(ts3.i))
                    builder.put(xs3.k0, st3.a(qs3.o))
                    builder.put(xs3.l0, st3.a(ps3.m))
                    builder.put(xs3.m0, st3.a(qs3.r))
                    builder.put(xs3.n0, st3.a(qs3.g))
                    val table = builder.build()
                    var id = -1L
                    while (id >= -82L) {
                        val register = registerIds[id] as xs3?
                        if (register == null) {
                            val message = StringBuilder(id.toString().length + 36).append(prefix).append(id).toString()
                            throw UnreachableBranchException(message)
                        }
                        machine.a.push(table[register] as st3)
                        id += -1L
                    }
                    // Starts at 82, the number of id slots already pushed.
                    var slot = 82
                    while (slot < registerLimit) {
                        machine.a.push(st3.a(null as Any?))
                        slot++
                    }
                } catch (e: InitException) {
                    throw VmException(sn3.b_4, e)
                }
                enabled = true
            }
            val reader = machine.c
            val stack = machine.a
            val program = machine.c
            try {
                reader.seek(0L)
            } catch (e: SeekException) {
                throw AssertionError(us3.a(""), e)
            } catch (e: ReadException) {
                throw AssertionError(us3.a(""), e)
            }
            // The header is read through a plain source before the decoder is installed below.
            reader.source = PlainSource(5)
            val magicPrefix = us3.a("")
            val versionPrefix = us3.a("")
            val header = try {
                program.readInt()
            } catch (e: ReadException) {
                throw FormatException(us3.a(""), e)
            }
            // For example, a header of 0x0005FFFF gives magic -1, because the low half 0xFFFF is
            // sign-extended, and version 5.
            val magic = ((header and 0xffff) shl 16) shr 16
            val version = (((header shr 16) and 0xffff) shl 16) shr 16
            if (magic != -14426) {
                throw FormatException(magicPrefix + String.format(us3.a(""), magic.toShort()))
            }
            if (version != 5) {
                throw FormatException(versionPrefix + String.format(us3.a(""), version.toShort()))
            }
            val checksumPrefix = us3.a("")
            val checksum = try {
                program.readInt()
            } catch (e: ReadException) {
                throw FormatException(us3.a(""), e)
            }
            // This is the same constant that headerBytes writes after its short.
            if (checksum != 1182321202) {
                throw FormatException(checksumPrefix + String.format(us3.a(""), checksum))
            }
            try {
                val keyLength = program.readInt()
                val tables = DecodeTables.KEYS
                val buffer = WorkBuffer(keyLength, tables)
                // Every read after this point goes through the decoding source.
                program.source = DecodingSource(buffer)
            } catch (e: ReadException) {
                throw VmException(sn3.e, e)
            }
            try {
                // The entry point is fixed at 96 here, where runPipeline takes it as a parameter.
                program.seek(96L)
            } catch (e: SeekException) {
                throw AssertionError(us3.a(""), e)
            } catch (e: ReadException) {
                throw AssertionError(us3.a(""), e)
            }
            RecoverableErrors.CODES
            Optional.empty<Any>()
            val initial = optional.orElseGet(ct3.c)
            stack.push(if (initial is st3) initial else st3.b(initial))
            stack.push(st3.a(null as Any?))
            val frames = machine.b
            frames.a(0L, 0L, stack.depth)
            // The interpreter loop and unwind rules match runPipeline exactly.
            while (!frames.a.isEmpty()) {
                val position = machine.c.position()
                // Runs one instruction; a present result is the error it raised
                val outcome = (run step@{
                    val opcode = try {
                        machine.c.readLong()
                    } catch (e: ReadException) {
                        return@step Optional.of(zk2.v)
                    }
                    val instruction = try {
                        val operands = machine.a
                        operands.slots[operands.indexOf(opcode)] as st3
                    } catch (e: StackException) {
                        return@step Optional.of(zk2.c)
                    }
                    val function = try {
                        instruction.f()
                    } catch (e: TypeMismatchException) {
                        return@step Optional.of(zk2.d)
                    }
                    try {
                        function.apply(machine)
                    } catch (e: Throwable) {
                        Optional.of(zk2.w)
                    }
                }) as Optional<*>
                if (outcome.isPresent) {
                    if (!RecoverableErrors.CODES.contains(outcome.get())) {
                        throw VmException(sn3.h, outcome.get() as zk2, position)
                    }
                    val error = outcome.get()
                    val unwindPosition = machine.c.position()
                    var frameKind: Long
                    do {
                        frameKind = try {
                            machine.b.a().c
                        } catch (e: UnwindException) {
                            throw VmException(sn3.h, error as zk2, unwindPosition)
                        }
                        val pending = machine.a()
                        if (pending.isPresent && pending.get() == zk2.x) {
                            throw VmException(sn3.h, error as zk2, unwindPosition)
                        }
                        if (pending.isPresent) {
                            throw VmException(sn3.h, pending.get() as zk2, unwindPosition)
                        }
                    } while (frameKind != 2L)
                }
            }
            try {
                val operands = machine.a
                val result = operands.pop()
                operands.pop()
                return result.a()
            } catch (e: StackException) {
                throw VmException(sn3.f, e)
            } catch (e: TypeMismatchException) {
                throw VmException(sn3.g, e)
            }
        } catch (e: InitException) {
            throw VmException(sn3.c, e)
        } catch (e: RunException) {
            throw VmException(sn3.d, e)
        }
    }

    companion object {
        /**
         * Builds the bytes of a program prefix in little-endian order: a short, then the checksum
         * int that execute expects.
         */
        @JvmStatic
        fun headerBytes(): ByteArray {
            val magic = (AdFormatDefaults.mix(
                1529195746.inv() and 0x70a0790 or 0x330b0e,
                0x5b25ace2 and 0x27280493 or 0x30f56b4f,
                1125361885,
                184839124
            ) xor (1037127828 % 1034949299)).toShort()
            val constants = intArrayOf()
            val first = constants[0]
            val second = constants[1]
            val third = constants[2]
            val fourth = constants[3]
            val fifth = constants[4]
            val sixth = constants[5]
            val seventh = constants[6]
            val eighth = constants[7]
            val ninth = constants[8]
            // The capacity must hold at least the 2-byte short and the 4-byte int, or putInt
            // throws BufferOverflowException.
            val buffer = ByteBuffer.allocate(
                AdFormatDefaults.mix(second and first.inv() or third, first and fourth or fifth, sixth, seventh) xor (eighth % ninth)
            )
            // Little-endian order puts the low byte first; for example, putShort(0x0102) writes 02
            // then 01.
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            buffer.putShort(magic)
            buffer.putInt(1182321202)
            // Returns the whole backing array, including any bytes past the six written, which
            // stay zero.
            return buffer.array()
        }
    }
}
