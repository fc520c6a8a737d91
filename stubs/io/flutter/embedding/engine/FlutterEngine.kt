// Stand-in for the Flutter engine: no Dart VM or renderer. It holds the message pipe (dartExecutor), the
// system channels it registers on creation as the engine does (the app's own channel classes), and the
// plugin registry, which attaches each added plugin with a binding and detaches all on destroy.
package io.flutter.embedding.engine

import android.content.Context
import app.channel.ChannelHandler
import app.handler.CallbackRouter
import app.versions.ConfigAdapter
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.FlutterPlugin

class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()
    /**
     * flutter/platform, platform_views_2, platform_views, textinput, localization, processtext, keyboard,
     * system, scribe, mousecursor and sensitivecontent, in that order.
     */
    val systemChannels: List<Any> = listOf(
        ChannelHandler(dartExecutor, 14), ChannelHandler(dartExecutor, 15), ChannelHandler(dartExecutor, 16),
        ChannelHandler(dartExecutor, 19), ChannelHandler(dartExecutor, 0), ChannelHandler(dartExecutor, context.packageManager),
        ConfigAdapter(dartExecutor), ConfigAdapter(dartExecutor, 14), ConfigAdapter(dartExecutor, 0),
        CallbackRouter(dartExecutor, 6), CallbackRouter(dartExecutor, 7),
    )
    val plugins = PluginRegistry(FlutterPlugin.FlutterPluginBinding(context.applicationContext, dartExecutor))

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
