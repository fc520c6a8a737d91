/*
 * Works as a printed walkthrough, not a set of assertions. It calls native channels through the
 * engine's Dart-side messenger and binds RemoteService in-process. It then takes the tunnel
 * through a start, watchdog events, a lost tunnel, a stop, a refused VPN permission and a stop
 * from the notification. Robolectric only records started activities and services, so each is
 * built from the intent the previous step left behind. Later steps share state: the bound
 * RemoteInterface, the started queue for results, the platformCalls queue, and deadlines that
 * carry over from one wait to the next.
 */
package example

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsContract.Root
import android.service.quicksettings.TileService
import android.view.KeyEvent
import android.view.PointerIcon
import android.view.accessibility.AccessibilityManager
import app.channels.AppPlatformPlugin
import app.channels.PayDirectPlugin
import app.messaging.StandardMessageCodec
import app.messaging.StandardMethodCodec
import app.remote.LocalResultListener
import app.remote.RemoteInterface
import io.flutter.plugin.common.MethodCall
import net.talnetia.app.Application
import net.talnetia.app.MainActivity
import net.talnetia.app.PayDirectActivity
import net.talnetia.app.core.Core
import net.talnetia.app.dartCall
import net.talnetia.app.service.FilesProvider
import net.talnetia.app.service.RemoteService
import net.talnetia.app.service.TunService
import net.talnetia.app.service.models.TunOptions
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import valbera.ValbeRaPlugin
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The app's start under Robolectric, from the manifest: the Application and the launcher activity
 * are created and resumed, then this plays the Dart side and the system file picker and prints
 * what each component answers. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume; the !! below relies on the
        // engine being attached by then.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val engine = activity.flutterEngine!!
        println("Application: ${app.javaClass.name}, foreground=${Application.isForeground}")
        println("MainActivity resumed; ValbeRaPlugin registered: ${engine.plugins.has(ValbeRaPlugin::class.java)}, " +
            "AppPlatformPlugin registered: ${engine.plugins.has(AppPlatformPlugin::class.java)}, " +
            "PayDirectPlugin registered: ${engine.plugins.has(PayDirectPlugin::class.java)}")

        // The services the system finds in the manifest for the quick-settings tile and the VPN.
        val pm = app.packageManager
        // The package manager answers from the manifest's intent filters, listing the services
        // that declare each action.
        println("QS tile service: ${pm.queryIntentServices(Intent(TileService.ACTION_QS_TILE), 0).map { it.serviceInfo.name }}")
        println("VPN service: ${pm.queryIntentServices(Intent(VpnService.SERVICE_INTERFACE), 0).map { it.serviceInfo.name }}")

        // The Dart side: two calls on the plugin's channel.
        val dart = engine.dartExecutor.dartSide
        println("io.abner.flutter_js getPlatformVersion -> ${dartCall(dart, "io.abner.flutter_js", "getPlatformVersion")}")
        // A null answer is printed as "notImplemented".
        println("io.abner.flutter_js evaluate -> ${dartCall(dart, "io.abner.flutter_js", "evaluate") ?: "notImplemented"}")
        println("flutter/keyboard getKeyboardState -> ${dartCall(dart, "flutter/keyboard", "getKeyboardState")}")
        val keyChannels = ArrayList<String>()
        // Handlers on the Dart side of both key channels record which ones the native key dispatch
        // reaches, and reply null at once.
        listOf("flutter/keydata", "flutter/keyevent").forEach { c -> dart.setMessageHandler(c) { _, reply -> keyChannels += c; reply.reply(null) } }
        // Arguments: downTime, eventTime, action, key code, repeat, meta state, device id, then
        // scan code 30.
        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, 0, 0, 30))
        println("key A pressed on MainActivity -> Dart side got $keyChannels; flutter/keyboard getKeyboardState -> ${dartCall(dart, "flutter/keyboard", "getKeyboardState")}")

        // The engine's system channels that reach the view and its platform views, then the PayDirect plugin.
        val view = activity.flutterView!!
        // Enabling the shadowed manager lets the announcement show up among its sent events.
        val announced = shadowOf(app.getSystemService(AccessibilityManager::class.java)).apply { setEnabled(true) }
        val announce = hashMapOf("type" to "announce", "data" to hashMapOf("message" to "Connected"))
        // Sent with no reply callback; only the recorded event text is read.
        dart.send("flutter/accessibility", StandardMessageCodec.INSTANCE.encodeMessage(announce))
        println("flutter/accessibility announce -> view announces ${announced.sentAccessibilityEvents.flatMap { it.text }}")
        val cursor = mapOf("device" to 0, "kind" to "grab")
        println("flutter/mousecursor activateSystemCursor grab -> ${dartCall(dart, "flutter/mousecursor", "activateSystemCursor", cursor)}; " +
            "pointer icon is grab's: ${view.pointerIcon == PointerIcon.getSystemIcon(app, PointerIcon.TYPE_GRAB)}")
        // Creates platform view 7 of type "web" with direction 0, then resizes it to 320×240.
        println("flutter/platform_views create 7 -> ${dartCall(dart, "flutter/platform_views", "create", mapOf("id" to 7, "viewType" to "web", "direction" to 0))}; " +
            "resize 7 -> ${dartCall(dart, "flutter/platform_views", "resize", mapOf("id" to 7, "width" to 320.0, "height" to 240.0))}")
        println("PayDirect checkPort 1 -> ${dartCall(dart, PayDirectPlugin.CHANNEL, "checkPort", mapOf("port" to 1))}; " +
            "openCheckout -> ${dartCall(dart, PayDirectPlugin.CHANNEL, "openCheckout")}")
        // The checkout activity is built from the intent openCheckout left as the next started
        // activity.
        val checkout = Robolectric.buildActivity(PayDirectActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        println("PayDirectActivity: proxy confirmed ${checkout.proxyConfirmed}, error ${checkout.shownError}, paid ${checkout.paid}")

        // The Dart side of the app's own plugin: the calls the native side sends it.
        val platformCalls = LinkedBlockingQueue<MethodCall>()
        // Each call the native side sends here is decoded and queued, so later loops can wait for
        // a given call with a timeout.
        dart.setMessageHandler(AppPlatformPlugin.CHANNEL) { message, reply ->
            platformCalls.put(StandardMethodCodec.INSTANCE.decodeMethodCall(message!!))
            reply.reply(null)
        }

        // The tunnel service, bound as the app binds it: state, a start, then the state again. The
        // user has allowed the VPN; the second proxy answers, the first does not.
        ShadowVpnService.setPrepareResult(null)
        val service = Robolectric.buildService(RemoteService::class.java).create().get()
        // onBind with an empty intent returns the in-process binder as the app's RemoteInterface.
        val remote = service.onBind(Intent()) as RemoteInterface
        println("RemoteService getTunnelState -> ${remote.getTunnelState()}")
        val started = LinkedBlockingQueue<Long>()
        // Two proxies, one a bare address and one an object with name and delay 40, both in group
        // PROXY.
        val config = """{"proxies":["127.0.0.1:1080",{"name":"127.0.0.1:1081","delay":40}],""" +
            """"proxy-groups":[{"name":"PROXY","proxies":["127.0.0.1:1080","127.0.0.1:1081"]}]}"""
        // The listener puts the start's result on started; the next line waits up to 5 s and
        // prints null if none came.
        remote.startService(TunOptions(config), 5_000, object : LocalResultListener() {
            override fun onResult(result: Long) { started.put(result) }
        })
        println("RemoteService startService -> ${started.poll(5, TimeUnit.SECONDS)}; state ${remote.getTunnelState()}")

        // The start brought the VPN service up; the system creates it: its notification, then its
        // proxy watchdog given a config by the client.
        val tun = Robolectric.buildService(TunService::class.java, shadowOf(app).nextStartedService).create()
        val notification = shadowOf(tun.get()).lastForegroundNotification
        // The channel is found by the id the notification carries, to print its visible name.
        val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(notification.channelId)
        println("TunService foreground notification ${shadowOf(tun.get()).lastForegroundNotificationId}: " +
            "${notification.extras.getString(Notification.EXTRA_TITLE)} on \"${channel.name}\"")
        // Enables the watchdog for group PROXY with the second proxy as the only candidate, and
        // local test and probe addresses.
        remote.updateEventConfig(JSONObject().put("enabled", true).put("appForeground", false)
            .put("groups", JSONArray(listOf("PROXY"))).put("candidates", JSONArray(listOf("127.0.0.1:1081")))
            .put("testUrl", "http://127.0.0.1/t").put("probeUrls", JSONArray(listOf("http://127.0.0.1/p"))).toString())
        var switches = "[]"
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms until drainEvents returns anything but an empty JSON array or 10 s
        // pass; the sleep follows each drain.
        while (switches == "[]" && System.currentTimeMillis() < deadline) switches = remote.drainEvents().also { Thread.sleep(20) }
        println("ProxyWatchdog started; updateEventConfig -> drainEvents $switches")

        // The network drops the tunnel: the Dart side hears it, and a stop then clears the session.
        Core.loseTunnel()
        var lost: MethodCall? = null
        while (lost == null && System.currentTimeMillis() < deadline + 5_000) {
            // Idling the main looper runs anything posted there, so channel sends queued for that
            // thread get delivered.
            shadowOf(Looper.getMainLooper()).idle()
            // Calls without "lost" in their arguments are removed and dropped; the wait may run 5
            // s past the watchdog deadline.
            lost = platformCalls.poll(20, TimeUnit.MILLISECONDS)?.takeIf { it.arguments.toString().contains("lost") }
        }
        println("${AppPlatformPlugin.CHANNEL} <- ${lost?.method} ${lost?.arguments}")
        // The stop's result goes onto the same started queue.
        remote.stopService(object : LocalResultListener() {
            override fun onResult(result: Long) { started.put(result) }
        })
        println("after Core.loseTunnel(), RemoteService stopService -> ${started.poll(5, TimeUnit.SECONDS)}; " +
            "state ${JSONObject(remote.getTunnelState()).getString("state")}")
        // Destroying the tunnel service ends this session before the refused-permission case.
        tun.destroy()

        // The user refuses the VPN permission: nothing starts, and the Dart side is told.
        val result = object : LocalResultListener() {
            override fun onResult(result: Long) { started.put(result) }
        }
        val later = System.currentTimeMillis() + 10_000
        // VpnService.prepare now returns an intent, so the permission is not granted.
        ShadowVpnService.setPrepareResult(Intent())
        remote.startService(TunOptions(config), 5_000, result)
        var refused: MethodCall? = null
        while (refused == null && System.currentTimeMillis() < later) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only tunnelPermissionDenied ends the wait; other calls are dropped.
            refused = platformCalls.poll(20, TimeUnit.MILLISECONDS)?.takeIf { it.method == "tunnelPermissionDenied" }
        }
        println("start with the VPN permission refused -> ${started.poll(5, TimeUnit.SECONDS)}; " +
            "state ${JSONObject(remote.getTunnelState()).getString("state")}; ${AppPlatformPlugin.CHANNEL} <- ${refused?.method} ${refused?.arguments}")

        // Started again, the tunnel is stopped from its notification: the Stop action opens MainActivity,
        // which hands it on to the tunnel service.
        ShadowVpnService.setPrepareResult(null)
        remote.startService(TunOptions(config), 5_000, result)
        // Waits for the start and discards its result.
        started.poll(5, TimeUnit.SECONDS)
        val again = Robolectric.buildService(TunService::class.java, shadowOf(app).nextStartedService).create()
        // The first action on the foreground notification is taken as Stop.
        val stopAction = shadowOf(again.get()).lastForegroundNotification.actions[0]
        // The pending intent's saved intent opens MainActivity as a tap on the action would.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(stopAction.actionIntent).savedIntent).setup()
        // The intent MainActivity started is delivered by hand to RemoteService, with flags 0 and
        // start id 1.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        // Waits, up to 5 s past the second deadline, for the service to call stopSelf.
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < later + 5_000) Thread.sleep(10)
        println("notification Stop action sent -> state ${JSONObject(remote.getTunnelState()).getString("state")}")
        // onDestroy is called directly on the second tunnel service instance.
        again.get().onDestroy()

        // The system file picker: roots, then the children of a folder the app made.
        Robolectric.buildContentProvider(FilesProvider::class.java).create()
        val authority = "net.talnetia.app.files"
        val folder = File(app.filesDir, "logs").apply { mkdirs() }
        File(folder, "today.log").writeText("tunnel up\n")
        val resolver = app.contentResolver
        // The null Bundle is cast to pick the query overload that takes query arguments.
        resolver.query(DocumentsContract.buildRootsUri(authority), null, null as Bundle?, null)!!.use {
            while (it.moveToNext()) {
                println("root: id=${it.getString(it.getColumnIndexOrThrow(Root.COLUMN_ROOT_ID))} " +
                    "title=${it.getString(it.getColumnIndexOrThrow(Root.COLUMN_TITLE))} " +
                    "summary=${it.getString(it.getColumnIndexOrThrow(Root.COLUMN_SUMMARY))}")
            }
        }
        // The folder's absolute path is passed as the parent's document id.
        resolver.query(DocumentsContract.buildChildDocumentsUri(authority, folder.absolutePath), null, null as Bundle?, null)!!.use {
            while (it.moveToNext()) {
                println("child of logs: ${it.getString(it.getColumnIndexOrThrow(Document.COLUMN_DISPLAY_NAME))} " +
                    "size=${it.getLong(it.getColumnIndexOrThrow(Document.COLUMN_SIZE))} " +
                    "mime=${it.getString(it.getColumnIndexOrThrow(Document.COLUMN_MIME_TYPE))}")
            }
        }
    }
}
