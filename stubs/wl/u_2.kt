// Stand-in for a shrunk enum (wl.u_2) whose value b_4 is the kind given to a new trace span.
package wl

enum class u_2 { b_4 }
