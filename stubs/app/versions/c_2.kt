// Stand-in for the shrunk launch callback app.versions.c_2 shared by the launcher's handlers (kind 26); it holds the kind only.
package app.versions

class c_2(@JvmField val kind: Int)
