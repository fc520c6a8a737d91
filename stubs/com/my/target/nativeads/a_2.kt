// Stand-in for myTarget's obfuscated com.my.target.nativeads.a_2: a callback bound to an owner and a kind.
package com.my.target.nativeads

class a_2(@JvmField val owner: Any?, @JvmField val kind: Int)
