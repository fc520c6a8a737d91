// Stand-ins for gson's JsonElement (n_2: i = getAsJsonObject, n = getAsString) and JsonArray (m_2: its elements
// b_4) under shrunk names, wrapping the real gson; n_2.Obj is the object view (v: an array member, u: a member,
// b: the members).
package com.google.gson

class n_2(val element: JsonElement) {
    fun i(): Obj = Obj(element.asJsonObject)

    fun n(): String = element.asString

    class Obj(val json: JsonObject) {
        fun v(name: String): m_2? = json.get(name)?.takeIf { it.isJsonArray }?.let { m_2(it.asJsonArray) }

        fun u(name: String): n_2? = json.get(name)?.let { n_2(it) }

        val b: Map<String, n_2> get() = json.entrySet().associate { it.key to n_2(it.value) }
    }
}

class m_2(val array: JsonArray) : Iterable<n_2> {
    val b_4: List<n_2> get() = array.map { n_2(it) }

    override fun iterator(): Iterator<n_2> = b_4.iterator()
}
