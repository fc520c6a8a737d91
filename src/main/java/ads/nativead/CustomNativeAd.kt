package ads.nativead

/** A loaded custom-format native ad. */
interface CustomNativeAd
