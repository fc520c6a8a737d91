// Stand-in for an obfuscated helper ko.e that the launcher's fallback handler is given (kind 7); it holds the kind only.
package ko

class e(@JvmField val kind: Int)
