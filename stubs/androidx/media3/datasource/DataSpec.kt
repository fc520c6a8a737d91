// Stand-in for media3's DataSpec (not on Maven Central).
package androidx.media3.datasource

class DataSpec(@JvmField val key: String?)
