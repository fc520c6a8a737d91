// Stand-in for ironSource's shrunk com.ironsource.w8.
package com.ironsource

open class w8
