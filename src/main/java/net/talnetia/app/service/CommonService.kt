package net.talnetia.app.service

import kotlinx.coroutines.sync.Mutex

/** A service whose [execute] calls must run one at a time, through [mutex]. */
interface CommonService {
    val mutex: Mutex

    fun execute(): Boolean
}
