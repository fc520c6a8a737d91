// Stand-in for a shrunk holder the ad SDK placed under com.explorestack.protobuf: it holds a panel.
package com.explorestack.protobuf

class PanelHolder(@JvmField val panel: Any?)
