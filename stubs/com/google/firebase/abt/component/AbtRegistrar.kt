// Stand-in for Firebase A/B Testing's AbtRegistrar: its component factory step (a) records the container.
package com.google.firebase.abt.component

import app.container.DependencyContainer

object AbtRegistrar {
    @JvmStatic
    fun a(container: DependencyContainer): Any = listOf(container)
}
