// Stand-in for the Mobile Ads SDK's media file request (obfuscated nj.z1_2); d is the file's key.
package nj

class z1_2(val d: Any?)
