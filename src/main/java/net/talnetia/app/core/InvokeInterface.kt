package net.talnetia.app.core

/** Receives a string result. */
interface InvokeInterface {
    fun onResult(result: String?)
}
