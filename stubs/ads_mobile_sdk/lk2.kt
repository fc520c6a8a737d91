// Stand-in for the Google Mobile Ads SDK's application-context wrapper (obfuscated ads_mobile_sdk.lk2).
package ads_mobile_sdk

import android.content.Context

open class lk2(val context: Context)
