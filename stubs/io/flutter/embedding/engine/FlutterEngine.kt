// Stand-in for the Flutter engine: no Dart VM or renderer. It holds the message pipe (dartExecutor)
// and the plugin registry, which attaches each added plugin with a binding and detaches all on destroy.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.FlutterPlugin

class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()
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
