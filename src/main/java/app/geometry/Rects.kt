package app.geometry

import android.graphics.Rect

/** "left,top,width,height", as MRAID positions are written. */
fun Rect.toPositionString(): String = "$left,$top,${width()},${height()}"
