/*
 * Carries a tunnel start's config, saved state and host lists through a Parcel. SessionStarter
 * keeps one of these in SessionState for the running session.
 */
package net.talnetia.app.service.models

import android.os.Parcel
import android.os.Parcelable

/** What a tunnel start needs: the core's config, its saved state, and the host lists. */
class TunOptions(
    val configContent: String,
    val stateBytes: ByteArray? = null,
    val blockedHosts: Array<String>? = null,
    val bypassDomains: Array<String>? = null,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The fields are written in the order config, state bytes, blocked hosts, bypass domains, and
     * createFromParcel reads them back in that order. A null array is written as length -1 and
     * comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(configContent)
        dest.writeByteArray(stateBytes)
        dest.writeStringArray(blockedHosts)
        dest.writeStringArray(bypassDomains)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TunOptions> {
            // createByteArray and createStringArray build new arrays, so the result never shares
            // arrays with the writer's object.
            override fun createFromParcel(source: Parcel) = TunOptions(
                source.readString()!!,
                source.createByteArray(),
                source.createStringArray(),
                source.createStringArray(),
            )

            override fun newArray(size: Int) = arrayOfNulls<TunOptions>(size)
        }
    }
}
