/*
 * Packs four values and a kind number into one ActionCallback, so that each call of invoke
 * forwards them, with the callback's single argument, to a handler chosen by kind. Kinds 0 to 18
 * each cast the four slots to the types a paired class's static `a` method expects and pass them
 * on. Any other kind reads the slots as a camera scanner, an image proxy, a frame size and a
 * bitmap reference, and reads the argument as detected barcodes. It drops a repeated batch, keeps
 * only barcodes inside an optional scan window, then reports the results directly or hands them to
 * a background image task.
 */
package ads.mediation.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.ImageProxy
import androidx.recyclerview.widget.RecyclerView
import collections.CollectionUtils
import functions.ActionCallback
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.applovin.alj
import com.yandex.mobile.ads.mediation.applovin.alo
import com.yandex.mobile.ads.mediation.applovin.alq
import com.yandex.mobile.ads.mediation.applovin.alr
import com.yandex.mobile.ads.mediation.applovin.alu
import com.yandex.mobile.ads.mediation.applovin.j
import com.yandex.mobile.ads.mediation.inmobi.imj
import com.yandex.mobile.ads.mediation.inmobi.imk
import com.yandex.mobile.ads.mediation.pangle.y
import com.yandex.mobile.ads.mediation.pangle.z
import app.coroutines.ContextRunner
import coroutines.DispatcherRegistry
import imaging.FrameSize
import kotlin.jvm.internal.Ref
import mapping.ResultMapper
import numbers.FloatRounding
import processing.BarcodeImageTask
import recognition.ScanResult
import scanmode.VpnStatusAction
import scanner.CameraScanner
import scheduling.SchedulerHolder
import yads.a81
import yads.ag1
import yads.b51
import yads.bz4
import yads.c41
import yads.dt
import yads.dt0
import yads.ef1
import yads.fg1
import yads.h51
import yads.ia5
import yads.kw0
import yads.lc1
import yads.my1
import yads.nj1
import yads.o61
import yads.pf1
import yads.pt0
import yads.qy1
import yads.rf1
import yads.sb1
import yads.sj1
import yads.t61
import yads.tb1
import yads.tj1
import yads.u41
import yads.u51
import yads.vf1
import yads.x41
import yads.x51
import yads.xo0
import yads.xt0
import yads.y11
import yads.y51
import yads.yf1
import yads.yj1
import yads.z31
import org.json.JSONArray

/**
 * The four slots are untyped and only kind gives them meaning; if a slot's value does not match
 * the type its branch casts it to, invoke throws.
 */
class RoutedCallback : ActionCallback<Any?> {
    /**
     * Branch selector read by invoke: 0 to 18 pick a forwarding handler, and any other value,
     * negative ones included, picks the barcode path.
     */
    @JvmField val kind: Int
    @JvmField val primary: Any?
    @JvmField val context: Any?
    @JvmField val secondary: Any?
    @JvmField val extra: Any?

    constructor(primary: imk?, context: Context?, secondary: String?, extra: Boolean?) {
        // The typed constructors fix kind from their parameter types, so this one always yields
        // the branch that hands these values to imj.a.
        kind = 3
        this.primary = primary
        this.context = context
        this.secondary = secondary
        this.extra = extra
    }

    /**
     * Stores kind 18, whose branch passes the values on in this parameter order: primary,
     * secondary, extra, context.
     */
    constructor(primary: z?, secondary: String?, extra: Boolean?, context: Context?) {
        kind = 18
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
        this.context = context
    }

    /**
     * Here the context slot holds an Int rather than a Context; kind 6 reads it back as Int and
     * passes the callback argument as a JSONArray.
     */
    constructor(context: Int?, primary: xo0?, secondary: String?, extra: Any?) {
        kind = 6
        this.context = context
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }

    /**
     * The general form serves every other kind; its argument order is context, primary, extra,
     * secondary, which differs from the field order, so callers must match it.
     */
    constructor(context: Any?, primary: Any?, extra: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.context = context
        this.primary = primary
        this.extra = extra
        this.secondary = secondary
    }

    /**
     * Each numbered branch returns whatever its handler returns, while the barcode branch always
     * returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                alo.a(context as Context?, primary as alo?, extra as MediatedInterstitialAdapter.MediatedInterstitialAdapterListener?, secondary as String?, p1 as j?)
            }
            1 -> {
                alq.a(context as Context?, primary as alq?, extra as MediatedRewardedAdapterListener?, secondary as String?, p1 as j?)
            }
            2 -> {
                alu.a(context as alu?, primary as alj?, extra as MediatedRewardedAdapterListener?, secondary as alr?, p1 as j?)
            }
            3 -> {
                imj.a(primary as imk?, context as Context?, secondary as String?, extra as Boolean?, p1 as ActionCallback<*>?)
            }
            4 -> {
                ag1.a(context as ag1?, primary as fg1?, extra as yf1?, secondary as qy1?, p1)
            }
            5 -> {
                c41.a(context as c41?, primary as ef1?, extra as dt?, secondary as z31?, p1)
            }
            6 -> {
                dt0.a(context as Int?, primary as xo0?, secondary as String?, extra, p1 as JSONArray?)
            }
            7 -> {
                h51.a(context as h51?, primary as u51?, extra as dt?, secondary as b51?, p1)
            }
            8 -> {
                pt0.a(context as pt0?, primary, extra as xo0?, secondary as String?, p1 as ia5?)
            }
            9 -> {
                // The argument is cast to a non-null Int here, so a null argument throws instead
                // of reaching rf1.a.
                rf1.a(context as vf1?, primary as List<*>?, extra as pf1?, secondary as dt?, p1 as Int)
            }
            10 -> {
                // Like kind 9, this branch needs a non-null argument, here a Boolean.
                sb1.a(context as lc1?, primary as Ref.ObjectRef<*>?, extra as sb1?, secondary as RecyclerView?, p1 as Boolean)
            }
            11 -> {
                sj1.a(context as sj1?, primary as yj1?, extra as qy1?, secondary as nj1?, p1)
            }
            12 -> {
                t61.a(context as o61?, primary as qy1?, extra as a81?, secondary as t61?, p1)
            }
            13 -> {
                tj1.a(context as y11?, primary as bz4?, extra as qy1?, secondary as DisplayMetrics?, p1)
            }
            14 -> {
                // Kinds 14 and 15 both call u41.a with different slot types, so those casts decide
                // which overload runs.
                u41.a(context as x41?, primary as my1?, extra as qy1?, secondary as my1?, p1)
            }
            15 -> {
                u41.a(context as u41?, primary as View?, extra as qy1?, secondary as kw0?, p1)
            }
            16 -> {
                xt0.a(context as xt0?, primary as xo0?, extra as ArrayList<*>?, secondary, p1 as ia5?)
            }
            17 -> {
                y51.a(context as y51?, primary as tb1?, extra as qy1?, secondary as x51?, p1)
            }
            18 -> {
                y.a(primary as z?, secondary as String?, extra as Boolean?, context as Context?, p1 as ActionCallback<*>?)
            }
            else -> {
                val scanner = context as CameraScanner
                val proxy = primary as ImageProxy
                val frameSize = extra as FrameSize
                // The frame dimensions are read up front because a rotated sensor swaps them when
                // results are reported.
                val frameHeight = frameSize.height
                val frameWidth = frameSize.width
                val bitmapRef = secondary as Ref.ObjectRef<*>
                val barcodes = p1 as List<*>
                // In NO_DUPLICATES mode the non-null texts of this batch are compared with
                // lastScanned; if they are equal, the frame is closed and nothing is reported. For
                // example, with lastScanned ["A"] and a batch whose only text is "A", the batch is
                // dropped.
                if (scanner.detectionMode == VpnStatusAction.NO_DUPLICATES) {
                    val values = ArrayList<String>()
                    for (barcode in barcodes as List<ScanResult>) {
                        val value = barcode.details.text
                        if (value != null) {
                            values.add(value)
                        }
                    }
                    val newValues = CollectionUtils.toList(values)
                    if (newValues == scanner.lastScanned) {
                        proxy.close()
                        return Unit
                    }
                    // An empty batch is never stored, so a frame with no readable text does not
                    // reset the check, and a following ["A"] still counts as a repeat.
                    if (!newValues.isEmpty()) {
                        scanner.lastScanned = newValues
                    }
                }
                // Without a scan window every barcode is kept; with one, only barcodes whose
                // bounds lie wholly inside it are kept.
                val results = ArrayList<Any?>()
                for (barcode in barcodes as List<ScanResult>) {
                    val scanWindow = scanner.scanWindow
                    if (scanWindow == null) {
                        results.add(ResultMapper.convert(barcode))
                        continue
                    }
                    // A barcode without bounds keeps this false and is dropped whenever a window
                    // is set.
                    var inWindow = false
                    val bounds = barcode.bounds
                    if (bounds != null) {
                        try {
                            val height = proxy.height.toFloat()
                            val width = proxy.width.toFloat()
                            // Window entries are fractions: the first and third are scaled by the
                            // image height, the second and fourth by its width. For example, a
                            // 640-wide, 480-high image with window [0.25, 0.25, 0.75, 0.75] gives
                            // Rect(120, 160, 360, 480).
                            val left = FloatRounding.roundToInt((scanWindow[0] as Number).toFloat() * height)
                            val top = FloatRounding.roundToInt((scanWindow[1] as Number).toFloat() * width)
                            val right = FloatRounding.roundToInt((scanWindow[2] as Number).toFloat() * height)
                            val bottom = FloatRounding.roundToInt((scanWindow[3] as Number).toFloat() * width)
                            inWindow = Rect(left, top, right, bottom).contains(bounds)
                        } catch (e: IllegalArgumentException) {
                            // an invalid scan window leaves the barcode out
                        }
                    }
                    if (inWindow) {
                        results.add(ResultMapper.convert(barcode))
                    }
                }
                // Closing the proxy when no barcode survives releases the frame so CameraX can
                // deliver the next one.
                if (results.isEmpty()) {
                    proxy.close()
                } else {
                    val camera: Camera? = scanner.camera
                    // A missing camera or camera info counts as rotation 0.
                    val sensorRotationDegrees = camera?.cameraInfo?.sensorRotationDegrees ?: 0
                    // At 0 or 180 degrees width and height are reported as they are; at 90 or 270
                    // they are swapped, so a 640x480 frame is reported as 480 wide and 640 high.
                    val upright = sensorRotationDegrees % 180 == 0
                    // Without image processing the results are sent with a null image, and only
                    // after the callback returns is the bitmap in bitmapRef recycled and the frame
                    // closed.
                    if (!scanner.processImage) {
                        scanner.resultCallback.invoke(results, null, if (upright) frameWidth else frameHeight, if (upright) frameHeight else frameWidth)
                        val bitmap = bitmapRef.element as Bitmap?
                        bitmap?.recycle()
                        proxy.close()
                    } else {
                        val dispatcher = DispatcherRegistry.defaultDispatcher
                        // With processing, the bitmap reference, proxy, scanner and results go to
                        // a BarcodeImageTask launched on a scope built from
                        // SchedulerHolder.instance; this branch neither closes the proxy nor
                        // recycles the bitmap.
                        ContextRunner.launch(ContextRunner.createScope(SchedulerHolder.instance), null, null, BarcodeImageTask(bitmapRef, proxy, scanner, results, null), 3)
                    }
                }
                Unit
            }
        }
    }
}
