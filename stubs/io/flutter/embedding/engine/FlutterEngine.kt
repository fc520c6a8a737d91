// Stand-in for the Flutter engine: no Dart VM or renderer. It holds the message pipe (dartExecutor), the
// system channels it registers on creation as the engine does (the app's own channel classes), its two
// platform-views controllers (the app's ChannelHandler role over both handles the platform-views channels),
// and the plugin registry, which attaches each added plugin with a binding and detaches all on destroy.
package io.flutter.embedding.engine

import android.content.Context
import app.channel.ChannelHandler
import app.handler.CallbackRouter
import app.messaging.StandardMessageCodec
import app.support.SharedHelper
import app.util.MultiTypeHolder
import app.versions.ConfigAdapter
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.platform.r_2
import io.flutter.plugin.platform.s_2

class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()
    val flutterJNI = FlutterJNI()
    val platformViewsController = s_2()
    val platformViewsController2 = r_2().apply { f = flutterJNI }
    /** flutter/accessibility; a view attaching to the engine sets its bridge holder (`target`). */
    val accessibilityChannel =
        SharedHelper(MultiTypeHolder(dartExecutor, "flutter/accessibility", StandardMessageCodec.INSTANCE, null, 13), flutterJNI, null)
            .also { (it.source as MultiTypeHolder).setMessageHandler(ConfigAdapter(it, 0)) }
    /** flutter/mousecursor; a view attaching to the engine starts its cursor plugin on it. */
    val mouseCursorChannel = CallbackRouter(dartExecutor, 6)
    /**
     * flutter/platform, platform_views_2, platform_views, textinput, localization, processtext, keyboard,
     * system, scribe, mousecursor, sensitivecontent and accessibility, in that order.
     */
    val systemChannels: List<Any> = listOf(
        ChannelHandler(dartExecutor, 14), platformViewsChannel(15), platformViewsChannel(16),
        ChannelHandler(dartExecutor, 19), ChannelHandler(dartExecutor, 0), ChannelHandler(dartExecutor, context.packageManager),
        ConfigAdapter(dartExecutor), ConfigAdapter(dartExecutor, 14), ConfigAdapter(dartExecutor, 0),
        mouseCursorChannel, CallbackRouter(dartExecutor, 7), accessibilityChannel,
    )
    val plugins = PluginRegistry(FlutterPlugin.FlutterPluginBinding(context.applicationContext, dartExecutor))

    /** A platform-views channel (kind 15 or 16) with its handler (`secondary`): the role over both controllers. */
    private fun platformViewsChannel(kind: Int) = ChannelHandler(dartExecutor, kind)
        .apply { secondary = ChannelHandler(kind, platformViewsController, platformViewsController2) }

    fun destroy() = plugins.removeAll()

    class PluginRegistry(private val binding: FlutterPlugin.FlutterPluginBinding) {
        private val plugins = LinkedHashMap<Class<out FlutterPlugin>, FlutterPlugin>()

        fun add(plugin: FlutterPlugin) {
            if (plugins.containsKey(plugin.javaClass)) return
            plugins[plugin.javaClass] = plugin
            plugin.onAttachedToEngine(binding)
        }

        fun has(pluginClass: Class<out FlutterPlugin>) = plugins.containsKey(pluginClass)

        fun get(pluginClass: Class<out FlutterPlugin>): FlutterPlugin? = plugins[pluginClass]

        fun removeAll() {
            plugins.values.forEach { it.onDetachedFromEngine(binding) }
            plugins.clear()
        }
    }
}
