// Stand-in for myTarget's obfuscated com.my.target.nativeads.a_2: a callback bound to an owner and a kind;
// as a success continuation (kind 25) it completes with its owner.
package com.my.target.nativeads

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class a_2(@JvmField val owner: Any?, @JvmField val kind: Int) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(owner)
}
