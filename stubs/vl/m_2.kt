// Stand-in for the ad SDK class vl.m_2: it only lets the mediation code run.
package vl

class m_2(@JvmField val a: Any?)
