// Stand-in for the Bigo Ads SDK's ad types.
package sg.bigo.ads.api

open class BannerAd
open class InterstitialAd
open class RewardVideoAd
open class NativeAd
