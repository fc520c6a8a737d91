package vast

import org.xmlpull.v1.XmlPullParser

/** A VAST document whose root tag [parser] is on: its version. */
class VastDocument(parser: XmlPullParser, kind: Int) {
    @JvmField
    val version: String? = parser.getAttributeValue(null, "version")
}

object XmlUtils {
    @JvmStatic
    fun nameEquals(name: String?, expected: String) = name == expected
}
