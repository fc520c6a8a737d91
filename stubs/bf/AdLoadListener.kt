// Stand-in for a BidMachine adapter's load listener (bf.AdLoadListener, shrunk package).
package bf

interface AdLoadListener
