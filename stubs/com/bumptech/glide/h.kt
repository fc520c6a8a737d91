// Stand-in for an obfuscated ad-SDK class shrunk into com.bumptech.glide.h (not Glide): the easing of a phase
// animation, read from the phase's extras.
package com.bumptech.glide

class h(val extras: Any?)
