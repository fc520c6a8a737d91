// Stand-in for an SDK's media metadata (vf.Metadata, shrunk package).
package vf

class Metadata
