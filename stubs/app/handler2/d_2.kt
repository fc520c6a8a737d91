// Stand-in for a shrunk sqflite-style result interface (app.handler2.d_2): a = success with a value,
// b = error with its details and message.
package app.handler2

interface d_2 {
    fun a(result: Any?)

    fun b(details: Any?, message: String?)
}
