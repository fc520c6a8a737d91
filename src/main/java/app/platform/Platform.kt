/*
 * Declares the HTTP methods and an alias for the main-thread helper.
 */
package app.platform

enum class HttpMethod { Get, Post }

typealias MainThread = app.util2.MainThread2
