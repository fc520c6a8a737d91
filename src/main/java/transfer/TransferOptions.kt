package transfer

/** How a download is made. */
class TransferOptions
