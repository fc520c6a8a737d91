package util

import org.json.JSONArray

object JsonHelpers {
    /** The array's non-null items as strings; empty for a null array. */
    fun toStringList(array: JSONArray?): List<String> =
        if (array == null) emptyList() else (0 until array.length()).filterNot(array::isNull).map(array::optString)
}
