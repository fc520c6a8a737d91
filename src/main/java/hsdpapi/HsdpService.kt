package hsdpapi

import android.os.IBinder
import android.os.IInterface

/** The HSDP bound service. */
interface HsdpService : IInterface

/** Calls the HSDP service over [remote]. */
class HsdpServiceProxy(remote: IBinder) : com.google.android.gms.internal.playcore_hsdp.zza(remote, "com.google.android.play.core.hsdp.protocol.IHsdpService"), HsdpService
