package com.example.placeholder

/** A callback with one action that does nothing here. */
interface Unused {
    fun O()
}
