// Stand-in for Cronet's UrlResponseInfo (org.chromium.net, served only by Google's Maven): the response headers.
package org.chromium.net

abstract class UrlResponseInfo {
    abstract val allHeaders: Map<String, List<String>>
}
