// Stand-in for the ad SDK class com.my.target.y: it only lets the mediation code run.
package com.my.target

open class y
