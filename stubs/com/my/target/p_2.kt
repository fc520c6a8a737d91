// Stand-in for the ad SDK class com.my.target.p_2: it only lets the mediation code run.
package com.my.target

open class p_2 {
    interface b_2 {
        fun a(companion: com.my.target.y, listener: com.my.target.s_2)
    }
}
