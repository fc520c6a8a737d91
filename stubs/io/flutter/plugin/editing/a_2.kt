// Stand-in for a shrunk Flutter engine text-editing interface (io.flutter.plugin.editing.a_2); no member is called.
package io.flutter.plugin.editing

interface a_2
