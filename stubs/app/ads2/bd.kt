// Stand-in for a Google Mobile Ads SDK protobuf builder of af_2 (obfuscated app.ads2.bd).
package app.ads2

import ads_mobile_sdk.af_2
import ads_mobile_sdk.iu0

class bd(message: af_2) : iu0(message)
