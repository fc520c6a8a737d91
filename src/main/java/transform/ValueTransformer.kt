package transform

import instance.InstanceContainer

/** Turns a component container into the value it provides. */
interface ValueTransformer {
    fun convert(value: InstanceContainer): Any
}
