package tj

/** An ad player that MRAID events are reported to. */
interface MraidCallback
