// Stand-in for Bigo Ads' shrunk upload body sg.bigo.ads.z0.h: an upload body (a platform UploadDataProvider).
package sg.bigo.ads.z0

import android.net.http.UploadDataProvider

abstract class h : UploadDataProvider()
