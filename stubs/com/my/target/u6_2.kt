// Stand-in for the ad SDK class com.my.target.u6_2: it only lets the mediation code run.
package com.my.target

open class u6_2 : y()
