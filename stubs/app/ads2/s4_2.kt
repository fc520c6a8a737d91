// Stand-in for a Google Mobile Ads SDK protobuf builder of jq0 (obfuscated app.ads2.s4_2).
package app.ads2

import ads_mobile_sdk.iu0
import ads_mobile_sdk.jq0

class s4_2(message: jq0) : iu0(message)
