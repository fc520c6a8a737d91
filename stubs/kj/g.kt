// Stand-in for a shrunk click target (kj.g) that a click only type-checks.
package kj

class g
