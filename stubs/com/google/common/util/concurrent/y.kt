// Stand-in for a shrunk class under Guava's package name (com.google.common.util.concurrent.y; not Guava API):
// the globals an AdsUtils subclass dispatches on. No member is called.
package com.google.common.util.concurrent

open class y
