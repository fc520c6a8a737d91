// Stand-in for InMobi's ad request status and ad meta info.
package com.inmobi.ads

class InMobiAdRequestStatus

class AdMetaInfo
