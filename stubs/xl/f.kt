// Stand-in for BidMachine's collected cache params (obfuscated xl.f): the params by name (a).
package xl

class f(val a: Map<String, Any?>)
