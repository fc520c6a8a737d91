// Stand-in for an SDK's timeline (ug.Timeline2, shrunk package): its owner.
package ug

class Timeline2(val owner: Any?)
