// Stand-in for AppMetrica's shrunk reporter steps (io.appmetrica.analytics.impl): error and plugin reports,
// store key removal; they do nothing here.
package io.appmetrica.analytics.impl

import io.appmetrica.analytics.plugins.PluginErrorDetails

class sg_2

class Ag

class Y

class M9 {
    companion object {
        @JvmStatic
        fun a(result: sg_2, error: Ag) {}

        @JvmStatic
        fun a(metrica: M9, result: sg_2) {}
    }
}

class O0 {
    companion object {
        @JvmStatic
        fun a(plugin: O0, error: PluginErrorDetails) {}
    }
}

class Pa {
    companion object {
        @JvmStatic
        fun a(result: sg_2, error: Pa) {}
    }
}

class Ub {
    companion object {
        @JvmStatic
        fun a(reporter: Ub, error: Y) {}
    }
}

class qd {
    companion object {
        @JvmStatic
        fun a(store: qd, keys: MutableList<Any>) {}
    }
}
