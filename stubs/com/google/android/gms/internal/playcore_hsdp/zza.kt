// Stand-in for Play's shrunk binder proxy base com.google.android.gms.internal.playcore_hsdp.zza and its parcel
// helper zzc (Google's Maven only): a transaction goes to the remote binder.
package com.google.android.gms.internal.playcore_hsdp

import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

open class zza(private val remote: IBinder, private val descriptor: String) : IInterface {
    override fun asBinder(): IBinder = remote

    fun zza(): Parcel = Parcel.obtain().also { it.writeInterfaceToken(descriptor) }

    @Throws(android.os.RemoteException::class)
    fun zzb(code: Int, data: Parcel) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

object zzc {
    @JvmStatic
    fun zzc(parcel: Parcel, bundle: Bundle?) {
        if (bundle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bundle.writeToParcel(parcel, 0)
        }
    }

    @JvmStatic
    fun zzd(parcel: Parcel, callback: IInterface?) {
        parcel.writeStrongBinder(callback?.asBinder())
    }
}
