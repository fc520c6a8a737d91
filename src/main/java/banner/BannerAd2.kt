package banner

/** A loaded banner ad. */
interface BannerAd2 {
    fun destroy()
}
