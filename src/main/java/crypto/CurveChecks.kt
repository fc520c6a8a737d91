package crypto

import com.google.crypto.tink.internal.EllipticCurvesUtil
import java.security.spec.ECPoint
import java.security.spec.EllipticCurve

object CurveChecks {
    /** Throws GeneralSecurityException when the point is not on the curve. */
    @JvmStatic
    fun checkPointOnCurve(point: ECPoint, curve: EllipticCurve) = EllipticCurvesUtil.checkPointOnCurve(point, curve)
}
