// Stand-in for the ad SDK class com.my.target.s_2: it only lets the mediation code run.
package com.my.target

open class s_2
