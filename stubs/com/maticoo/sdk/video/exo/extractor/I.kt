// Stand-in for a shrunk Maticoo ExoPlayer extractor output (I).
package com.maticoo.sdk.video.exo.extractor

interface I
