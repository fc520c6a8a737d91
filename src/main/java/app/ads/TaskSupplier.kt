/*
 * Builds or computes one value chosen by kind from two loosely typed inputs. These include new
 * objects such as a request runner, a parsed response or an sb0, a Boolean membership check,
 * device and geo builder fills, delegated calls, and formatted log strings. Branches that only
 * cause side effects return Unit. Each branch casts first and second to its expected types, so a
 * mismatched pair fails with a ClassCastException, and any kind outside 0 to 19 falls to the
 * download-failure message.
 */
package app.ads

import ads_mobile_sdk.a2
import ads_mobile_sdk.ao_2
import ads_mobile_sdk.ej1
import ads_mobile_sdk.fw0
import ads_mobile_sdk.gj1
import ads_mobile_sdk.h13
import ads_mobile_sdk.hh3
import ads_mobile_sdk.j13
import ads_mobile_sdk.mv0
import ads_mobile_sdk.nm2
import ads_mobile_sdk.ou0
import ads_mobile_sdk.q6_2
import ads_mobile_sdk.qr0
import ads_mobile_sdk.sb0
import ads_mobile_sdk.tu0
import ads_mobile_sdk.uw0

import android.app.Application
import android.content.Context
import android.graphics.PointF
import android.location.Location
import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage

import app.click.ClickDistribution
import app.core.AdRequestRunner
import app.download.DownloadError
import app.model.AdRequest
import app.model.LoadResult
import app.result.ResultHandler
import app.util2.Codec

import app.ads2.e7_2
import app.ads2.j3_2
import app.ads2.u2_2
import app.ads2.w4_2

import com.google.gson.JsonObject

import io.bidmachine.DeviceInfo
import io.bidmachine.TargetingParams
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.t0_2
import io.bidmachine.x1

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Timer
import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import wm.h0_2

// Supplier whose value is selected by [kind].
class TaskSupplier(
  val kind: Int,
  val first: Any?,
  val second: Any?
) : () -> Any? {
  override fun invoke(): Any? = when (kind) {
    0 -> {
      val self = first as ProbeTask
      AdRequestRunner(self.source, self.applicationContext, self.reporter.value, second as AdRequest)
    }

    // Yields true only when the string form of the number from second's l is in the list returned
    // by qr0.a for the given key and defaults.
    1 -> ((first as qr0).a(listOf("2", "8"), "gad:scar_gks:enabled_list", ao_2.`a$21`) as List<*>)
      .contains((second as k3.e).l.getNumber().toString())

    2 -> (first as nm2).getClickSignals(second as String)
    3 -> {
      val json = first as JsonObject
      val adConfig = second as h0_2
      // use closes the span whether parsing returns a result or throws.
      hh3.a(fw0.CUI_NAME_ADREQUEST_PARSERESPONSE, emptyList(), true).use { span ->
        try {
          val responses = json.getAsJsonArray("responses")
          // Only the first entry of responses is read. When the array is empty, response is null,
          // so no ad configs are parsed and j3_2.o receives null.
          val response = if (!responses.isEmpty) responses.get(0).asJsonObject else null
          val adConfigs = response?.getAsJsonArray("ad_configs")
          val arrayList = ArrayList<a2>()
          adConfigs?.forEachIndexed { index, element ->
            e7_2.h(element.asJsonObject, index, adConfig)?.let {
              arrayList.add(it)
            }
          }
          val info = j3_2.o(response?.getAsJsonObject("common"))
          val actions = json.get("actions")?.asJsonArray
          val mag = ArrayList<h13>()
          // A missing actions field leaves mag empty rather than failing.
          actions?.forEach { element ->
            e7_2.j(element.asJsonObject)?.let {
              mag.add(it)
            }
          }
          j13(arrayList, info, mag)
        } catch (cause: Throwable) {
          // Every failure goes to span.b. u2_2 is rethrown before span.a, and the rest are mapped
          // after it: TimeoutCancellationException becomes uw0, cancellation becomes ou0, mv0
          // passes through, and anything else becomes tu0.
          span.b(cause)
          if (cause is u2_2) {
            throw cause
          }
          span.a(cause)
          if (cause is TimeoutCancellationException) {
            throw uw0(cause)
          }
          if (cause is CancellationException) {
            throw ou0(cause)
          }
          if (cause is mv0) {
            throw cause
          }
          throw tu0(cause)
        }
      }
    }

    4 -> {
      val manager = first as gj1
      val request = second as w4_2
      // onEach is used only for its side effect: a() is called on every value of manager.e before
      // the timer is scheduled.
      manager.e.values
        .onEach {
          it.a()
        }
      val timer = Timer()
      // The ej1 task runs once, about 1,000 ms later, on the new Timer's own thread, and it
      // receives the timer itself.
      timer.schedule(ej1(manager, request, timer), 1_000L)
    }

    5 -> {
      (first as q6_2).a(second as View)
      Unit
    }

    6 -> {
      val context = first as Context
      // The context is kept only through a weak reference, while the application is passed
      // directly, twice.
      val reference = WeakReference(context)
      val app = second as Application
      sb0(app, app, reference)
    }

    7 -> "Trapped exception (${first as String?}): ${second as Throwable?}"
    8 -> "Unsampled trapped exception (${first as String?}): ${second as Exception?}"
    9 -> "Saved ${first as String?} to ${second as Uri?}"
    10 -> "${(first as io.bidmachine.m_2).c.getActionValue()}. Collected cache params: ${Codec.describe(second as xl.f)}"

    11 -> {
      val advertisingId = (first as x1).n.b as String?
      if (advertisingId != null) {
        val builder = second as Device.Builder
        // ifv is set only for a non-null, non-blank value. For example, "  " leaves the builder
        // unchanged.
        if (!advertisingId.isBlank()) {
          builder.setIfv(advertisingId)
        }
      }
      Unit
    }

    12 -> {
      val builder = first as com.explorestack.protobuf.adcom.Context.Device.Builder
      builder.setIfa(io.bidmachine.u_2.a(second as Context))
      // When u_2.d is null, lmt falls back to false.
      builder.setLmt(io.bidmachine.u_2.d?.isLimitAdTrackingEnabled() ?: false)
      Unit
    }

    13 -> {
      val infoProvider = second as com.explorestack.protobuf.adcom.Context.Device.Builder
      val deviceInfo = first as DeviceInfo
      // Each carrier field is set only when it is present and non-blank, independently of the
      // other.
      deviceInfo.getPhoneMCCMNC()?.let { mccmnc ->
        if (!mccmnc.isBlank()) {
          infoProvider.setMccmnc(mccmnc)
        }
      }
      deviceInfo.getPhoneCarrier()?.let { carrier ->
        if (!carrier.isBlank()) {
          infoProvider.setCarrier(carrier)
        }
      }
      Unit
    }

    14 -> {
      val label = (first as ClickDistribution?).toString()
      val point = second as PointF
      "SimulateClick: distribution=$label, normalized=(${point.x}, ${point.y})"
    }

    15 -> {
      val msg = second as ConsoleMessage
      val sourceId = first as String?
      val location = if (sourceId != null && sourceId.length != 0) " at ".plus(sourceId) else ""
      "${msg.message()}$location:${msg.lineNumber()}"
    }

    16 -> {
      (first as ResultHandler).invoke(second as LoadResult)
      Unit
    }

    17 -> {
      val location = (first as t0_2).invoke() as Location?
      if (location != null) {
        val builder = second as com.explorestack.protobuf.adcom.Context.Geo.Builder
        builder.setLat(location.latitude.toFloat())
        builder.setLon(location.longitude.toFloat())
        // Latitude and longitude are narrowed to Float, and accuracy is truncated toward zero, so
        // 12.7 becomes 12.
        builder.setAccur(location.accuracy.toInt())
        builder.setLastfix(location.time)
      }
      Unit
    }

    18 -> {
      val builder = second as com.explorestack.protobuf.adcom.Context.Geo.Builder
      val data = first as TargetingParams.Data
      data.getCity()?.let {
        builder.setCity(it)
      }
      data.getZip()?.let {
        builder.setZip(it)
      }
      // Coordinates are set only when a device location exists. Accuracy and fix time are never
      // set in this branch.
      data.getDeviceLocation()?.let {
        builder.setLat(it.latitude.toFloat())
        builder.setLon(it.longitude.toFloat())
      }
      Unit
    }

    19 -> {
      // second is rendered through string templating, so a null holder prints as null.
      val provider = first as File
      "Hold media file ${provider.name}, holder: $second"
    }

    else -> "Download failed (${(first as DownloadError).cause.message}): ${second as String?}"
  }
}
