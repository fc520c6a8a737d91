// Stand-in for ironSource's banner size (com.ironsource.mediationsdk.ISBannerSize): a description and size.
package com.ironsource.mediationsdk

class ISBannerSize(val description: String, val width: Int, val height: Int)
