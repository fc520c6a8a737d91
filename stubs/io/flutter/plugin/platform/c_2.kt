// Stand-in for a shrunk byte-array pool (io.flutter.plugin.platform.c_2, Glide's ArrayPool role): buffers
// are not pooled here.
package io.flutter.plugin.platform

open class c_2
