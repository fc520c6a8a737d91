// Stand-in for the ad SDK class yads.g05: it only lets the mediation code run.
package yads

class g05 {
    companion object {
        @JvmStatic
        fun a(p0: android.widget.TextView, p1: yads.my1, p2: yads.my1, p3: yads.my1, p4: yads.qy1, p5: org.json.JSONObject): Any = Unit
    }
}
