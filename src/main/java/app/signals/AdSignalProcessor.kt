/*
 * Holds several unrelated jobs in one class and picks between them by the integer kind fixed at
 * construction, with every input and result kept in six untyped slots. Ad signals come from
 * collect: kind 1 filters and forwards real-time bidding signals, and other kinds build a screen,
 * size and safe-area signal. Builder instances fill their slots through the chained setters and
 * then call build to wire a banner or interstitial component graph. Kind 8 decrypts stream
 * segments, and initDecryption must run before decryptSegment because it derives the keys and
 * nonce prefix that decryptSegment reads. Kind 5 keeps a map from media periods to timelines that
 * populatePeriods rebuilds from the previous map.
 */
package app.signals

import adrequest.AdRequestParams
import adsize.SizeDimension
import ads_mobile_sdk.am_2
import ads_mobile_sdk.ao_2
import ads_mobile_sdk.av2
import ads_mobile_sdk.ay2
import ads_mobile_sdk.az1
import ads_mobile_sdk.b23
import ads_mobile_sdk.b7_2
import ads_mobile_sdk.bc_2
import ads_mobile_sdk.bt
import ads_mobile_sdk.bu2
import ads_mobile_sdk.cw
import ads_mobile_sdk.da
import ads_mobile_sdk.e6_2
import ads_mobile_sdk.e8_2
import ads_mobile_sdk.ea0
import ads_mobile_sdk.fh_2
import ads_mobile_sdk.fn1
import ads_mobile_sdk.g8_2
import ads_mobile_sdk.gw
import ads_mobile_sdk.h0_2
import ads_mobile_sdk.h93
import ads_mobile_sdk.hl_2
import ads_mobile_sdk.hv0
import ads_mobile_sdk.kj0
import ads_mobile_sdk.lw0
import ads_mobile_sdk.md0
import ads_mobile_sdk.n90
import ads_mobile_sdk.nj0
import ads_mobile_sdk.np
import ads_mobile_sdk.o8
import ads_mobile_sdk.ob1
import ads_mobile_sdk.qr0
import ads_mobile_sdk.rh_2
import ads_mobile_sdk.s3_2
import ads_mobile_sdk.sb0
import ads_mobile_sdk.sy2
import ads_mobile_sdk.ux
import ads_mobile_sdk.v3_2
import ads_mobile_sdk.wy2
import ads_mobile_sdk.xh_2
import ads_mobile_sdk.ym_2
import ads_mobile_sdk.z0
import ads_mobile_sdk.z10
import aeadparams.AesCtrHmacParams
import aeadparams.AlgorithmOption
import android.content.Context
import android.graphics.Insets
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.view.RoundedCorner
import android.view.Surface
import androidx.core.util.TypedValueCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import app.ads.AbsentInstance
import app.ads.AdComponent
import app.ads.ComponentBuilder
import app.ads.ElementListener
import app.ads.ExtraProviders
import app.ads.InjectionUtils
import app.ads.ProviderHolder
import banner.AdRequest2 as BannerRequestParams
import banner.AdSize as BannerSize
import codec.CodecInfo
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import shared.StaticUtils as KeyDerivation
import di.SetProviderBuilder
import interstitial.InterstitialRequestParams
import signalrequest.SignalRequestParams
import streaming.AesCtrHmacStreamingCipher
import streaming.CryptoEngines
import streaming.SegmentDecrypter
import hkdf.HkdfHashType as StreamingHashType
import streamparams.StreamingParameters
import tasks.BackgroundTaskRunner
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.MessageDigest
import java.util.Arrays
import java.util.Optional
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.optionals.getOrNull

/**
 * Every method casts the slots to the types its own kind stores there. If a method meant for one
 * kind runs on an instance of another kind, it fails with ClassCastException or
 * NullPointerException at its first cast.
 */
class AdSignalProcessor : SignalCollector, ComponentBuilder, SegmentDecrypter {
    /**
     * Set once in each constructor. collect, build and getSignalType branch on it: 1 selects RTB
     * signals in collect and getSignalType, 2 selects the banner graph in build, and any other
     * value takes the else branch. primary holds the sb0 component for builders, the Optional
     * banner request for kinds 1 and 3, the task runner for kind 0, the Timeline.Period for kind
     * 5, the AES key size for the parameter builders and the derived AES key after initDecryption.
     */
    @JvmField
    val kind: Int

    // General-purpose slots; what each one holds depends on [kind].
    @JvmField
    var primary: Any? = null
    /**
     * Holds the Optional signal request for kind 1, the Optional swipeable request for kind 3, the
     * SignalRequestParams for build and the period queue for kind 5. It also holds the derived
     * HMAC key for kind 8 and the HMAC or derived key size for the parameter builders.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Holds the RTB collector for kind 1, the av2 request type for kind 3, the AdRequestParams for
     * build, the period-to-timeline map for kind 5, the AES/CTR Cipher for kind 8, the HKDF hash
     * type for buildHkdfParams and the IV size for buildAesCtrHmacParams.
     */
    @JvmField
    var tertiary: Any? = null
    /**
     * Holds an Android Context for kind 3, which toDp also casts, and a Boolean for build. For
     * kind 5 it is one of the MediaPeriodIds that populatePeriods always tries to keep. For kind 8
     * it is the Mac, and for the parameter builders it is the HMAC hash type or the tag size.
     */
    @JvmField
    var context: Any? = null
    /**
     * Holds the AdRequestParams for kind 1, the qr0 flag source for kind 3 and a Boolean for
     * build. For kind 5 it is a MediaPeriodId, and for kind 8 it is the 7-byte nonce prefix read
     * from the header. For the parameter builders it is the tag size or the hash type.
     */
    @JvmField
    var flags: Any? = null
    /**
     * Holds the format allow-list for kind 1, the kj0 display helper for kind 3 and the banner or
     * interstitial request for build. For kind 5 it is a MediaPeriodId, and for kind 8 it is the
     * AesCtrHmacStreamingCipher. For the parameter builders it is the segment size or the variant.
     */
    @JvmField
    var helper: Any? = null

    /**
     * Leaves every slot null, so whatever method is called next reads only what setters or direct
     * field writes have put there since.
     */
    constructor(type: Int) {
        this.kind = type
    }

    /**
     * Builder form. The listener goes to primary and type decides which graph build wires.
     * setSignalRequest, setRequest, disableFlag and disableOtherFlag fill secondary, tertiary,
     * flags and context.
     */
    constructor(listener: sb0?, type: Int) {
        this.kind = type
        this.primary = listener
    }

    constructor(
        flags: qr0,
        optionalBannerRequest: Optional<*>,
        optionalSignalRequest: Optional<*>,
        rtbAdapterSignalCollector: sy2,
        requestType: av2,
        adRequest: AdRequestParams
    ) {
        this.kind = 1
        this.primary = optionalBannerRequest
        this.secondary = optionalSignalRequest
        this.tertiary = rtbAdapterSignalCollector
        this.context = requestType
        this.flags = adRequest
        // Reads an allow-list of format numbers from the flag source under this key, with
        // listOf("8") as the default. collect later checks each signal request's format number,
        // converted to a string, against this list.
        this.helper = flags.a(listOf("8"), "gad:scar_rtb_signal:enabled_list", ao_2.`a$21`) as List<*>
    }

    constructor(
        bannerRequest: Optional<*>,
        swipeableInterstitialRequest: Optional<*>,
        requestType: av2,
        context: Context,
        flags: qr0,
        displayUtil: kj0
    ) {
        // These slots feed the size-signal branch of collect. That branch calls toDp, which casts
        // context to Context, so toDp only works on instances that store a Context there.
        this.kind = 3
        this.primary = bannerRequest
        this.secondary = swipeableInterstitialRequest
        this.tertiary = requestType
        this.context = context
        this.flags = flags
        this.helper = displayUtil
    }

    constructor(
        codecInfo: CodecInfo?,
        mediaFormat: MediaFormat?,
        format: io.bidmachine.media3.common.b_2?,
        surface: Surface?,
        crypto: MediaCrypto?,
        codecListener: io.bidmachine.a1_2?
    ) {
        // Stores the six codec arguments in slot order, keeping nulls as given.
        this.kind = 6
        this.primary = codecInfo
        this.secondary = mediaFormat
        this.tertiary = format
        this.context = surface
        this.flags = crypto
        this.helper = codecListener
    }

    /**
     * Kind 8 decrypts streaming segments. Only [helper] is set here; [initDecryption] fills the other
     * slots and must run before [decryptSegment].
     */
    constructor(view: AesCtrHmacStreamingCipher?) {
        this.kind = 8
        this.helper = view
    }

    constructor(taskRunner: BackgroundTaskRunner) {
        this.kind = 0
        this.primary = taskRunner
        // The task runner and TaskDefaults.initialState are the only slots this kind sets.
        this.helper = TaskDefaults.initialState
    }

    constructor(touchListener: Timeline.Period?) {
        this.kind = 5
        this.primary = touchListener
        // Both collections start empty, so populatePeriods can read the queue and the previous map
        // before any period has been tracked.
        this.secondary = ImmutableList.of<MediaPeriodId>()
        this.tertiary = ImmutableMap.of<MediaPeriodId, Timeline>()
    }

    /**
     * Checks the builder slots, casts them, then assigns the graph's fields one step at a time. It
     * gathers most of those providers into one set, builds a six-entry listener map, and finishes
     * with an np pipeline and a final nj0 provider. Kind 2 produces an ea0 for a banner request,
     * and every other kind produces an md0 for an interstitial request. Both branches return the
     * graph itself as the AdComponent.
     */
    override fun build(): AdComponent {
        return when (kind) {
            2 -> {
                // Each required slot is checked against its expected class before the unchecked
                // casts below. Boolean::class.javaObjectType is used because the slots hold boxed
                // java.lang.Boolean values.
                InjectionUtils.checkBuilderRequirement(secondary as SignalRequestParams?, SignalRequestParams::class.java)
                InjectionUtils.checkBuilderRequirement(tertiary as AdRequestParams?, AdRequestParams::class.java)
                InjectionUtils.checkBuilderRequirement(context as Boolean?, Boolean::class.javaObjectType)
                InjectionUtils.checkBuilderRequirement(flags as Boolean?, Boolean::class.javaObjectType)
                InjectionUtils.checkBuilderRequirement(helper as BannerRequestParams?, BannerRequestParams::class.java)
                // primary is cast without a check. It must hold the sb0 passed to the (listener,
                // type) constructor, or this cast fails.
                val component = primary as sb0
                val signalRequest = secondary as SignalRequestParams
                val adRequest = tertiary as AdRequestParams
                val otherFlag = context as Boolean
                val flag = flags as Boolean
                val bannerRequest = helper as BannerRequestParams
                // Order matters here: later steps read fields assigned earlier. For example,
                // graph.m wraps graph.e, and the request provider takes graph.k, graph.l and
                // graph.m, so moving an assignment below its first reader passes the wrong value.
                val graph = ea0(0)
                graph.b = nj0(ads_mobile_sdk.b_2(component.v0, 19))
                val sharedConfig = nj0(ux(component.f2, 24))
                graph.c = sharedConfig
                graph.d = nj0(cw(sharedConfig, 22))
                // The same ob1.a call wraps the ad request, the banner request and both Boolean
                // flags further down.
                val signalRequestFactory = ob1.a(signalRequest)
                graph.e = signalRequestFactory
                // This one absent factory is passed to bc_2, xh_2, g8_2 and bu2 below. In the
                // interstitial branch, bu2 receives the interstitial provider in this position
                // instead.
                val absent = AbsentInstance.factory
                graph.f = nj0(bc_2(absent, absent, 15))
                graph.g = fh_2(az1(component.t, component.v1, signalRequestFactory, 4), component.t, 8)
                graph.h = fh_2(e6_2(signalRequestFactory, 18), component.t, 6)
                graph.i = az1(component.t2, component.t, signalRequestFactory, 5)
                graph.j = v3_2(component.q2, component.t, 10)
                graph.k = ob1.a(adRequest)
                // graph.l is wrapped in n90 here, and later calls cast it back with graph.l as
                // n90, so it must keep that type.
                graph.l = n90(ob1.a(bannerRequest))
                graph.m = ads_mobile_sdk.b_2(graph.e, 16)
                graph.n = ob1.a(otherFlag)
                val flagFactory = ob1.a(flag)
                val requestProvider = nj0(
                    xh_2(
                        component.h, graph.k, graph.l as n90, component.a1, component.f, graph.m, graph.n,
                        component.t, component.i3, flagFactory, absent
                    )
                )
                graph.o = v3_2(requestProvider, component.t, 17)
                graph.p = fh_2(o8(component.S, 0), component.t, 4)
                graph.r = fh_2(
                    g8_2(graph.l as n90, absent, graph.m, component.f, component.t, component.V1, 0),
                    component.t,
                    2
                )
                graph.s = b7_2(graph.m, 2)
                graph.t = e6_2(graph.k, 16)
                // Each list gets exactly one entry: graph.s in the first and graph.t in the
                // second. b23 takes the two lists together.
                val listeners: MutableList<Any?> = InjectionUtils.presizedList(1)
                val collectionListeners: MutableList<Any?> = InjectionUtils.presizedList(1)
                listeners.add(graph.s)
                collectionListeners.add(graph.t)
                graph.u = fh_2(b7_2(b23(listeners, collectionListeners), 13), component.t, 5)
                graph.v = bc_2(component.j3, component.t, 13)
                graph.w = v3_2(component.K1, component.t, 1)
                graph.x = bc_2(component.k3, component.t, 16)
                graph.y = bc_2(component.y2, component.t, 18)
                graph.z = bc_2(component.A2, component.t, 19)
                graph.A = fh_2(bt(graph.m, component.F0, graph.k, component.s1, 0), component.t, 9)
                graph.B = bc_2(component.l3, component.t, 23)
                graph.C = bc_2(h93.a(rh_2(component.t, 15)), component.t, 27)
                graph.D = bc_2(component.m3, component.t, 29)
                graph.E = fh_2(component.t, gw(component.a0, 21), 16)
                graph.F = fh_2(am_2(component.f, component.H, 21), component.t, 11)
                graph.G = v3_2(component.n3, component.t, 2)
                graph.H = v3_2(component.M1, component.t, 6)
                graph.I = v3_2(component.o3, component.t, 11)
                graph.J = v3_2(component.p3, component.t, 14)
                graph.K = bc_2(component.Q1, component.t, 11)
                graph.L = v3_2(h93.a(rh_2(component.A1, 4)), component.t, 5)
                graph.M = bc_2(component.q3, component.t, 8)
                graph.N = v3_2(component.I1, component.t, 13)
                graph.O = v3_2(nj0(z0(component.r3, graph.k, component.a0, graph.c, 8)), component.t, 18)
                graph.P = bc_2(nj0(gw(graph.b, 9)), component.t, 2)
                graph.Q = bc_2(component.O1, component.t, 4)
                graph.R = bc_2(component.s3, component.t, 7)
                // Wraps the signal-request factory in n90 for h0_2, in the same way graph.l wraps
                // the banner request.
                val signalRequestProvider = n90(graph.e)
                val sharedProvider = nj0(ProviderHolder.sharedProvider)
                val loaderProvider = xh_2(
                    component.t, component.f, component.h, component.F0, component.E, component.D0,
                    component.u, component.G, component.G0, graph.k, sharedProvider
                )
                graph.U = fh_2(
                    h0_2(component.t, graph.l as n90, signalRequestProvider, loaderProvider, graph.m, graph.k),
                    component.t,
                    3
                )
                graph.V = bc_2(component.t3, component.t, 6)
                graph.W = bc_2(component.u3, component.t, 14)
                graph.X = bc_2(component.w2, component.t, 1)
                graph.Y = bc_2(component.v3, component.t, 28)
                graph.Z = fh_2(da(component.g1, 21), component.t, 15)
                graph.a0 = bc_2(component.w3, component.t, 10)
                graph.c0 = fh_2(e6_2(component.f, 7), component.t, 13)
                graph.d0 = bc_2(component.x3, component.t, 22)
                graph.e0 = v3_2(nj0(ads_mobile_sdk.b_2(sharedProvider, 18)), component.t, 8)
                // The capacity 41 equals the number of addProvider calls that follow. Keep the
                // number and the calls in step when a provider is added or removed.
                val setBuilder = SetProviderBuilder(41)
                setBuilder.addProvider(graph.g)
                setBuilder.addProvider(graph.h)
                setBuilder.addProvider(graph.i)
                setBuilder.addProvider(graph.j)
                setBuilder.addProvider(graph.o)
                setBuilder.addProvider(graph.p)
                setBuilder.addProvider(graph.r)
                setBuilder.addProvider(graph.u)
                setBuilder.addProvider(graph.v)
                setBuilder.addProvider(graph.w)
                setBuilder.addProvider(graph.x)
                setBuilder.addProvider(graph.y)
                setBuilder.addProvider(graph.z)
                setBuilder.addProvider(graph.A)
                setBuilder.addProvider(graph.B)
                setBuilder.addProvider(graph.C)
                setBuilder.addProvider(graph.D)
                setBuilder.addProvider(graph.E)
                setBuilder.addProvider(graph.F)
                setBuilder.addProvider(graph.G)
                setBuilder.addProvider(graph.H)
                setBuilder.addProvider(graph.I)
                setBuilder.addProvider(graph.J)
                setBuilder.addProvider(graph.K)
                setBuilder.addProvider(graph.L)
                setBuilder.addProvider(graph.M)
                setBuilder.addProvider(graph.N)
                setBuilder.addProvider(graph.O)
                setBuilder.addProvider(graph.P)
                setBuilder.addProvider(graph.Q)
                setBuilder.addProvider(graph.R)
                setBuilder.addProvider(graph.U)
                setBuilder.addProvider(graph.V)
                setBuilder.addProvider(graph.W)
                setBuilder.addProvider(graph.X)
                setBuilder.addProvider(graph.Y)
                setBuilder.addProvider(graph.Z)
                setBuilder.addProvider(graph.a0)
                setBuilder.addProvider(graph.c0)
                setBuilder.addProvider(graph.d0)
                setBuilder.addProvider(graph.e0)
                // The built set becomes the first argument of np below. Providers not added above,
                // such as graph.b through graph.f, do not enter it.
                graph.f0 = setBuilder.build()
                // graph.g0 through graph.k0 exist only to fill the named listener map that
                // follows.
                graph.g0 = ux(nj0(bt(component.r3, component.f2, graph.b, cw(component.h, 6), 4, false)), 15)
                graph.h0 = z10(component.T1, 4)
                graph.i0 = ads_mobile_sdk.b_2(component.z3, 25)
                graph.j0 = gw(component.A3, 7)
                graph.k0 = rh_2(component.B3, 26)
                // Each value goes through ?: throw, so a null provider stops the build with
                // NullPointerException("provider") before fn1 receives the map. The map is a
                // LinkedHashMap, so its entries keep the order in which they are put here.
                val map: LinkedHashMap<String, Any> = InjectionUtils.newLinkedHashMap(6)
                map["configLoaderRefreshSignalRequestedListener"] =
                    component.y3 ?: throw NullPointerException("provider")
                map["adUnitStatsTrackerSignalsRequestedListener"] =
                    graph.g0 ?: throw NullPointerException("provider")
                map["customTabsConnectionInitializationTask"] =
                    graph.h0 ?: throw NullPointerException("provider")
                map["nativeSingletonPreloaderAsInternalAdRequestEventListener"] =
                    graph.i0 ?: throw NullPointerException("provider")
                map["webViewProfileOptimizerAdRequestListener"] =
                    graph.j0 ?: throw NullPointerException("provider")
                map["webViewPrefetchAdRequestListener"] =
                    graph.k0 ?: throw NullPointerException("provider")
                val listenerMap = fn1(map)
                val listenerProvider = nj0(s3_2(component.u, listenerMap, 3))
                // In this branch, the pipeline stays a local value and reaches the graph only as
                // an argument of ym_2.
                val eventPipeline = np(graph.f0, component.x, component.u, component.t, graph.k, listenerProvider)
                val loadProvider = nj0(
                    bu2(
                        component.t, component.a0, component.F, component.C3, absent, component.v0,
                        component.o0, component.K, component.f
                    )
                )
                // graph.m0 is the last field assigned. It depends on nearly every earlier step, so
                // it has to come after them.
                graph.m0 = nj0(
                    ym_2(
                        component.a3, component.C, graph.b, graph.d, graph.e, component.G, graph.f,
                        component.h3, eventPipeline, component.o0, component.v0, component.t, loadProvider,
                        component.F
                    )
                )
                graph
            }
            else -> {
                // Mirrors the banner branch call for call, with three differences. The
                // interstitial request is stored unwrapped in graph.l and wrapped by n90 in
                // graph.m, an extra hl_2 provider lands in graph.g0, and bu2 receives the
                // interstitial provider. Because of this, the field letters do not line up between
                // the two branches, so compare them by the calls, not the letters.
                InjectionUtils.checkBuilderRequirement(secondary as SignalRequestParams?, SignalRequestParams::class.java)
                InjectionUtils.checkBuilderRequirement(tertiary as AdRequestParams?, AdRequestParams::class.java)
                InjectionUtils.checkBuilderRequirement(context as Boolean?, Boolean::class.javaObjectType)
                InjectionUtils.checkBuilderRequirement(flags as Boolean?, Boolean::class.javaObjectType)
                InjectionUtils.checkBuilderRequirement(
                    helper as InterstitialRequestParams?,
                    InterstitialRequestParams::class.java
                )
                val component = primary as sb0
                val signalRequest = secondary as SignalRequestParams
                val adRequest = tertiary as AdRequestParams
                val otherFlag = context as Boolean
                val flag = flags as Boolean
                val interstitialRequest = helper as InterstitialRequestParams
                // md0 takes no constructor argument, while the banner branch builds ea0(0).
                val graph = md0()
                graph.b = nj0(ads_mobile_sdk.b_2(component.v0, 19))
                val sharedConfig = nj0(ux(component.f2, 24))
                graph.c = sharedConfig
                graph.d = nj0(cw(sharedConfig, 22))
                val signalRequestFactory = ob1.a(signalRequest)
                graph.e = signalRequestFactory
                val absent = AbsentInstance.factory
                graph.f = nj0(bc_2(absent, absent, 15))
                graph.g = fh_2(az1(component.t, component.v1, signalRequestFactory, 4), component.t, 8)
                graph.h = fh_2(e6_2(signalRequestFactory, 18), component.t, 6)
                graph.i = az1(component.t2, component.t, signalRequestFactory, 5)
                graph.j = v3_2(component.q2, component.t, 10)
                graph.k = ob1.a(adRequest)
                // The unwrapped factory in graph.l feeds hl_2, and its n90 wrapper in graph.m
                // feeds the request, g8_2 and h0_2 providers.
                graph.l = ob1.a(interstitialRequest)
                graph.m = n90(graph.l)
                graph.n = ads_mobile_sdk.b_2(graph.e, 16)
                graph.o = ob1.a(otherFlag)
                val flagFactory = ob1.a(flag)
                val requestProvider = nj0(
                    xh_2(
                        component.h, graph.k, graph.m, component.a1, component.f, graph.n, graph.o,
                        component.t, component.i3, flagFactory, absent
                    )
                )
                graph.p = v3_2(requestProvider, component.t, 17)
                graph.q = fh_2(o8(component.S, 0), component.t, 4)
                graph.s = fh_2(
                    g8_2(graph.m, absent, graph.n, component.f, component.t, component.V1, 0),
                    component.t,
                    2
                )
                graph.t = b7_2(graph.n, 2)
                graph.u = e6_2(graph.k, 16)
                val listeners: MutableList<Any?> = InjectionUtils.presizedList(1)
                val collectionListeners: MutableList<Any?> = InjectionUtils.presizedList(1)
                listeners.add(graph.t)
                collectionListeners.add(graph.u)
                graph.v = fh_2(b7_2(b23(listeners, collectionListeners), 13), component.t, 5)
                graph.w = bc_2(component.j3, component.t, 13)
                graph.x = v3_2(component.K1, component.t, 1)
                graph.y = bc_2(component.k3, component.t, 16)
                graph.z = bc_2(component.y2, component.t, 18)
                graph.A = bc_2(component.A2, component.t, 19)
                graph.B = fh_2(bt(graph.n, component.F0, graph.k, component.s1, 0), component.t, 9)
                graph.C = bc_2(component.l3, component.t, 23)
                graph.D = bc_2(h93.a(rh_2(component.t, 15)), component.t, 27)
                graph.E = bc_2(component.m3, component.t, 29)
                graph.F = fh_2(component.t, gw(component.a0, 21), 16)
                graph.G = fh_2(am_2(component.f, component.H, 21), component.t, 11)
                graph.H = v3_2(component.n3, component.t, 2)
                graph.I = v3_2(component.M1, component.t, 6)
                graph.J = v3_2(component.o3, component.t, 11)
                graph.K = v3_2(component.p3, component.t, 14)
                graph.L = bc_2(component.Q1, component.t, 11)
                graph.M = v3_2(h93.a(rh_2(component.A1, 4)), component.t, 5)
                graph.N = bc_2(component.q3, component.t, 8)
                graph.O = v3_2(component.I1, component.t, 13)
                graph.P = v3_2(nj0(z0(component.r3, graph.k, component.a0, graph.c, 8)), component.t, 18)
                graph.Q = bc_2(nj0(gw(graph.b, 9)), component.t, 2)
                graph.R = bc_2(component.O1, component.t, 4)
                graph.S = bc_2(component.s3, component.t, 7)
                val signalRequestProvider = n90(graph.e)
                val sharedProvider = nj0(ProviderHolder.sharedProvider)
                val loaderProvider = xh_2(
                    component.t, component.f, component.h, component.F0, component.E, component.D0,
                    component.u, component.G, component.G0, graph.k, sharedProvider
                )
                graph.V = fh_2(
                    h0_2(component.t, graph.m, signalRequestProvider, loaderProvider, graph.n, graph.k),
                    component.t,
                    3
                )
                graph.W = bc_2(component.t3, component.t, 6)
                graph.X = bc_2(component.u3, component.t, 14)
                graph.Y = bc_2(component.w2, component.t, 1)
                graph.Z = bc_2(component.v3, component.t, 28)
                graph.a0 = fh_2(da(component.g1, 21), component.t, 15)
                graph.b0 = bc_2(component.w3, component.t, 10)
                graph.d0 = fh_2(e6_2(component.f, 7), component.t, 13)
                graph.e0 = bc_2(component.x3, component.t, 22)
                graph.f0 = v3_2(nj0(ads_mobile_sdk.b_2(sharedProvider, 18)), component.t, 8)
                // Exists only in the interstitial graph, which is why this set holds one more
                // provider than the banner set.
                graph.g0 = fh_2(
                    hl_2(
                        component.u, graph.l, component.t, component.y1, graph.k, component.R,
                        ExtraProviders.auxiliaryProvider
                    ),
                    component.t,
                    10
                )
                // The capacity 42 equals the number of addProvider calls that follow, one more
                // than the banner branch because of graph.g0.
                val setBuilder = SetProviderBuilder(42)
                setBuilder.addProvider(graph.g)
                setBuilder.addProvider(graph.h)
                setBuilder.addProvider(graph.i)
                setBuilder.addProvider(graph.j)
                setBuilder.addProvider(graph.p)
                setBuilder.addProvider(graph.q)
                setBuilder.addProvider(graph.s)
                setBuilder.addProvider(graph.v)
                setBuilder.addProvider(graph.w)
                setBuilder.addProvider(graph.x)
                setBuilder.addProvider(graph.y)
                setBuilder.addProvider(graph.z)
                setBuilder.addProvider(graph.A)
                setBuilder.addProvider(graph.B)
                setBuilder.addProvider(graph.C)
                setBuilder.addProvider(graph.D)
                setBuilder.addProvider(graph.E)
                setBuilder.addProvider(graph.F)
                setBuilder.addProvider(graph.G)
                setBuilder.addProvider(graph.H)
                setBuilder.addProvider(graph.I)
                setBuilder.addProvider(graph.J)
                setBuilder.addProvider(graph.K)
                setBuilder.addProvider(graph.L)
                setBuilder.addProvider(graph.M)
                setBuilder.addProvider(graph.N)
                setBuilder.addProvider(graph.O)
                setBuilder.addProvider(graph.P)
                setBuilder.addProvider(graph.Q)
                setBuilder.addProvider(graph.R)
                setBuilder.addProvider(graph.S)
                setBuilder.addProvider(graph.V)
                setBuilder.addProvider(graph.W)
                setBuilder.addProvider(graph.X)
                setBuilder.addProvider(graph.Y)
                setBuilder.addProvider(graph.Z)
                setBuilder.addProvider(graph.a0)
                setBuilder.addProvider(graph.b0)
                setBuilder.addProvider(graph.d0)
                setBuilder.addProvider(graph.e0)
                setBuilder.addProvider(graph.f0)
                setBuilder.addProvider(graph.g0)
                graph.h0 = setBuilder.build()
                graph.i0 = ux(nj0(bt(component.r3, component.f2, graph.b, cw(component.h, 6), 4, false)), 15)
                graph.j0 = z10(component.T1, 4)
                graph.k0 = ads_mobile_sdk.b_2(component.z3, 25)
                graph.l0 = gw(component.A3, 7)
                graph.m0 = rh_2(component.B3, 26)
                val map: LinkedHashMap<String, Any> = InjectionUtils.newLinkedHashMap(6)
                map["configLoaderRefreshSignalRequestedListener"] =
                    component.y3 ?: throw NullPointerException("provider")
                map["adUnitStatsTrackerSignalsRequestedListener"] =
                    graph.i0 ?: throw NullPointerException("provider")
                map["customTabsConnectionInitializationTask"] =
                    graph.j0 ?: throw NullPointerException("provider")
                map["nativeSingletonPreloaderAsInternalAdRequestEventListener"] =
                    graph.k0 ?: throw NullPointerException("provider")
                map["webViewProfileOptimizerAdRequestListener"] =
                    graph.l0 ?: throw NullPointerException("provider")
                map["webViewPrefetchAdRequestListener"] =
                    graph.m0 ?: throw NullPointerException("provider")
                val listenerMap = fn1(map)
                val listenerProvider = nj0(s3_2(component.u, listenerMap, 3))
                // Unlike the banner branch, the pipeline is kept on the graph as graph.n0 as well
                // as passed to ym_2.
                graph.n0 = np(graph.h0, component.x, component.u, component.t, graph.k, listenerProvider)
                // A fresh n90 over graph.l, separate from graph.m, goes to bu2 in the position
                // where the banner branch passes the absent factory.
                val interstitialProvider = n90(graph.l)
                val loadProvider = nj0(
                    bu2(
                        component.t, component.a0, component.F, component.C3, interstitialProvider,
                        component.v0, component.o0, component.K, component.f
                    )
                )
                graph.o0 = nj0(
                    ym_2(
                        component.a3, component.C, graph.b, graph.d, graph.e, component.G, graph.f,
                        component.h3, graph.n0, component.o0, component.v0, component.t, loadProvider,
                        component.F
                    )
                )
                graph
            }
        }
    }

    /**
     * tertiary is the slot that build checks and casts as the AdRequestParams. Returns this so the
     * setters can be chained.
     */
    override fun setRequest(request: AdRequestParams): ComponentBuilder {
        tertiary = request
        return this
    }

    /**
     * The only value these two setters write is false. build requires both flags and context to
     * hold a Boolean.
     */
    override fun disableFlag(): ComponentBuilder {
        flags = false
        return this
    }

    override fun disableOtherFlag(): ComponentBuilder {
        context = false
        return this
    }

    /**
     * Kind 1 returns RTB signals, filtered by the format allow-list. Every other kind measures the
     * screen and the requested sizes and returns one e8_2 signal. Both results are wrapped in hv0.
     */
    override suspend fun collect(): Any {
        when (kind) {
            1 -> {
                // getOrNull turns an empty Optional into null, so the format check only applies
                // when a signal request is present.
                val signalRequest = (secondary as Optional<SignalRequestParams>).getOrNull()
                if (signalRequest != null &&
                    !(helper as List<*>).contains(signalRequest.format.number.toString())
                ) {
                    // A signal request whose format number is not in the allow-list gets an empty
                    // signal list, and sy2 is never called.
                    return hv0(wy2(emptyList()))
                }
                val bannerRequest = (primary as Optional<BannerRequestParams>).getOrNull()
                val adSize = bannerRequest?.adSize
                // An absent banner request passes a null adSize. The request type and ad request
                // come from context and flags as stored by the kind 1 constructor.
                val signals = (tertiary as sy2).a(adSize, context as av2, flags as AdRequestParams)
                return hv0(wy2(signals))
            }
            else -> {
                // The flag source qr0 is read in two ways: directly through a(...) and through its
                // t field for the safe-area and corner flags.
                val displayUtil = helper as kj0
                val flagSource = ao_2.`a$7`
                val flagConfig = flags as qr0
                val appContext = context as Context
                val displayMetrics = appContext.getResources().getDisplayMetrics()
                val density = displayMetrics.density
                val widthPixels = displayMetrics.widthPixels
                val heightPixels = displayMetrics.heightPixels
                // Screen size in dp is rounded up. For example, 1080 px at density 2.625 gives
                // 411.43, which becomes 412, and 2400 px gives 914.29, which becomes 915.
                val widthDp = Math.ceil((widthPixels / density).toDouble()).toFloat().toInt()
                val heightDp = Math.ceil((heightPixels / density).toDouble()).toFloat().toInt()
                val bannerRequest = (primary as Optional<BannerRequestParams>).getOrNull()
                // A present swipeable request makes this branch throw ClassCastException before
                // any size work is done.
                if ((secondary as Optional<Any>).getOrNull() != null) {
                    throw ClassCastException()
                }
                val adSize = bannerRequest?.adSize
                val sizes = bannerRequest?.sizes
                // adSizes stays null both when there is no banner request and when its size list
                // is empty. Later steps therefore treat an empty list the same as no list.
                val adSizes = if (sizes != null && !sizes.isEmpty() && bannerRequest != null) {
                    bannerRequest.sizes
                } else {
                    null
                }
                // A fluid ad size keeps this default. A non-fluid size uses its own format when
                // that is non-null. Otherwise the choice falls to the request type below.
                var formatString = "320x50_mb"
                if (adSize == null || !adSize.isFluid()) {
                    val sizeFormat = adSize?.format
                    if (sizeFormat != null) {
                        formatString = sizeFormat
                    } else {
                        // The choice goes by the av2 ordinal: 0 clears the format, 1, 4, 6, 7 and
                        // 8 give "interstitial_mb", 3 and 5 keep the default, and any other
                        // ordinal throws.
                        when ((tertiary as av2).ordinal) {
                            0 -> formatString = ""
                            1, 4, 6, 7, 8 -> formatString = "interstitial_mb"
                            2 -> {
                                // The flag defaults to true, so ordinal 2 clears the format unless
                                // the flag is turned off.
                                if (flagConfig.a(true, "gads:drop_format_string_if_not_set:enabled", flagSource) as Boolean) {
                                    formatString = ""
                                }
                            }
                            3, 5 -> {
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // Takes the first property that holds, checked in the order inline, full width,
                // anchored. A size that is both inline and anchored therefore reports "108".
                val sizeCode = if (adSize != null) {
                    if (adSize.isInline) {
                        "108"
                    } else if (adSize.isFullWidth) {
                        "102"
                    } else if (adSize.isAnchored) {
                        "103"
                    } else {
                        null
                    }
                } else {
                    null
                }
                // Stays null, not false, when there is no ad size.
                val isAnchored = adSize?.isAnchored
                // "height" is reported when the main ad size is fluid or when any size in the list
                // is fluid.
                val heightSignal = if (adSize == null || !adSize.isFluid()) {
                    if (adSizes != null && adSizes.any { it.isFluid() }) "height" else null
                } else {
                    "height"
                }
                val sizeDimensions = ArrayList<SizeDimension>()
                if (adSizes != null) {
                    // Fluid entries become 320x50 with their fluid flag kept. Non-fluid entries
                    // keep their own width and height.
                    sizeDimensions.addAll(adSizes.map { size ->
                        val width = if (size.isFluid()) 320 else size.width
                        val height = if (size.isFluid()) 50 else size.height
                        SizeDimension(width, height, size.isFluid())
                    })
                }
                // Only the first listed size is compared with the screen. The limit is the larger
                // dp side plus one: on a 412 by 915 dp screen the limit is 916, so 320x50 passes
                // and 1000x50 exceeds it.
                val firstSize = sizeDimensions.firstOrNull()
                val exceedsScreen = if (firstSize != null) {
                    val limit = Math.max(widthDp, heightDp) + 1
                    firstSize.width > limit || firstSize.height > limit
                } else {
                    false
                }
                // Fluid entries are skipped inside the loop and then reported once at the front.
                // For example, [300x250, fluid, 728x90, fluid] becomes "320x50|300x250|728x90". A
                // list holding only fluid sizes gives "320x50".
                val sizesString = if (adSizes != null) {
                    val builder = StringBuilder()
                    var hasFluid = false
                    for (size in adSizes) {
                        if (size.isFluid()) {
                            hasFluid = true
                            continue
                        }
                        if (builder.length > 0) {
                            builder.append("|")
                        }
                        builder.append(size.width)
                        builder.append("x")
                        builder.append(size.height)
                    }
                    // Fluid sizes are reported once, as 320x50 in front of the list.
                    if (hasFluid) {
                        if (builder.length > 0) {
                            builder.insert(0, "|")
                        }
                        builder.insert(0, "320x50")
                    }
                    builder.toString()
                } else {
                    null
                }
                val sdkInt = Build.VERSION.SDK_INT
                // Stays null below API 35, and also when both safe-area flags are off. Otherwise
                // the result holds the insets in dp: left and right come from sideMargins, and top
                // and bottom from toDp.
                val insets: Insets? = run safeArea@{
                    if (sdkInt >= 35) {
                        val windowManager = displayUtil.b(appContext)
                        val isPortrait = appContext.getResources().getDisplayMetrics().heightPixels >=
                            appContext.getResources().getDisplayMetrics().widthPixels
                        val flagStore = flagConfig.t
                        var safeInsets: Insets
                        // When enabled, this flag, which defaults to false, replaces the cutout
                        // path entirely. It takes system-bar plus cutout insets and skips the
                        // corner widening.
                        if (flagStore.a(false, "gads:safe_area_margin_signals:enabled", flagSource) as Boolean) {
                            safeInsets = windowManager.getCurrentWindowMetrics().getWindowInsets()
                                .getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
                        } else {
                            // The notch flag defaults to true. When it is off and the flag above
                            // is also off, no safe-area insets are reported.
                            if (!(flagStore.a(true, "gads:notch_safe_area_signals:enabled", flagSource) as Boolean)) {
                                return@safeArea null
                            }
                            safeInsets = windowManager.getCurrentWindowMetrics().getWindowInsets()
                                .getInsets(WindowInsetsCompat.Type.displayCutout())
                            // Portrait widens top and bottom, while landscape widens left and
                            // right. Each side takes the larger radius of its two corners, and a
                            // missing corner counts as 0.
                            if (flagStore.a(true, "gads:include_corner_in_safe_area_margin:enabled", flagSource) as Boolean) {
                                // Widen the cutout insets so the rounded screen corners are covered as well.
                                if (isPortrait) {
                                    val topLeft = windowManager.getCurrentWindowMetrics().getWindowInsets()
                                        .getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)
                                    val topLeftRadius = if (topLeft != null) topLeft.radius else 0
                                    val topRight = windowManager.getCurrentWindowMetrics().getWindowInsets()
                                        .getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)
                                    val topRightRadius = if (topRight != null) topRight.radius else 0
                                    val topRadius = Math.max(topLeftRadius, topRightRadius)
                                    val bottomLeft = windowManager.getCurrentWindowMetrics().getWindowInsets()
                                        .getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT)
                                    val bottomLeftRadius = if (bottomLeft != null) bottomLeft.radius else 0
                                    val bottomRight = windowManager.getCurrentWindowMetrics().getWindowInsets()
                                        .getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT)
                                    val bottomRadius = Math.max(bottomLeftRadius, if (bottomRight != null) bottomRight.radius else 0)
                                    // For example, a top cutout of 80 px with top corner radii of
                                    // 100 and 120 gives a top inset of max(80, 120) = 120. Left
                                    // and right are kept as they are.
                                    safeInsets = Insets.of(
                                        safeInsets.left,
                                        Math.max(safeInsets.top, topRadius),
                                        safeInsets.right,
                                        Math.max(safeInsets.bottom, bottomRadius)
                                    )
                                } else {
                                    val topLeft = windowManager.getCurrentWindowMetrics().getWindowInsets()
                                        .getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)
                                    val topLeftRadius = if (topLeft != null) topLeft.radius else 0
                                    val bottomLeft = windowManager.getCurrentWindowMetrics().getWindowInsets()
                                        .getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT)
                                    val leftRadius = Math.max(topLeftRadius, if (bottomLeft != null) bottomLeft.radius else 0)
                                    val topRight = windowManager.getCurrentWindowMetrics().getWindowInsets()
                                        .getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)
                                    val topRightRadius = if (topRight != null) topRight.radius else 0
                                    val bottomRight = windowManager.getCurrentWindowMetrics().getWindowInsets()
                                        .getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT)
                                    val rightRadius = Math.max(topRightRadius, if (bottomRight != null) bottomRight.radius else 0)
                                    safeInsets = Insets.of(
                                        Math.max(safeInsets.left, leftRadius),
                                        safeInsets.top,
                                        Math.max(safeInsets.right, rightRadius),
                                        safeInsets.bottom
                                    )
                                }
                            }
                        }
                        // In landscape with the centring flag on, both sides take the larger side
                        // inset. For example, left 130 px and right 0 px give the same dp margin
                        // on both sides. Otherwise each side is converted on its own.
                        val sideMargins = if (!isPortrait &&
                            flagStore.a(true, "gads:center_safe_area_side_margins:enabled", flagSource) as Boolean
                        ) {
                            val margin = toDp(Math.max(safeInsets.left, safeInsets.right))
                            Pair(margin, margin)
                        } else {
                            Pair(toDp(safeInsets.left), toDp(safeInsets.right))
                        }
                        val leftMargin = sideMargins.first
                        val rightMargin = sideMargins.second
                        Insets.of(leftMargin, toDp(safeInsets.top), rightMargin, toDp(safeInsets.bottom))
                    } else {
                        null
                    }
                }
                val cornerFlags = flagConfig.t
                // Reported only on API 35 and above, and only when this flag, which defaults to
                // false, is on. Missing corners count as 0 dp.
                val cornerRadii = if (cornerFlags.a(false, "gads:rounded_corner_radii_signals:enabled", flagSource) as Boolean &&
                    sdkInt >= 35
                ) {
                    val windowInsets = displayUtil.b(appContext).getCurrentWindowMetrics().getWindowInsets()
                    val topLeft = windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)
                    val topLeftRadius = if (topLeft != null) toDp(topLeft.radius) else 0
                    val topRight = windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)
                    val topRightRadius = if (topRight != null) toDp(topRight.radius) else 0
                    val bottomRight = windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT)
                    val bottomRightRadius = if (bottomRight != null) toDp(bottomRight.radius) else 0
                    val bottomLeft = windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT)
                    val bottomLeftRadius = if (bottomLeft != null) toDp(bottomLeft.radius) else 0
                    // The radii are passed clockwise from top left: top left, top right, bottom
                    // right, bottom left.
                    ay2(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                } else {
                    null
                }
                // Mixes raw pixels, rounded-up dp values and the derived strings. sizeDimensions
                // is passed even when empty, while sizesString and the other derived values may be
                // null.
                val signal = e8_2(
                    formatString, density, widthPixels, heightPixels, widthDp, heightDp, insets, sizeCode,
                    isAnchored, heightSignal, sizesString, sizeDimensions, cornerRadii, exceedsScreen
                )
                return hv0(signal)
            }
        }
    }

    /**
     * Each of the six slots must be set, checked in slot order, before any range is checked. A
     * missing slot fails with a message naming the parameter that slot holds.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHkdfParams(): StreamingParameters {
        if (primary == null) {
            throw GeneralSecurityException("keySizeBytes needs to be set")
        }
        var derivedSize = secondary as Int? ?: throw GeneralSecurityException("derivedKeySizeBytes needs to be set")
        if (tertiary == null) {
            throw GeneralSecurityException("hkdfHashType needs to be set")
        }
        if (context == null) {
            throw GeneralSecurityException("hmacHashType needs to be set")
        }
        if (flags == null) {
            throw GeneralSecurityException("hmacTagSizeBytes needs to be set")
        }
        if (helper == null) {
            throw GeneralSecurityException("ciphertextSegmentSizeBytes needs to be set")
        }
        // The derived key must be 16 or 32 bytes and no longer than the key in primary. For
        // example, a 16-byte key with a 32-byte derived size is rejected.
        if (derivedSize != 16 && derivedSize != 32) {
            throw GeneralSecurityException("derivedKeySizeBytes needs to be 16 or 32, not $derivedSize")
        } else if ((primary as Int) < derivedSize) {
            throw GeneralSecurityException("keySizeBytes needs to be at least derivedKeySizeBytes, i.e., $derivedSize")
        } else if (helper as Int <= (flags as Int + derivedSize + 8)) {
            throw GeneralSecurityException("ciphertextSegmentSizeBytes needs to be at least derivedKeySizeBytes" + " + hmacTagSizeBytes + 9, i.e., " + (flags as Int + derivedSize + 9))
        } else {
            // The tag limit follows the HMAC hash in context: 20 for SHA1, 32 for SHA256 and 64
            // for SHA512. Any other hash leaves the limit at 0, so every tag size fails the range
            // check.
            var maxTagSize = 64
            var defaultMaxTagSize = 32
            var initMaxTagSize = if (context == StreamingHashType.SHA1) 20 else 0
            if (context == StreamingHashType.SHA256) {
                initMaxTagSize = defaultMaxTagSize
            }
            if (context == StreamingHashType.SHA512) {
                initMaxTagSize = maxTagSize
            }
            var tagSize = flags as Int
            // For example, SHA256 with a 33-byte tag fails with "[10, 32]", and a 16-byte tag
            // passes.
            if (tagSize < 10 || tagSize > initMaxTagSize) {
                throw GeneralSecurityException("hmacTagSize must be in range [10, " + initMaxTagSize + "], but is " + tagSize)
            }
            return StreamingParameters(
                primary as Int,
                secondary as Int,
                tertiary as StreamingHashType,
                context as StreamingHashType,
                flags as Int,
                helper as Int
            )
        }
    }

    /**
     * All six slots must be set, checked in slot order. The tag size in context is then capped by
     * the hash type in flags.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesCtrHmacParams(): AesCtrHmacParams {
        if (primary == null) {
            throw GeneralSecurityException("AES key size is not set")
        }
        if (secondary == null) {
            throw GeneralSecurityException("HMAC key size is not set")
        }
        if (tertiary == null) {
            throw GeneralSecurityException("iv size is not set")
        }
        if (context == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (flags == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (helper == null) {
            throw GeneralSecurityException("variant is not set")
        }
        val tagSize = context as Int
        // The cap is the output size of each hash: 20, 28, 32, 48 and 64 bytes. Any other value in
        // flags is rejected, even when the tag size would fit.
        when (flags) {
            AlgorithmOption.SHA1 -> if (tagSize > 20) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", context))
            }
            AlgorithmOption.SHA224 -> if (tagSize > 28) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", context))
            }
            AlgorithmOption.SHA256 -> if (tagSize > 32) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", context))
            }
            AlgorithmOption.SHA384 -> if (tagSize > 48) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", context))
            }
            AlgorithmOption.SHA512 -> if (tagSize > 64) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", context))
            }
            else -> throw GeneralSecurityException("unknown hash type; must be SHA1, SHA224," + " SHA256, SHA384 or SHA512")
        }
        // The variant in helper is passed before the hash type in flags, which is the reverse of
        // their slot order.
        return AesCtrHmacParams(
            primary as Int,
            secondary as Int,
            tertiary as Int,
            context as Int,
            helper as AlgorithmOption,
            flags as AlgorithmOption
        )
    }

    /**
     * Only 16, 24 and 32 bytes are accepted. Any other value throws and leaves primary unchanged.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setAesKeySize(aesKeySizeBytes: Int) {
        when (aesKeySizeBytes) {
            16, 24, 32 -> {
                primary = aesKeySizeBytes
            }
            else -> {
                throw InvalidAlgorithmParameterException("Invalid key size " + aesKeySizeBytes + "; only 16-byte, 24-byte and 32-byte AES keys are supported")
            }
        }
    }

    /**
     * Accepts any size of 16 or more, with no upper bound.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setHmacKeySize(hmacKeySizeBytes: Int) {
        if (hmacKeySizeBytes < 16) {
            throw InvalidAlgorithmParameterException("Invalid key size in bytes " + hmacKeySizeBytes + "; HMAC key must be at least 16 bytes")
        } else {
            secondary = hmacKeySizeBytes
        }
    }

    /**
     * Accepts 12 through 16, both ends included. Out-of-range values throw and leave tertiary
     * unchanged.
     */
    @Throws(GeneralSecurityException::class)
    fun setIvSize(ivSizeBytes: Int) {
        if (ivSizeBytes < 12 || ivSizeBytes > 16) {
            throw GeneralSecurityException("Invalid IV size in bytes $ivSizeBytes; IV size must be between 12 and 16 bytes")
        } else {
            tertiary = ivSizeBytes
        }
    }

    /**
     * Only the lower bound of 10 is checked here. buildAesCtrHmacParams later applies the upper
     * bound set by the hash type.
     */
    @Throws(GeneralSecurityException::class)
    fun setTagSize(tagSizeBytes: Int) {
        if (tagSizeBytes < 10) {
            throw GeneralSecurityException("Invalid tag size in bytes $tagSizeBytes; must be at least 10 bytes")
        } else {
            context = tagSizeBytes
        }
    }

    /**
     * Rebuilds the period-to-timeline map for the new timeline passed as uri. Guava's buildOrThrow
     * throws on duplicate keys, so each period may be put only once. That is why the code compares
     * the candidates before adding them.
     */
    fun populatePeriods(uri: Timeline) {
        val periods = ImmutableMap.builder<MediaPeriodId, Timeline>()
        // With an empty queue, the periods in flags, helper and context are added, each skipping
        // any candidate equal to one already added.
        if ((secondary as ImmutableList<MediaPeriodId>).isEmpty()) {
            addPeriod(periods, flags as MediaPeriodId?, uri)
            if (helper != flags) {
                addPeriod(periods, helper as MediaPeriodId?, uri)
            }
            if (context != flags && context != helper) {
                addPeriod(periods, context as MediaPeriodId?, uri)
            }
        } else {
            // With a non-empty queue, every queued period is added, and context is added as well
            // unless the queue already holds it.
            var i = 0
            while (i < (secondary as ImmutableList<MediaPeriodId>).size) {
                addPeriod(periods, (secondary as ImmutableList<MediaPeriodId>)[i], uri)
                ++i
            }
            if (!(secondary as ImmutableList<MediaPeriodId>).contains(context)) {
                addPeriod(periods, context as MediaPeriodId?, uri)
            }
        }
        // tertiary is replaced only after every addPeriod call. This matters because addPeriod
        // reads the old map from tertiary as its fallback.
        tertiary = periods.buildOrThrow()
    }

    /**
     * A null period adds nothing. A period found in the new timeline maps to that timeline.
     * Otherwise, the period keeps the timeline it had in the previous map.
     */
    fun addPeriod(scheme: ImmutableMap.Builder<MediaPeriodId, Timeline>, period: MediaPeriodId?, uri: Timeline) {
        if (period != null) {
            // -1 means the new timeline has no period with this uid.
            if (uri.getIndexOfPeriod(period.periodUid) != -1) {
                scheme.put(period, uri)
                return
            }
            // Fall back to the timeline recorded for this period earlier.
            val previous = (tertiary as ImmutableMap<MediaPeriodId, Timeline>)[period]
            // A period missing from both the new timeline and the old map is dropped from the
            // rebuilt map.
            if (previous != null) {
                scheme.put(period, previous)
            }
        }
    }

    /**
     * secondary is the slot build checks and casts as the SignalRequestParams.
     */
    override fun setSignalRequest(request: SignalRequestParams): ComponentBuilder {
        secondary = request
        return this
    }

    /**
     * Treats its argument as pixels and returns dp rounded up. For example, 130 px at density
     * 2.625 gives 49.52, which becomes 50. It reads context as a Context, so it needs the kind 3
     * slot layout.
     */
    fun toDp(dpValue: Int): Int {
        val displayMetrics = (context as Context).getResources().getDisplayMetrics()
        return Math.ceil(TypedValueCompat.pxToDp(dpValue.toFloat(), displayMetrics).toDouble()).toFloat().toInt()
    }

    /**
     * Only kind 1 reports RTB_SIGNAL. Every other kind, including builders and crypto instances,
     * reports AD_SIZE.
     */
    override fun getSignalType(): lw0 {
        return when (kind) {
            1 -> lw0.RTB_SIGNAL
            else -> lw0.AD_SIZE
        }
    }

    /**
     * Reads the stream header and fills the key, cipher and nonce slots that decryptSegment uses.
     * It is synchronized with decryptSegment because both methods read and write the same slots.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun initDecryption(data: ByteBuffer, ikm: ByteArray) {
        // Header layout: length byte, salt of key size, then a 7-byte nonce prefix.
        if (data.remaining() != (helper as AesCtrHmacStreamingCipher).getHeaderLength()) {
            throw InvalidAlgorithmParameterException("Invalid header length")
        } else if (data.get().toInt() != (helper as AesCtrHmacStreamingCipher).getHeaderLength()) {
            throw GeneralSecurityException("Invalid ciphertext")
        } else {
            // A new prefix array is made for every header, so the nonces of a previous stream are
            // not reused.
            flags = ByteArray(7)
            val saltArray = ByteArray((helper as AesCtrHmacStreamingCipher).keySizeInBytes)
            data.get(saltArray)
            data.get(flags as ByteArray)
            val streamingCipher = helper as AesCtrHmacStreamingCipher
            // Derives the key size plus 32 bytes. For a 16-byte key that is 48 bytes: bytes 0 to
            // 15 become the AES key and bytes 16 to 47 the HMAC key.
            val ks = KeyDerivation.computeHkdf(
                streamingCipher.hkdfAlgorithm,
                streamingCipher.inputKeyMaterial,
                saltArray,
                ikm,
                streamingCipher.keySizeInBytes + 32
            )
            primary = SecretKeySpec(ks, 0, (helper as AesCtrHmacStreamingCipher).keySizeInBytes, "AES")
            secondary = SecretKeySpec(
                ks,
                (helper as AesCtrHmacStreamingCipher).keySizeInBytes,
                32,
                (helper as AesCtrHmacStreamingCipher).hmacAlgorithm
            )
            // A new Cipher and Mac are created for each header. decryptSegment initialises them
            // per segment with the keys stored above.
            tertiary = CryptoEngines.cipher.provider.create("AES/CTR/NoPadding") as Cipher
            context = Mac.getInstance((helper as AesCtrHmacStreamingCipher).hmacAlgorithm)
        }
    }

    /**
     * Verifies the segment's trailing tag before decrypting anything. On a tag mismatch it throws,
     * and destination receives nothing.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun decryptSegment(
        source: ByteBuffer,
        headerLength: Int,
        lastSegment: Boolean,
        destination: ByteBuffer
    ) {
        // The starting position is kept because the tag boundary is measured from it.
        val originalPosition = source.position()
        // The per-segment nonce is built from the 7-byte prefix stored by [initDecryption], so that
        // method must run first.
        val header = AesCtrHmacStreamingCipher.nonceForSegment(
            helper as AesCtrHmacStreamingCipher,
            flags as ByteArray,
            headerLength,
            lastSegment
        )
        // A segment shorter than the tag throws. One exactly as long as the tag has an empty
        // ciphertext.
        if (source.remaining() < (helper as AesCtrHmacStreamingCipher).tagSizeInBytes) {
            throw GeneralSecurityException("Ciphertext too short")
        } else {
            // For example, position 0, 1000 bytes remaining and a 32-byte tag put the ciphertext
            // end at 968, with the tag in bytes 968 to 999.
            val ciphertextEnd = originalPosition + source.remaining() - (helper as AesCtrHmacStreamingCipher).tagSizeInBytes
            // Working on duplicates leaves the position and limit of source alone until decryption
            // itself.
            val ciphertextSegment = source.duplicate()
            ciphertextSegment.limit(ciphertextEnd)
            val tagBuffer = source.duplicate()
            tagBuffer.position(ciphertextEnd)
            (context as Mac)!!.init(secondary as SecretKeySpec)
            (context as Mac?)!!.update(header)
            (context as Mac?)!!.update(ciphertextSegment)
            // The MAC covers the nonce and then the ciphertext, and its output is cut down to the
            // tag size before comparison.
            val calculatedTag: ByteArray =
                Arrays.copyOf((context as Mac?)!!.doFinal(), (helper as AesCtrHmacStreamingCipher).tagSizeInBytes)
            val receivedTag = ByteArray((helper as AesCtrHmacStreamingCipher).tagSizeInBytes)
            tagBuffer[receivedTag]
            // MessageDigest.isEqual compares the whole arrays rather than stopping at the first
            // differing byte.
            if (!MessageDigest.isEqual(receivedTag, calculatedTag)) {
                throw GeneralSecurityException("Tag mismatch")
            } else {
                // Limiting source hides the tag from the cipher. Mode 1 is Cipher.ENCRYPT_MODE,
                // and because CTR applies the same keystream either way, this yields the
                // plaintext. doFinal leaves source positioned at the ciphertext end.
                source.limit(ciphertextEnd)
                (tertiary as Cipher?)!!.init(
                    1,
                    primary as SecretKeySpec?,
                    IvParameterSpec(header)
                )
                (tertiary as Cipher?)!!.doFinal(source, destination)
            }
        }
    }

    companion object {
        /**
         * Finds which queued period the player is on now. It returns the first queue entry that
         * matches. If the queue is empty, it tests playingPeriod instead, and it returns null when
         * nothing matches. period is a scratch object that getPeriod overwrites.
         */
        @JvmStatic
        fun findCurrentMediaPeriodInQueue(
            player: Player,
            queue: ImmutableList<MediaPeriodId>,
            playingPeriod: MediaPeriodId?,
            period: Timeline.Period
        ): MediaPeriodId? {
            val timeline = player.getCurrentTimeline()
            val periodIndex = player.getCurrentPeriodIndex()
            // An empty timeline gives a null uid, which only a period whose own uid is null can
            // match.
            val periodUid: Any? = if (timeline.isEmpty()) null else timeline.getUidOfPeriod(periodIndex)
            // During content playback, this finds the next ad group after the current position
            // inside the period. The player's window position is converted from ms to µs and the
            // period's offset in the window is subtracted. During an ad, or on an empty timeline,
            // it is -1.
            val nextAdGroupIndex = if (!player.isPlayingAd() && !timeline.isEmpty()) {
                timeline.getPeriod(periodIndex, period, false)
                    .getAdGroupIndexAfterPositionUs(Util.msToUs(player.getCurrentPosition()) - period.positionInWindowUs)
            } else {
                -1
            }
            var i = 0
            while (i < queue.size) {
                val candidate = queue[i]
                if (isMatchingMediaPeriod(
                        candidate,
                        periodUid,
                        player.isPlayingAd(),
                        player.getCurrentAdGroupIndex(),
                        player.getCurrentAdIndexInAdGroup(),
                        nextAdGroupIndex
                    )
                ) {
                    return candidate
                }
                i++
            }
            // playingPeriod is consulted only when the queue is empty. With a non-empty queue that
            // has no match, the result is null even if playingPeriod would match.
            if (queue.isEmpty() && playingPeriod != null &&
                isMatchingMediaPeriod(
                    playingPeriod,
                    periodUid,
                    player.isPlayingAd(),
                    player.getCurrentAdGroupIndex(),
                    player.getCurrentAdIndexInAdGroup(),
                    nextAdGroupIndex
                )
            ) {
                return playingPeriod
            }
            return null
        }

        /**
         * A period matches when its uid equals the current uid and it has the same ad position as
         * the player. During an ad, that means the same ad group and ad index. During content, it
         * means no ad group (-1) and the same next ad group.
         */
        @JvmStatic
        fun isMatchingMediaPeriod(
            mediaPeriodId: MediaPeriodId,
            periodUid: Any?,
            isPlayingAd: Boolean,
            adGroupIndex: Int,
            adIndexInAdGroup: Int,
            nextAdGroupIndex: Int
        ): Boolean {
            val uid = mediaPeriodId.periodUid
            val groupIndex = mediaPeriodId.adGroupIndex
            // Uses equality, not identity, so equal uids from different timeline objects still
            // match.
            if (uid != periodUid) {
                return false
            }
            // A content period carrying an ad group index never matches while content plays, and
            // an ad period never matches during content.
            return isPlayingAd && groupIndex == adGroupIndex && mediaPeriodId.adIndexInAdGroup == adIndexInAdGroup ||
                !isPlayingAd && groupIndex == -1 && mediaPeriodId.nextAdGroupIndex == nextAdGroupIndex
        }
    }
}
