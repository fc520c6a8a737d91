// Stand-in for the Yandex mediation Google adapter's load listener (obfuscated amu; handed to a load; no member called).
package com.yandex.mobile.ads.mediation.google

open class amu
