// Stand-in for the ad SDK class org.apache.tika.parser.external.ExternalParser: it only lets the mediation code run.
package org.apache.tika.parser.external

open class ExternalParser {
    companion object {
        @JvmStatic
        fun a(p0: java.io.InputStream?): Any = Unit
    }
}
