// Stand-in for media3's FlagSet (not on Maven Central).
package androidx.media3.common

class FlagSet
