// Stand-in for the Mobile Ads SDK's media cache holder (obfuscated hj.l_2): d holds the cache manager once made.
package hj

import kotlinx.coroutines.flow.MutableStateFlow

class l_2(manager: Any? = null) {
    val d = MutableStateFlow(manager)
}
