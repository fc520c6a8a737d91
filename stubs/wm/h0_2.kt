// Stand-in for the Google Mobile Ads SDK's ad-config parse options (obfuscated wm.h0_2), handed on to the config parser.
package wm

class h0_2
