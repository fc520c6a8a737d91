// Stand-in for the Mobile Ads SDK's load result type (obfuscated app.ads2.g6_2).
package app.ads2

interface g6_2
