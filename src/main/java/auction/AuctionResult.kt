package auction

/** What the auction that won an ad said about it. */
class AuctionResult(val creativeId: String?)
