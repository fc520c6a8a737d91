// Stand-in for BidMachine's install-info provider (io.bidmachine); no member is called.
package io.bidmachine

open class InstallInfoProvider
