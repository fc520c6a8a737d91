// Stand-in for kotlin.time.DurationUnit under its shrunk name um.c_2.
package um

typealias c_2 = kotlin.time.DurationUnit
