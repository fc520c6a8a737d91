// Stand-in for the ad SDK class oe.m_2: it only lets the mediation code run.
package oe

open class m_2 {
    open fun b(): Any = Unit
}
