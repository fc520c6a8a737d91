// Stand-in for the adcom protobuf message com.explorestack.protobuf.adcom.Context: the Device and Geo builders' setters used.
package com.explorestack.protobuf.adcom

class Context {
    class Device {
        /**
         * Unlike a generated protobuf builder, this stub has a public constructor and no build()
         * method; each setter only stores its value.
         */
        class Builder {
            var ifa = ""
            var lmt = false
            var mccmnc = ""
            var carrier = ""

            fun setIfa(value: String): Builder = apply { ifa = value }

            fun setLmt(value: Boolean): Builder = apply { lmt = value }

            fun setMccmnc(value: String): Builder = apply { mccmnc = value }

            fun setCarrier(value: String): Builder = apply { carrier = value }
        }
    }

    class Geo {
        class Builder {
            var lat = 0f
            var lon = 0f
            var accur = 0
            var lastfix = 0L
            var city = ""
            var zip = ""

            fun setLat(value: Float): Builder = apply { lat = value }

            fun setLon(value: Float): Builder = apply { lon = value }

            fun setAccur(value: Int): Builder = apply { accur = value }

            fun setLastfix(value: Long): Builder = apply { lastfix = value }

            fun setCity(value: String): Builder = apply { city = value }

            fun setZip(value: String): Builder = apply { zip = value }
        }
    }
}
