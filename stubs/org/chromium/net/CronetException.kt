// Stand-in for Cronet's CronetException (org.chromium.net, served only by Google's Maven).
package org.chromium.net

abstract class CronetException(message: String, cause: Throwable?) : java.io.IOException(message, cause)
