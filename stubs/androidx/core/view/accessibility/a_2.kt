// Stand-in for a renamed helper under androidx.core.view.accessibility (a_2; not part of androidx):
// called before a notification channel is made; nothing needs preparing here.
package androidx.core.view.accessibility

object a_2 {
    @JvmStatic
    fun t() {}
}
