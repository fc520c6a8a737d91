// Stand-in for the Mobile Ads SDK's load result type (obfuscated app.ads2.g6_2): the own SuspendResult.
package app.ads2

typealias g6_2 = SuspendResult
