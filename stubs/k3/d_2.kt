// Stand-in for the Mobile Ads SDK's ad request (obfuscated k3.d_2).
package k3

class d_2
