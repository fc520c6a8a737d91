package ads.nativead

/** A loaded native ad. */
interface NativeAd
