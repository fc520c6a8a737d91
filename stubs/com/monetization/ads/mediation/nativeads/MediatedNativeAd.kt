// Stand-in for the Yandex mediation SDK's native ad interface (no member called).
package com.monetization.ads.mediation.nativeads

interface MediatedNativeAd
