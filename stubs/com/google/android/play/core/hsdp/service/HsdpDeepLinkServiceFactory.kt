// Stand-in for Play Core's HsdpDeepLinkServiceFactory: its create lambda records the context and flag it is given.
package com.google.android.play.core.hsdp.service

import android.content.Context

object HsdpDeepLinkServiceFactory {
    @JvmStatic
    fun `_lambda$createInternal$0`(context: Context, enabled: Boolean): Any? = listOf(context, enabled)
}
