/*
 * Carries the tunnel notification's title and its optional texts through a Parcel.
 */
package net.talnetia.app.service.models

import android.os.Parcel
import android.os.Parcelable

/** The texts of the tunnel's foreground notification. */
class NotificationParams(
    val title: String,
    val contentText: String? = null,
    val stopText: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The fields are written in the order title, content text, stop text, and createFromParcel
     * must read them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(contentText)
        dest.writeString(stopText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationParams> {
            // The title is read with !! because writeToParcel always writes the non-null title
            // first. A parcel holding null there throws.
            override fun createFromParcel(source: Parcel) =
                NotificationParams(source.readString()!!, source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<NotificationParams>(size)
        }
    }
}
