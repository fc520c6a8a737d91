// Stand-in for a shrunk click listener (lj.e) holding the action (c) it runs.
package lj

class e(@JvmField val c: () -> Unit)
