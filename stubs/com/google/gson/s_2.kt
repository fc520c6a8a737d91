// Stand-in for gson's JsonPrimitive under its shrunk name com.google.gson.s_2.
package com.google.gson

typealias s_2 = JsonPrimitive
