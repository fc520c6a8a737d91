// Stand-in for kotlinx-serialization's PolymorphicSerializer under its shrunk names hn.f and hn.BaseClassSerializer:
// the base class (`a`/`baseClass`) and the class annotations.
package hn

import kotlin.reflect.KClass

open class BaseClassSerializer(@JvmField val baseClass: KClass<*>) {
    var annotations: List<Annotation> = emptyList()
}

class f(baseClass: KClass<*>) : BaseClassSerializer(baseClass) {
    @JvmField val a: KClass<*> = baseClass
}
