// Stand-in for the Pangle SDK's shrunk video model com.bykv.vk.openvk.ycx.ycx.ycx.sya.a_2.
package com.bykv.vk.openvk.ycx.ycx.ycx.sya

open class a_2
