// Stand-in for a shrunk SDK value (zf.i) a list role holds.
package zf

open class i
