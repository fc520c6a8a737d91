// Stand-in for androidx RecyclerView (served only by Google's Maven); only its type is used.
package androidx.recyclerview.widget

open class RecyclerView
