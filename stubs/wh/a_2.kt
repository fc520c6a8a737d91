// Stand-in for media3's shrunk PGS cue builder (wh.a_2): a = bitmap data, b = the 256-colour palette, c = palette
// set, d/e = plane width/height, f/g = bitmap x/y, h/i = bitmap width/height.
package wh

import yf.n_2

class a_2 {
    @JvmField val a = n_2()
    @JvmField val b = IntArray(256)
    @JvmField var c = false
    @JvmField var d = 0
    @JvmField var e = 0
    @JvmField var f = 0
    @JvmField var g = 0
    @JvmField var h = 0
    @JvmField var i = 0
}
