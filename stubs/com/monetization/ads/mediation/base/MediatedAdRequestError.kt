// Stand-in for the Yandex mediation SDK's ad request error (code and description).
package com.monetization.ads.mediation.base

open class MediatedAdRequestError(val code: Int, val description: String?)
