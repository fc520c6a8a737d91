package adrequest

/** An ad request, as the signal collectors receive it. */
open class AdRequestParams
