// Stand-ins for the maticoo shaded ExoPlayer's media source (k_2) and period id (p_2), under shrunk names.
package com.maticoo.sdk.video.exo.source

class k_2

class p_2
