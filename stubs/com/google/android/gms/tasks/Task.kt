// Stand-in for Play services' Task (not on Maven Central): its outcome.
package com.google.android.gms.tasks

abstract class Task<T> {
    abstract val isSuccessful: Boolean
    abstract val result: T?
    abstract val exception: Exception?
}
