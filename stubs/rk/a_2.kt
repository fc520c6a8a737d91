// Stand-in for a shrunk executor holder (rk.a_2): the executor that runs background reads.
package rk

import java.util.concurrent.Executor

class a_2(@JvmField val a: Executor)
