// Stand-in for the myTarget SDK's shrunk com.my.target.yd_2 and t_2.
package com.my.target

open class yd_2 : y()
open class t_2
