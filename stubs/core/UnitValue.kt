// Stand-in for kotlin.Unit under the name core.UnitValue (INSTANCE is Unit itself).
package core

object UnitValue {
    @JvmField val INSTANCE: Unit = Unit
}
