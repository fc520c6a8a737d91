// Stand-in for a Google Mobile Ads SDK listener call under its shrunk name tn.d_2 (by kind; it records the calls it ran).
package tn

import kotlinx.coroutines.CoroutineScope

class d_2(val name: String, val listener: Any?, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        synchronized(calls) { calls.add(name to kind) }
        return Unit
    }

    companion object {
        val calls = mutableListOf<Pair<String, Int>>()
    }
}
