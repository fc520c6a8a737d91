// Stand-in for the image_picker plugin's shrunk pick options (io.flutter.plugins.imagepicker.q_2):
// c = the caller's limit of images to pick.
package io.flutter.plugins.imagepicker

class q_2 {
    @JvmField
    var c: Long? = null
}
