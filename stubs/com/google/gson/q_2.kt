// Stand-in for gson's JsonObject under its shrunk name com.google.gson.q_2.
package com.google.gson

typealias q_2 = JsonObject
