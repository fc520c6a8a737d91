package app.components

import app.container.DependencyContainer

/** Makes a component's instance from the container's dependencies. */
interface InstanceFactory {
    fun create(container: DependencyContainer): Any?
}
